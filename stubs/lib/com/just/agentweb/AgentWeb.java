/** Stand-in for AgentWeb (not served for this API): wraps a real android.webkit.WebView placed in the given parent. */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds the WebView built by {@link AgentBuilder} and the small helpers the app reaches through
 * it (JS objects, URL loading, back navigation, lifecycle).
 */
public class AgentWeb {

    /** How strictly JS objects are checked; stored only. */
    public enum SecurityType {
        STRICT_CHECK
    }

    final Activity activity;
    final FrameLayout layout;
    final WebView webView;
    final ProgressBar indicator;
    final int errorLayoutId;
    final int errorClickId;
    final SecurityType securityType;
    final DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    final boolean interceptUnknownUrl;
    View errorView;

    private final JsInterfaceHolder jsInterfaceHolder;
    private final WebCreator webCreator;
    private final UrlLoader urlLoader;
    private final WebLifeCycle webLifeCycle;
    private final JsAccessEntrace jsAccessEntrace;

    AgentWeb(AgentBuilder b) {
        activity = b.activity;
        errorLayoutId = b.errorLayoutId;
        errorClickId = b.errorClickId;
        securityType = b.securityType;
        openOtherPageWays = b.openOtherPageWays;
        interceptUnknownUrl = b.interceptUnknownUrl;

        layout = new FrameLayout(activity);
        webView = new WebView(activity);
        // Only JavaScript and DOM storage are switched on in this stub, while AgentWeb's default
        // settings also set cache mode, zoom and file access.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        layout.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        if (b.useIndicator) {
            // A plain horizontal ProgressBar is used here, whereas AgentWeb draws its own
            // indicator view along the top edge.
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (b.indicatorColor != null) {
                indicator.setProgressTintList(android.content.res.ColorStateList.valueOf(b.indicatorColor));
            }
            int h = (int) (3 * activity.getResources().getDisplayMetrics().density);
            layout.addView(indicator, new FrameLayout.LayoutParams(-1, Math.max(h, 1)));
            indicator.setVisibility(View.GONE);
        } else {
            indicator = null;
        }

        WebViewClient viewClient = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        viewClient.agent = this;
        webView.setWebViewClient(viewClient);
        WebChromeClient chromeClient = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chromeClient.agent = this;
        webView.setWebChromeClient(chromeClient);

        b.parent.addView(layout, b.parentParams);

        jsInterfaceHolder = new JsInterfaceHolder(webView);
        webCreator = new WebCreator(webView);
        urlLoader = new UrlLoader(this);
        webLifeCycle = new WebLifeCycle(this);
        jsAccessEntrace = new JsAccessEntrace(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    /** Goes one page back in the WebView's history; false when there is nowhere to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The back key steps back through the page history; every other key is left to the caller. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // This stub only walks the page history, whereas AgentWeb first leaves a full-screen
        // video, if one is playing, before stepping back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return false;
    }

    void loadUrl(String url) {
        hideErrorPage();
        webView.loadUrl(url);
    }

    void onProgress(int newProgress) {
        if (indicator == null) {
            return;
        }
        indicator.setProgress(newProgress);
        indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    /** Covers the WebView with the error layout given to setMainFrameErrorView, if any. */
    void showErrorPage() {
        if (errorLayoutId == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayoutId, layout, false);
            View clickTarget = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            if (clickTarget != null) {
                clickTarget.setOnClickListener(v -> {
                    hideErrorPage();
                    webView.reload();
                });
            }
            layout.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        }
        errorView.setVisibility(View.VISIBLE);
    }

    void hideErrorPage() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /** Collects the settings of the chain {@code with(...)...createAgentWeb()}. */
    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams parentParams;
        boolean useIndicator;
        Integer indicatorColor;
        WebChromeClient webChromeClient;
        WebViewClient webViewClient;
        int errorLayoutId;
        int errorClickId = -1;
        SecurityType securityType;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.parentParams = params;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            useIndicator = true;
            indicatorColor = color;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        /** clickId -1 makes the whole error layout reload the page when tapped. */
        public AgentBuilder setMainFrameErrorView(int layoutId, int clickId) {
            errorLayoutId = layoutId;
            errorClickId = clickId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** Links with schemes no app on the device handles are swallowed instead of loaded. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
