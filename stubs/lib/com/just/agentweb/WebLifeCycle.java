/** Stand-in for AgentWeb (not served for this API): passes the screen's lifecycle on to the WebView. */
package com.just.agentweb;

import android.view.ViewGroup;

public class WebLifeCycle {

    private final AgentWeb agentWeb;

    WebLifeCycle(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public void onPause() {
        agentWeb.webView.onPause();
    }

    public void onResume() {
        agentWeb.webView.onResume();
    }

    /** Takes the WebView out of its parent and destroys it. */
    public void onDestroy() {
        agentWeb.webView.stopLoading();
        ViewGroup parent = (ViewGroup) agentWeb.layout.getParent();
        if (parent != null) {
            parent.removeView(agentWeb.layout);
        }
        agentWeb.layout.removeAllViews();
        agentWeb.webView.destroy();
    }
}
