/*
 * Shows shipment tracking in a WebView. initView reads the courier and tracking-number extras,
 * binds the views and sets the title. initData then loads the tracking query URL built from those
 * extras, and the back view simply finishes the activity.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DjUrl;

public class QueryExpressActivity extends BaseActivity {
    TextView tvTitle;
    WebView wvView;
    private String delivery_co;
    private String delivery_num;



    @Override
    public void initView() {
        setContentView(R.layout.activity_queryexpress);
        Intent intent = getIntent();
        delivery_co = intent.getStringExtra("delivery_co");
        delivery_num = intent.getStringExtra("delivery_num");

        ButterKnife.bind(this);
        tvTitle.setText("查看物流");
    }


    @Override
    public void initData() {
        wvView.getSettings().setJavaScriptEnabled(true);
        // Loads each clicked link in this same WebView instead of handing it to an outside
        // browser.
        wvView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        // The values are appended without URL encoding, and a missing extra becomes the text null
        // in the query.
        wvView.loadUrl(DjUrl.queryExpress+"?type="+delivery_co+"&postid="+delivery_num);
    }


    public void onClick() {
        finish();
    }

}
