/*
 * Shows a merchant verification web page inside AgentWeb and closes itself when that page
 * navigates to the success page. initView reads the stored user id and token plus two intent
 * extras. initData builds the page address from them and attaches a WebViewClient that checks each
 * navigation. onDestroy tears AgentWeb down and posts "refresh" on AppBus.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class ApplyInfoActivity extends BaseActivity {

    TextView tvTitle;
    FrameLayout ff;
    private String useruuid;
    private String token;
    private String authStatus;
    private String memberPay_status;
    private AgentWeb wvView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_applyinfo);
        ButterKnife.bind(this);
        tvTitle.setText("商户认证");
        useruuid= SpUtils.INSTANCE.getString("useruuid","");
        token=SpUtils.INSTANCE.getString("token","");
        authStatus=getIntent().getStringExtra("authStatus");
        // The caller must supply memberPay_status. initData calls equals on it, so a missing extra
        // leaves it null and throws there.
        memberPay_status=getIntent().getStringExtra("memberPay_status");
    }

    public static final int FILECHOOSER_RESULTCODE = 1;

    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    private Uri imageUri;

    public ValueCallback<Uri> mUploadMessage;

    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    @Override
    public void initData() {
        String url = URLConstant.WapURL() + "/personal/applyinfoNew.html";
        // Only annuityStatus differs between the two branches: 2 when memberPay_status is "3", 1
        // otherwise.
        if (memberPay_status.equals("3")) {
            url = url + "?auth_uuid=" + useruuid + "&auth_token=" + token + "&instalmentStatus=2&peer=1&annuityStatus=2";
        } else {
            url = url + "?auth_uuid=" + useruuid + "&auth_token=" + token + "&instalmentStatus=2&peer=1&annuityStatus=1";
        }

        wvView = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(ff, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);

        // Set after go(url), so later navigations pass through MyWebViewClient's success check.
        wvView.getWebCreator().getWebView().setWebViewClient(new MyWebViewClient());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (wvView != null) {
            // The web lifecycle is destroyed before super.onDestroy. wvView is null only if
            // initData never assigned it.
            wvView.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        // Posted on every destroy, whether or not verification reached the success page.
        AppBus.getInstance().post("refresh");
    }

    private class MyWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            String url1 = URLConstant.WapURL() + "/personal/success.html";
            // contains matches the success address anywhere in the URL, so a query string or
            // fragment after it still counts. Returning true stops the WebView from loading it
            // while the screen closes.
            if(url!=null&&url.contains(url1)){
                finish();
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }
}
