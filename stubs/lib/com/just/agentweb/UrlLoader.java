/** Stand-in for AgentWeb (not served for this API): loads further URLs into the WebView. */
package com.just.agentweb;

public class UrlLoader {

    private final AgentWeb agentWeb;

    UrlLoader(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public void loadUrl(String url) {
        agentWeb.loadUrl(url);
    }
}
