/*
 * Logs a clerk in with a phone number and a password-style code. onClick handles the clickable
 * views and sends the two entered texts to the clerk-login endpoint through the application model.
 * parseJson turns the reply into either stored session values plus a switch to MainActivity, or a
 * dialog with the server's message. A text watcher on etCaptcha only restyles the login button and
 * never blocks the request. initData relies on the fields bound in initView.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.ClerkLoginBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.main.view.MainActivity;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.ClerkLogin;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class EmployeeLoginActivity extends BaseActivity {

    TextView tvTitle;
    EditText etUserphone;
    EditText etCaptcha;
    TextView tvLogin;
    TextView tvLook;
    /**
     * True while etCaptcha masks its text, so the first tv_look tap reveals it.
     */
    private boolean showPassWord = true;

    @Override
    public void initView() {
        setContentView(R.layout.activity_employeelogin);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the style changes here. Seven or more characters give the border_full_4c4e
                // background with white text, while six or fewer (e.g. "123456") keep the grey
                // look. A tap with a shorter code still sends the request.
                if (charSequence.length() > 6) {
                    tvLogin.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvLogin.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                } else {
                    tvLogin.setBackgroundResource(R.drawable.borderfull_eee);
                    tvLogin.setTextColor(CommonUtils.getColor(R.color.colorTextCCC));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look:
                if (showPassWord) {
                    // Toggles masking: HideReturnsTransformationMethod shows the plain text and
                    // swaps tvLook's icon, and the else branch restores the password dots.
                    // Flipping the flag makes the next tap go the other way.
                    etCaptcha.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tvLook.setBackgroundResource(R.drawable.xianshi);
                    showPassWord = false;
                } else {
                    etCaptcha.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tvLook.setBackgroundResource(R.drawable.yincang);
                    showPassWord = true;
                }
                break;
            case R.id.top_back://返回
                finish();
                break;
            case R.id.tv_login://点击登录
                String phone = etUserphone.getText().toString();
                String captcha = etCaptcha.getText().toString();
                // Both fields must be non-empty. If either is empty the same toast appears, even
                // when only the code is missing, and nothing is sent. The onError below leaves
                // network failures silent.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(captcha)) {
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.clerkLogin, new ClerkLogin(phone,captcha), new IModel.ICallback() {
                        @Override
                        public void onResult(String response) {
                            parseJson(response);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    MyToastUtils.showToast("请输入用户名");
                }
                break;
            case R.id.tv_passwordlojin:
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("请联系店铺主账号重设账户密码")
                        .show();
                break;
            default:
                break;
        }
    }

    //解析json
    private void parseJson(String response) {
        ClerkLoginBean bean = JsonUtil.parseJsonToBean(response, ClerkLoginBean.class);
        // Success depends only on the message string equalling "success". Any other message is
        // shown as is in a dialog, and the user stays on this screen.
        if (bean.getMessage().equals("success")) {
            String token = bean.getResult().getToken();
            String userUuid = bean.getResult().getMemberInfo().getUuid();
            String clerkUuid = bean.getResult().getClerkInfo().getUuid();
            // The token, both uuids and the account are stored before MainActivity starts.
            DJUser.INSTANCE.setToken(token);
            DJUser.INSTANCE.setUserUuid(userUuid);
            DJUser.INSTANCE.setClerkUuid(clerkUuid);
            // The account text is read again from etUserphone when the reply arrives, so it is
            // whatever the field holds then; it is saved under the key "cherkname".
            SpUtils.INSTANCE.putString("cherkname", etUserphone.getText().toString());
            startActivity(new Intent(EmployeeLoginActivity.this, MainActivity.class));
            // finish() removes this screen from the back stack, so pressing back in MainActivity
            // does not return to the login form.
            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content(bean.getMessage())
                    .show();
        }
    }
}
