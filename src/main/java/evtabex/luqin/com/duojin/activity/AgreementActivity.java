/*
 * Shows the page at DjUrl.agreement in a WebView with JavaScript enabled, under a fixed title, and
 * closes on the back button. Its WebViewClient loads each clicked link in the same WebView instead
 * of handing it to another app.
 */
package evtabex.luqin.com.duojin.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DjUrl;

public class AgreementActivity extends BaseActivity {

    TextView tvTitle;
    WebView wvView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        tvTitle.setText("用户协议与隐私政策");


    }

    @Override
    public void initData() {
        wvView.getSettings().setJavaScriptEnabled(true);
        wvView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        wvView.loadUrl(DjUrl.agreement);
    }

    public void onClick() {
        finish();
    }
}
