/** Stand-in for AgentWeb (not served for this API): the built WebView before its first URL is loaded. */
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.loadUrl(url);
        return agentWeb;
    }
}
