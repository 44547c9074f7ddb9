/*
 * Sends requests to the authResetJXLMobilePWD endpoint for the application named by the applyUuid
 * extra and the stored member id. The jxlStatus extra picks the mode. With "2", the password field
 * and agreement text are shown, and submit sends type "2" with captcha and password; otherwise
 * submit sends type "1" with just the ids. tv_get sends a type "1" request and starts a 60 second
 * countdown on its label once any reply arrives; any submit reply closes the screen.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.certification.bean.AuthResetJXLMobilePWD;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class ResetJxlPwdActivity extends BaseActivity {

    EditText metCaptcha;
    EditText metPwd;
    TextView tvAgreement;
    TextView tvTitle;
    TextView tvGet;
    private String jxlStatus;
    private String useruuid;
    private String applyUuid;
    /**
     * Holds the single running countdown so a new one can replace it and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initView() {
        setContentView(R.layout.reset_jxl_pwd_activity);
        ButterKnife.bind(this);
        // Both extras are read once here; jxlStatus must be present, because initView and the
        // submit branch call equals on it.
        jxlStatus = this.getIntent().getStringExtra("jxlStatus");
        applyUuid = this.getIntent().getStringExtra("applyUuid");
        // In mode "2" the password field and agreement text are made visible; in any other mode
        // they keep the visibility the layout gives them.
        if (jxlStatus.equals("2")) {
            metPwd.setVisibility(View.VISIBLE);
            tvAgreement.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Empty string when no member id is stored.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get:
                // Code request: type "1" with the application and member ids and no captcha.
                AuthResetJXLMobilePWD authResetJXLMobilePWD = new AuthResetJXLMobilePWD();
                authResetJXLMobilePWD.setApply_uuid(applyUuid);
                authResetJXLMobilePWD.setMember_uuid(useruuid);
                authResetJXLMobilePWD.setType("1");
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.authResetJXLMobilePWD, authResetJXLMobilePWD, new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        // The reply is not checked, and any reply restarts the countdown. For
                        // example, 42000 ms left shows 42 followed by the unit text, and onFinish
                        // restores the gain text and re-enables the button.
                        String second = CommonUtils.getString(R.string.second);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tvGet.setEnabled(false);
                                tvGet.setText(millisUntilFinished / 1000 + second);
                            }

                            @Override
                            public void onFinish() {
                                tvGet.setEnabled(true);
                                tvGet.setText(CommonUtils.getString(R.string.gain));
                            }
                        }.start();
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.bt_submit:
                String captcha = metCaptcha.getText().toString();
                String pwd = metPwd.getText().toString();
                // The captcha is required in every mode; the password only in mode "2".
                if (TextUtils.isEmpty(captcha)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.captcha));
                } else {
                    if (jxlStatus.equals("2")) {
                        if (TextUtils.isEmpty(pwd)) {
                            MyToastUtils.showToast(CommonUtils.getString(R.string.import_pwd));
                            return;
                        }
                    }
                    AuthResetJXLMobilePWD authResetJXLMobilePWD1 = new AuthResetJXLMobilePWD();
                    authResetJXLMobilePWD1.setApply_uuid(applyUuid);
                    authResetJXLMobilePWD1.setMember_uuid(useruuid);
                    // Only mode "2" puts captcha and password into the request.
                    if (jxlStatus.equals("2")) {
                        authResetJXLMobilePWD1.setType("2");
                        authResetJXLMobilePWD1.setCaptcha(captcha);
                        authResetJXLMobilePWD1.setPassword(pwd);
                    } else {
                        authResetJXLMobilePWD1.setType("1");
                    }
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.authResetJXLMobilePWD, authResetJXLMobilePWD1, new IModel.ICallback() {
                        @Override
                        public void onResult(String result) {
                            // Any reply closes the screen; an error leaves it open with no
                            // message.
                            finish();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so onTick and onFinish stop writing to tvGet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
