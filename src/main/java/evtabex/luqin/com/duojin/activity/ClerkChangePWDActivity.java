/*
 * Lets a clerk set a new password for a phone number. The phone and password typed in are posted
 * to the clerk-password URL together with the clerk uuid that initView reads from SpUtils.
 * ButterKnife.bind fills the view fields and sends clicks on back, show/hide and save to onClick.
 * When the reply's message is "success" the screen closes; any other message is shown as a toast.
 */
package evtabex.luqin.com.duojin.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.ChangePwdBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.ChangePwd;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

/**
 * 店员修改密码界面
 *
 */
public class ClerkChangePWDActivity extends BaseActivity {
    TextView tvTitle;
    EditText etPhone;
    TextView tvLook;
    EditText etCaptcha;
    /**
     * True while the password field is masked, so the next tap on tv_look reveals it.
     */
    private boolean showPassWord = true; //判断是否显示密码
    private String clerkuuid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_clerkchangepwd);
        // bind must follow setContentView, because the ids are looked up in the layout inflated by
        // that call.
        ButterKnife.bind(this);

        // Falls back to an empty string when no clerkuuid is stored, and that value is sent
        // unchanged.
        clerkuuid = SpUtils.INSTANCE.getString("clerkuuid", "");
    }

    @Override
    public void initData() {
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.tv_look:
                // Toggle: when masked, HideReturnsTransformationMethod shows plain text and the
                // flag flips to false. The next tap restores PasswordTransformationMethod and sets
                // the flag back to true. The tv_look background changes to match each state.
                if(showPassWord) {  //显示密码
                    etCaptcha.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tvLook.setBackgroundResource(R.drawable.xianshi);
                    showPassWord = false;
                } else {    // 不显示密码
                    etCaptcha.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tvLook.setBackgroundResource(R.drawable.yincang);
                    showPassWord = true;
                }
                break;
            case R.id.tv_save:  //保存
                String phone = etPhone.getText().toString();
                String pwd = etCaptcha.getText().toString();
                // Both fields must be non-empty. Otherwise only the toast below appears and no
                // request is sent, even when only the phone is missing.
                if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modifyClerkPWD, new ChangePwd(phone, pwd,clerkuuid), new IModel.ICallback() {
                        @Override
                        public void onResult(String result) {
                            ChangePwdBean changePwdBean = JsonUtil.parseJsonToBean(result, ChangePwdBean.class);
                            // Exact, case-sensitive match on "success"; any other server message
                            // is toasted as-is and the screen stays open.
                            if(changePwdBean.getMessage().equals("success")) {
                                MyToastUtils.showToast("更换成功");
                                finish();
                            } else {
                                MyToastUtils.showToast(changePwdBean.getMessage());
                            }
                        }

                        @Override
                        public void onError() {
                            // A failed request keeps the screen open with the typed values, so the
                            // user can tap save again.
                            MyToastUtils.showToast("修改失败，请稍后重试");
                        }
                    });
                } else {
                    MyToastUtils.showToast("请输入密码");
                }
                break;
        }
    }
}
