/*
 * Login screen that uses a phone number and an SMS code. initView inflates and binds the layout
 * and colours parts of two labels; initData restyles the login button when the code field holds
 * exactly six characters. A tap on tv_captcha checks the phone number, starts a 60-second
 * countdown thread that feeds the Handler, and requests a code. A tap on tv_login sends the phone
 * and code; on success it stores the token and user uuid in DJUser, opens MainActivity and
 * finishes. onDestroy ends the countdown through the volatile flag and drops any queued handler
 * messages.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.LoginByCodeBean;
import evtabex.luqin.com.duojin.bean.SendMobileCodeBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.main.view.MainActivity;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.LoginByCode;
import evtabex.luqin.com.duojin.postbean.SendMobileCode;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.StatusBarCompat;

public class CaptchaLoginActivity extends BaseActivity {
    EditText etUserphone;
    EditText etCaptcha;
    TextView tvLogin;
    TextView tvText;
    TextView tvCaptcha;
    TextView tvEmployeelogin;
    /**
     * userphone and mobileCode are filled from the inputs each time Login runs, not as the user
     * types.
     */
    private String userphone;
    private String mobileCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_captchalojgin);
        StatusBarCompat.setStatusBarColor(this, CommonUtils.getColor(R.color.colorAccent));
        // Binding must follow setContentView, because the binder looks views up in the inflated
        // layout, and must precede the span code, because tvText and tvEmployeelogin are null
        // until bound.
        ButterKnife.bind(this);
        SpannableStringBuilder style = new SpannableStringBuilder(tvText.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);//文字颜色
        // The span runs from character 5 to the end of the label, so the label needs at least 5
        // characters or setSpan rejects the range.
        style.setSpan(redSpan, 5, tvText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//部分文字颜色
        tvText.setText(style);
        SpannableStringBuilder style1 = new SpannableStringBuilder(tvEmployeelogin.getText().toString());
        // The fixed range 7 to 13 needs a label of at least 13 characters; the same span instance
        // is reused for this second label.
        style1.setSpan(redSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//部分文字颜色
        tvEmployeelogin.setText(style1);


    }

    @Override
    public void initData() {
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the look changes here; tv_login stays clickable at any length, so Login can
                // run with a shorter code.
                if (s.length() == 6) {
                    tvLogin.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvLogin.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                } else {
                    tvLogin.setBackgroundResource(R.drawable.borderfull_eee);
                    tvLogin.setTextColor(CommonUtils.getColor(R.color.colorTextCCC));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler serves all five views the binder wires, and it dispatches on the tapped view's
     * id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_employeelogin:
                startActivity(new Intent(this, EmployeeLoginActivity.class));
                break;
            case R.id.tv_login:
                Login();
                break;
            case R.id.tv_text:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.tv_captcha:
                // If the number fails validation, the dialog is shown and neither the countdown
                // nor the request starts.
                if (CommonUtils.verificationPhone(etUserphone.getText().toString())) {
                    getcaptcha();
                } else {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("请输入正确的手机号")
                            .canceledOnTouchOutside(true)
                            .show();
                }
                break;
            case R.id.tv_passwordlojin:
                startActivity(new Intent(this, PassWordLogjinActivity.class));
                break;
        }
    }

    /**
     * It is volatile so the countdown thread sees the write that onDestroy makes on the main
     * thread.
     */
    volatile boolean stopThread = false;

    @Override
    protected void onDestroy() {
        // The flag ends the loop at its next check, and removing callbacks discards countdown
        // messages already queued, so handleMessage no longer touches the views after destroy.
        stopThread = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getcaptcha() {
        // The countdown starts before the request and runs whatever the response, so tv_captcha
        // stays disabled for about 60 seconds even when the request fails.
        setButton();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.sendMobileCode, new SendMobileCode(etUserphone.getText().toString()), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // When the debug flag is set, the response is parsed and a toast appears only for
                // a message other than "success"; otherwise the fixed sent notice is shown without
                // parsing.
                if (URLConstant.IsDebug) {
                    SendMobileCodeBean bean = JsonUtil.parseJsonToBean(result, SendMobileCodeBean.class);
                    String message = bean.getMessage();
                    if (!message.equals("success")) {
                        MyToastUtils.showToast(message);
                    }
                } else {
                    MyToastUtils.showToast("验证码已发送");
                }
            }

            @Override
            public void onError() {
                MyToastUtils.showToast("验证码获取失败，请检查网络");
            }
        });
    }

    // 定义Handler
    private Handler handler = new Handler() {
        // It runs on the main thread, because the handler was created with the main looper while
        // the activity was being constructed.
        public void handleMessage(Message msg) {

            int second = msg.getData().getInt("countdown");
            tvCaptcha.setClickable(false);
            tvCaptcha.setText(second + "s");
            // Values arrive as 60, 59, and so on down to 1; at 1 the "1s" text is replaced at
            // once, so the user sees 60s to 2s, then the label again with the view clickable.
            if (second == 1) {
                tvCaptcha.setClickable(true);
                tvCaptcha.setText("获取验证码");
            }
        }
    };

    private void setButton() {
        new Thread() {
            public void run() {
                // One message per second for i = 60 down to 1, about 60 seconds in total, ending
                // early once stopThread is set.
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

    private void Login() {

        userphone = etUserphone.getText().toString();
        mobileCode = etCaptcha.getText().toString();

        // The code is sent without any length or format check on this side.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.loginByCode, new LoginByCode(userphone, mobileCode), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parsejson(result);
            }

            @Override
            public void onError() {
                MyToastUtils.showToast("登录失败，请检查网络");
            }
        });
    }

    private void parsejson(String result) {
        LoginByCodeBean bean = JsonUtil.parseJsonToBean(result, LoginByCodeBean.class);
        // The token and uuid are stored before MainActivity starts, and finish removes this screen
        // from the back stack.
        if (CommonUtils.isSuccess(bean.getMessage())) {
            String token = bean.getResult().getToken();
            String uuid = bean.getResult().getMemberInfo().getUuid();
            DJUser.INSTANCE.setToken(token);
            DJUser.INSTANCE.setUserUuid(uuid);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // On failure the server's message is shown in a dialog that can be dismissed by back
            // or by a tap outside.
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content(bean.getMessage())
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .show();
        }

    }
}
