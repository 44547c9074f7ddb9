/*
 * Runs a deposit recharge through Alipay. initView shows the amount passed in the intent, and a
 * tap on confirm posts useruuid, that amount and the channel "ali" to the initDepositPay endpoint.
 * A "success" reply supplies a signed order string. pay hands that string to the Alipay SDK's
 * PayTask on a new thread and sends the SDK's result string as a message to mHandler.
 */
package evtabex.luqin.com.duojin.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.EarnestMoneyBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.EarnestMoney;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class EarnestMoneyPayActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvPrice;

    private String useruuid;
    private String amount;
    private String token;

    @Override
    public void initView() {
        setContentView(R.layout.activity_earnestmoneypay);
        ButterKnife.bind(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // The "amount" string extra is both displayed and sent unchanged in the request; it is
        // null if the starting intent did not supply it.
        amount = getIntent().getStringExtra("amount");
        tvTitle.setText("保证金充值");
        tvPrice.setText(amount);
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                //确定按钮
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.initDepositPay, new EarnestMoney(useruuid, amount, "ali", ""), new IModel.ICallback() {
                    @Override
                    public void onResult(String content) {
                        EarnestMoneyBean earnestMoneyBean = JsonUtil.parseJsonToBean(content, EarnestMoneyBean.class);
                        String message = earnestMoneyBean.getMessage();
                        // Only a message of exactly "success" leads to payment; any other message
                        // is shown as a toast and nothing else happens.
                        if (message.equals("success")) {
                            //如果成功才跳转到支付界面
                            String signedStr = earnestMoneyBean.getResult().getSignedStr();
                            pay(signedStr);
                        } else {
                            MyToastUtils.showToast(message);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
        }
    }

    /**
     * Tags the message carrying the pay result so handleMessage can recognise it by msg.what.
     */
    private final int SDK_PAY_FLAG = 1;

    private void pay(final String signedStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the user completes or leaves the payment flow, which is
                // why pay runs it on its own thread; the true argument asks the SDK to show its
                // loading indicator.
                PayTask alipay = new PayTask(EarnestMoneyPayActivity.this);
                String result = alipay.pay(signedStr, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes back through mHandler because the worker thread must not touch
                // views itself.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * activity, the main thread, so messages sent from the pay thread are handled there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
            }
        }
    };

}
