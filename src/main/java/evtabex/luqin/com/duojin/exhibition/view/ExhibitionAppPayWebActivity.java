/*
 * Shows a payment web page in an AgentWeb view and lets the page start Alipay payment through a
 * JavaScript bridge object named "android". onCreate binds views, then initData loads the intent's
 * "url" extra into the ff container; lifecycle and key events are forwarded to AgentWeb. When the
 * page calls initiatePay, its JSON message is parsed into exhibitionPayBean and the signed string
 * is paid on a new thread. The result map returns to the main thread through mHandler, where a
 * success status sets result code 1 and closes the page, and any other status only shows a failure
 * toast.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.just.agentweb.AgentWeb;

import java.util.Map;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.bean.PayResult;
import evtabex.luqin.com.duojin.exhibition.bean.ExhibitionPayBean;
import evtabex.luqin.com.duojin.utils.DebugUtil;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;

public class ExhibitionAppPayWebActivity extends AppCompatActivity {

    /**
     * Message code that tags the Alipay result map sent to mHandler; handleMessage ignores any
     * other code.
     */
    private static final int SDK_PAY_FLAG = 0x0001;
    private static final int RECHARGE = 0x0002;
    FrameLayout ff;
    private AgentWeb mAgentWeb;
    private ExhibitionPayBean exhibitionPayBean;
    /**
     * Created on the main thread without an explicit Looper, so its messages are handled on the
     * main thread, where it can show toasts and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult;
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string "9000" counts as success; any other value shows the
                    // failure toast and leaves the page open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToastUtils.showToast("支付成功");
                        setResult(1);
                        finish();
                    } else {
                        MyToastUtils.showToast("支付失败");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_app_pay_web);
        // Must run before initData, because binding fills in ff, the parent that AgentWeb attaches
        // its web view to.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        //设置webView的视图为ff，设置参数，使用默认的指示器，创建，加载地址
        String url = getIntent().getStringExtra("url");
        DebugUtil.error(url);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ff, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // The page reaches initiatePay and checkOrder as methods of the global "android" object.
        mAgentWeb.getJsInterfaceHolder()
                .addJavaObject("android", new AndroidInterface(mAgentWeb, this));//AndroidInterface这个是和网页交互的接口函数

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees each key first, so keys such as back go to the web view before the default
        // activity handling gets them.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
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

    //网页交互的接口函数
    class AndroidInterface {
        private Handler deliver = new Handler(Looper.getMainLooper());
        private AgentWeb agent;
        private Context context;

        AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        /**
         * WebView calls bridge methods on its own background thread, not the main thread, and
         * payV2 blocks until payment ends, so the payment runs on a separate thread and reports
         * back through mHandler.
         */
        @JavascriptInterface
        public void initiatePay(String message) {
            //网页调用app的支付时，使用异步任务进行支付相关的工作
            exhibitionPayBean = JsonUtil.parseJsonToBean(message, ExhibitionPayBean.class);

            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(ExhibitionAppPayWebActivity.this);
                //使用支付宝的sdk，传入支付必要信息，完成支付功能
                Map<String, String> result = alipay.payV2(exhibitionPayBean.getSignedStr(), true);
                Message msg = new Message();
                //消息通知handler对象，支付成功之后在handler中finish退出当前的交互页面
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to the main thread; handleMessage casts msg.obj back to
                // Map<String, String>.
                mHandler.sendMessage(msg);
            };
            //启动线程，执行任务
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        /**
         * Opens ExhibitionMineActivity through BaseActivity.start when the page asks to show the
         * order.
         */
        @JavascriptInterface
        public void checkOrder() {
            //网页调用app查看订单详情
            BaseActivity.start(ExhibitionAppPayWebActivity.this, ExhibitionMineActivity.class);
        }

    }

    /**
     * Bound to the tv_back tap; closes the page.
     */
    public void onViewClicked() {
        finish();
    }

}
