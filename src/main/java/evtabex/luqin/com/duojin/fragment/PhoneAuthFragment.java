/*
 * Runs the phone verification step. The user enters a phone number, requests a code, types it and
 * submits; on a server "success" the phone and code are stored in shared preferences and
 * "phoneauth" is posted on the app bus. onClick dispatches by view id either to verificationPhone,
 * which checks the number's format before getcaptcha sends it, or to Login, whose reply goes to
 * parsejson. A text watcher on the code field restyles the next button when exactly six characters
 * are entered. Errors appear in dialogs, through showError where the fragment may already be
 * detached.
 */
package evtabex.luqin.com.duojin.fragment;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.LoginByCodeBean;
import evtabex.luqin.com.duojin.bean.SendMobileCodeBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.LoginByCode;
import evtabex.luqin.com.duojin.postbean.SendMobileCode;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class PhoneAuthFragment extends BaseFragment {

    EditText etUserphone;
    EditText etCaptcha;
    TextView tvAgree;
    TextView tvNext;

    private String userphone;
    private String mobileCode;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_phoneauth, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Colors characters 7 through 14 of the agreement text with the accent color. The text
        // must be at least 15 characters long, or setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(tvAgree.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(CommonUtils.getColor(R.color.colorAccent));
        builder.setSpan(colorSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgree.setText(builder);

        //监听输入框的变化
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only changes the button's look; onClick still calls Login whatever the code
                // length. Example: five characters give the inactive style, the sixth gives the
                // active one, and a seventh returns it to inactive.
                if (s.length() == 6) {
                    tvNext.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvNext.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                } else {
                    tvNext.setBackgroundResource(R.drawable.borderfull_eee);
                    tvNext.setTextColor(CommonUtils.getColor(R.color.colorTextCCC));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        // A click on tv_agree is also routed here but matches no case, so it does nothing.
        switch (view.getId()) {
            case R.id.tv_captcha:
                verificationPhone();//获取验证码
                break;
            case R.id.tv_next:
                Login();//点击下一步
                break;
        }
    }

    //验证手机号
    private void verificationPhone() {
        userphone = etUserphone.getText().toString();
        // Requires exactly 11 digits: a leading 1, one of the listed two-digit groups, then 8 more
        // digits. Example: "13812345678" matches as 1, 38, 12345678, while "12812345678" fails at
        // the second digit, and any space or leading "+" also fails.
        Pattern pattern = Pattern.compile("^1(3[0-9]|4[579]|7[01235-8]|5[0-35-9]|6[0-9]|8[0-9]|9[0-9]|70)\\d{8}$");
        Matcher matcher = pattern.matcher(userphone);
        if (matcher.matches()) {
            getcaptcha();
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title("提示")
                    .content("请输入正确的手机号")
                    .show();
        }
    }

    //发送验证码
    private void getcaptcha() {
        // userphone was set by verificationPhone just before this call. A reply that parses to a
        // bean with a result shows nothing; only a missing bean or result raises a dialog.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.sendMobileCode, new SendMobileCode(userphone), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                SendMobileCodeBean sendMobileCodeBean = JsonUtil.parseJsonToBean(result, SendMobileCodeBean.class);
                if (sendMobileCodeBean == null || sendMobileCodeBean.getResult() == null) {
                    showError("获取验证码失败，请重试");
                    return;
                }
            }

            @Override
            public void onError() {
                showError("网络错误，请重试");
            }
        });
    }

    //登录
    private void Login() {
        // Both inputs are read at submit time and kept in fields, because parsejson stores these
        // same values once the reply arrives.
        userphone = etUserphone.getText().toString();
        mobileCode = etCaptcha.getText().toString();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.loginByCode, new LoginByCode(userphone, mobileCode), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parsejson(result);
            }

            @Override
            public void onError() {
                showError("网络错误，请重试");
            }
        });
    }

    private void showError(String message) {
        // The reply can arrive after the fragment has left its activity; with no activity the
        // dialog is skipped.
        if (getActivity() == null) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content(message)
                .show();
    }

    private void parsejson(String result) {
        LoginByCodeBean loginByCodeBean = JsonUtil.parseJsonToBean(result, LoginByCodeBean.class);
        // The message must equal "success" exactly; any other text is shown as-is in the dialog.
        if (loginByCodeBean.getMessage().equals("success")) {

            SpUtils.INSTANCE.putString("mobile", userphone);
            // The code the user typed and the server accepted; the password step sends it again.
            SpUtils.INSTANCE.putString("mobileCode", mobileCode);

            // Any subscriber on the app bus receives "phoneauth"; this fragment does nothing
            // further itself.
            AppBus.getInstance().post("phoneauth");
        } else {
            // requireNonNull throws NullPointerException if the fragment has no activity when the
            // reply arrives.
            new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                    .title("提示")
                    .content(loginByCodeBean.getMessage())
                    .show();
        }
    }
}
