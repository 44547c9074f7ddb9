/*
 * Screen that verifies the user's phone before a new number is bound. A tap on tv_captcha checks
 * the number, starts a 60-second countdown through the Handler, and requests an SMS code; outside
 * debug mode a "success" reply stores the returned code in mobileCode. A tap on tv_next compares
 * the typed code with mobileCode and opens BindNewMobileActivity on a match. The activity
 * registers on AppBus in initView and finishes itself when "changeComplete" is posted. onDestroy
 * stops the countdown, drops queued messages and unregisters.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.SendMobileCodeBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.SendMobileCode;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;

/**
 * 绑定新号码
 */
public class ChangeBindNumberActivity extends BaseActivity {

    TextView tvTitle;
    EditText etPhone;
    TextView tvCaptcha;
    EditText etCaptcha;
    TextView tvTips;
    private String mobileCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_changebindnumber);
        ButterKnife.bind(this);
        // Registration must be paired with the unregister in onDestroy, so the bus does not keep
        // calling a destroyed activity.
        AppBus.getInstance().register(this);
        tvTitle.setText("绑定新手机号");
        SpannableStringBuilder style = new SpannableStringBuilder(tvTips.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(CommonUtils.getColor(R.color.colorAccent));//文字颜色
        // The fixed range 11 to 15 needs a tips text of at least 15 characters.
        style.setSpan(redSpan, 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//部分文字颜色
        tvTips.setText(style);
    }

    /**
     * Otto calls this for every String posted on AppBus, including "refresh" from
     * ChangeOrderPriceActivity; only "changeComplete" has any effect.
     */
    @Subscribe
    public void setContent(String msg) {
        if (msg.equals("changeComplete")) {
            finish();
        }
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_captcha:
                if (CommonUtils.verificationPhone(etPhone.getText().toString())) {
                    // The countdown starts before the request, so the button is locked even if
                    // sending fails.
                    setButton();
                    DuojinApplication.getModel()
                            .getData(URLConstant.BaseURL() + DjUrl.sendMobileCode, new SendMobileCode(etPhone.getText().toString()), new IModel.ICallback() {
                                @Override
                                public void onResult(String result) {
                                    // In debug mode the reply is not parsed, so mobileCode is
                                    // never set.
                                    if (!URLConstant.IsDebug) {
                                        SendMobileCodeBean bean = JsonUtil.parseJsonToBean(result, SendMobileCodeBean.class);
                                        String message = bean.getMessage();
                                        if (message.equals("success")) {
                                            mobileCode = bean.getResult().getMobileCode();
                                        } else {
                                            MyToastUtils.showToast(message);
                                        }
                                    } else {
                                        MyToastUtils.showToast("验证码已发送");
                                    }
                                }

                                @Override
                                public void onError() {
                                    MyToastUtils.showToast("验证码发送失败，请重试");
                                }
                            });
                } else {
                    MyToastUtils.showToast("请收入正确的手机号");
                }
                break;
            case R.id.tv_next:
                // While mobileCode is null, equals returns false for every input, so this branch
                // shows the error until a code has been stored.
                if (!etCaptcha.getText().toString().equals(mobileCode)) {
                    MyToastUtils.showToast("验证码不正确");
                } else {
                    startActivity(new Intent(this, BindNewMobileActivity.class));
                }
                break;
        }
    }

    private void setButton() {
        new Thread() {
            public void run() {
                // The loop posts i = 60 down to 1 at one-second intervals and stops early once
                // onDestroy sets stopThread.
                for (int i = 60; i > 0 && !stopThread; i--) {
                    Message message = new Message();
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("countdown", i);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    SystemClock.sleep(1000);//休眠1秒
                }
            }

            ;
        }.start();
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            // At second 1 the view is reset to its clickable label in the same call, so "1s" is
            // never visible.
            int second = msg.getData().getInt("countdown");
            tvCaptcha.setClickable(false);
            tvCaptcha.setText(second + "s");
            if (second == 1) {
                tvCaptcha.setClickable(true);
                tvCaptcha.setText("获取验证码");
            }
        }
    };

    /**
     * It is volatile so the worker thread sees the main thread's write in onDestroy.
     */
    private volatile boolean stopThread;

    @Override
    protected void onDestroy() {
        // The flag and the message removal come first, so no countdown update reaches views that
        // unbind is about to clear.
        stopThread = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        AppBus.getInstance().unregister(this);
        ButterKnife.unbind(this);
    }
}
