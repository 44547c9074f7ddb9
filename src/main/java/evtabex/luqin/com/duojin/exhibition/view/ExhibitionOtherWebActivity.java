/*
 * Shows a web page in landscape inside the ff container through AgentWeb and lets that page start
 * a payment or open the user's exhibition orders. The page calls the methods of AndroidInterface,
 * registered under the name android. initiatePay parses the payment data into exhibitionPayBean
 * and runs the Alipay PayTask on a new thread, whose result reaches mHandler on the main thread.
 * mHandler and the URL filter in initData both end the activity with result code 1 and a url
 * extra. That url comes from the page or from exhibitionPayBean, and key events and lifecycle
 * calls are forwarded to AgentWeb.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import java.util.Map;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.bean.PayResult;
import evtabex.luqin.com.duojin.exhibition.bean.ExhibitionPayBean;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;

/**
 * 其他页面的加载
 */
public class ExhibitionOtherWebActivity extends AppCompatActivity {

    /**
     * The what value of the payment result message, the only code mHandler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int RECHARGE = 2;


    FrameLayout ff;

    private AgentWeb mAgentWeb;

    /**
     * Written by initiatePay and read later by mHandler, which takes the success or error callback
     * URL from it.
     */
    private ExhibitionPayBean exhibitionPayBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_exhibition_other);
        ButterKnife.bind(this);
        initData();
    }

    public void initData(){
        WebViewClient mWebViewClient = new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A link whose URL contains the exhibition notice URL is not loaded here. It is
                // returned to the caller in the url extra with result code 1, and returning true
                // stops the WebView from loading it.
                String url=request.getUrl().toString();
                if (url.contains(DjUrl.getExhibitionNoticeUrl())){
                    Intent intent=getIntent();
                    intent.putExtra("url",url);
                    setResult(1, intent);
                    finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        // The web view fills ff in both directions, -1 being MATCH_PARENT, and starts with the url
        // extra of the launching intent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ff, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));

        // Page scripts reach the methods of AndroidInterface through the object named android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));



    }

    class AndroidInterface {

        private AgentWeb agent;
        private Context context;
        private Handler deliver = new Handler(Looper.getMainLooper());

        AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        //调用支付
        @JavascriptInterface
        public void initiatePay(String json){
            //解析json字符串为实体类
            exhibitionPayBean = JsonUtil.parseJsonToBean(json, ExhibitionPayBean.class);
            // payV2 blocks until the payment ends, so it runs on its own thread; the true argument
            // asks the SDK to show its loading indicator.
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(ExhibitionOtherWebActivity.this);
                Map<String, String> result = alipay.payV2(exhibitionPayBean.getSignedStr(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map goes through mHandler, so the toast, setResult and finish run on
                // the main thread.
                mHandler.sendMessage(msg);
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        //查看订单
        @JavascriptInterface
        public void checkOrder(){
            // Opens ExhibitionMineActivity while this activity stays open beneath it.
            BaseActivity.start(ExhibitionOtherWebActivity.this, ExhibitionMineActivity.class);
        }

    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is tied to
     * the main thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, so the cast matches what the pay
                    // thread sent.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToastUtils.showToast("支付成功");

                        // The launching intent is reused as the result data. Success and failure
                        // both return code 1, so the caller tells them apart only by the callback
                        // URL.
                        Intent intent=getIntent();
                        intent.putExtra("url",exhibitionPayBean.getSuccessCallbackUrl());
                        setResult(1, intent);
                        finish();
                    } else {
                        MyToastUtils.showToast("支付失败");

                        Intent intent=getIntent();
                        intent.putExtra("url",exhibitionPayBean.getErrorCallbackUrl());
                        setResult(1, intent);
                        finish();
                    }
                    break;
                }

                default:
                    break;

            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first, so back steps through web history before the activity
        // handles it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Each lifecycle call is forwarded so the web view pauses, resumes and is destroyed
        // together with the activity.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

}
