/** Stand-in for AgentWeb (not served for this API): base page client; routes links into other apps and shows the error page. */
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;

public class WebViewClient extends android.webkit.WebViewClient {

    /** Set by AgentWeb when this client is installed. */
    AgentWeb agent;

    public WebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agent != null && request.isForMainFrame()) {
            agent.showErrorPage();
        }
    }

    /** Web pages load in the WebView; any other scheme is handed to the app that handles it. */
    private boolean handleUrl(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("javascript") || scheme.equals("data") || scheme.equals("file")
                || scheme.equals("blob")) {
            return false;
        }
        final Context context = agent != null ? agent.activity : view.getContext();
        final Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return agent != null && agent.interceptUnknownUrl;
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return agent != null && agent.interceptUnknownUrl;
        }
        if (agent != null && agent.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(context)
                    .setMessage("Open another app for this link?")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> startOther(context, intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            startOther(context, intent);
        }
        return true;
    }

    private static void startOther(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // the handling app went away between the check and the start
        }
    }
}
