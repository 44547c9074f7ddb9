/** Stand-in for AgentWeb (not served for this API): base chrome client; drives the progress indicator. */
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    /** Set by AgentWeb when this client is installed. */
    AgentWeb agent;

    public WebChromeClient() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agent != null) {
            agent.onProgress(newProgress);
        }
    }
}
