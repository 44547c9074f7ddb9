/*
 * Password-login screen. Tapping login checks the phone number against an 11-digit mobile pattern
 * and checks that the password is not empty, then posts both to the login-by-password endpoint
 * through the application's shared model. On a success reply, the token and member uuid are saved
 * and the main screen replaces this one. Any other reply, or a network error, is shown in a
 * dialog. The view fields are filled by binding in initView, so initData and onClick depend on
 * initView having run first.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.LoginByCodeBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.main.view.MainActivity;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.LoginByPwd;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class PassWordLogjinActivity extends BaseActivity {


    /**
     * These fields are package-private rather than private so the generated ViewBinder in the same
     * package can assign them.
     */
    EditText etUserphone;
    EditText etCaptcha;
    TextView tvText;
    TextView tvLogin;
    TextView tvLook;
    private String userphone;
    /**
     * True while the next tap on tvLook should reveal the password; each tap flips it together
     * with the field's transformation and the icon.
     */
    private boolean showPassWord = true;

    @Override
    public void initView() {
        setContentView(R.layout.activity_passwordlogin);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        SpannableStringBuilder builder = new SpannableStringBuilder(
                tvText.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // Colours the characters from index 5 to the end red. setSpan rejects an end before its
        // start, so the layout's text must be at least five characters long.
        builder.setSpan(colorSpan, 5, tvText.length() ,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvText.setText(builder);


    }

    @Override
    public void initData() {
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only restyles the button: an empty field makes it look inactive, but it stays
                // clickable, and verificationPhone still checks for an empty password.
                if (s.length() > 0) {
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_login:
                verificationPhone();
                break;
            case R.id.tv_look:
                if (showPassWord) {
                    etCaptcha.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tvLook.setBackgroundResource(R.drawable.xianshi);

                    showPassWord = false;
                } else {
                    etCaptcha.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tvLook.setBackgroundResource(R.drawable.yincang);
                    showPassWord = true;
                }
                break;
            case R.id.tv_text:
                Intent intent = new Intent(PassWordLogjinActivity.this, AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forgetpassword:
                // Passes whatever is typed without the phone-number check, so the next screen may
                // receive an empty string.
                String str = etUserphone.getText().toString();
                Intent intent1 = new Intent(PassWordLogjinActivity.this, ChangePassWordActivity.class);
                intent1.putExtra("userphone",str);
                startActivity(intent1);
                break;

        }
    }

    private void verificationPhone() {
        userphone = etUserphone.getText().toString();
        // Requires a 1, then one of the listed second-and-third digit pairs, then exactly eight
        // digits, 11 digits in total. For example, 13812345678 passes as 1, 38 and 12345678, while
        // 12812345678 fails because no branch starts with 2.
        String regex = "^1(3[0-9]|4[579]|7[01235-8]|5[0-35-9]|6[0-9]|8[0-9]|9[0-9]|70)\\d{8}$";
        //确认输入的是11位的手机号码
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(userphone);
        if (matcher.matches()) {
            String code = etCaptcha.getText().toString();
            if (code.isEmpty()) {
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("请输入密码")
                        .show();
            } else {
                // The request body carries the phone and password; the callback sends the raw
                // reply to parserJson or, on failure, shows a network error dialog.
                DuojinApplication.getModel().getData(
                        URLConstant.BaseURL() + DjUrl.loginByPwd,
                        new LoginByPwd(userphone,code), new IModel.ICallback() {
                            @Override
                            public void onResult(String result) {
                                parserJson(result);
                            }

                            @Override
                            public void onError() {
                                new MaterialDialog.Builder(PassWordLogjinActivity.this)
                                        .title("提示")
                                        .content("登录失败，请检查网络后重试")
                                        .show();
                            }
                        });
            }
        } else {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("请输入正确的手机号")
                    .show();
        }

    }

    private void parserJson(String json) {
        LoginByCodeBean bean = JsonUtil.parseJsonToBean(json, LoginByCodeBean.class);
        // Only the exact message "success" counts as a login; any other message text from the
        // server is shown to the user as is.
        if (bean.getMessage().equals("success")) {
            String token = bean.getResult().getToken();
            String useruuid = bean.getResult().getMemberInfo().getUuid();
            // Both values are stored before the screen switch, so they are already saved when
            // MainActivity starts.
            SpUtils.INSTANCE.putString("useruuid", useruuid);
            SpUtils.INSTANCE.putString("token",token);
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the login screen from the back stack, so pressing back in
            // MainActivity does not return here.
            this.finish();
        } else {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content(bean.getMessage())
                    .show();
        }
    }

}
