/*
 * Form screen that binds a new platform account or unbinds the one passed in. initView reads the
 * member uuid from preferences and the account, code and title extras. initData then switches to
 * unbind mode when an account was given, and sets the title and hints for each known platform
 * code. onClick sends either an add request or an unbind request through the shared model. On a
 * "success" message it shows a toast, posts "platformbind" on the app bus and closes.
 */
package evtabex.luqin.com.duojin.platfrom.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.bean.DelClerkBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.platfrom.bean.AddPlatformAccount;
import evtabex.luqin.com.duojin.platfrom.bean.OpPlatformAccount;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class BindAccountActivity extends BaseActivity {
    TextView tvTitle;
    EditText etUseraccount;
    EditText etUserpwd;

    RelativeLayout rlPwd;
    TextView tvBind;
    private String type;
    private String code;
    private String useruuid;
    /**
     * Account passed in by the list screen; when it is null or empty the screen binds a new
     * account, otherwise it unbinds this one.
     */
    String account;
    @Override
    public void initView() {
        setContentView(R.layout.activity_bindaccount);
        ButterKnife.bind(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");

        account = getIntent().getStringExtra("account");

        code = getIntent().getStringExtra("code");
        type = getIntent().getStringExtra("type");

        String title = getIntent().getStringExtra("title");
        // Provisional title built from the list screen's title text; initData overwrites it when
        // the code is one of the five known ones.
        tvTitle.setText("绑定"+title+"账号");
    }

    @Override
    public void initData() {

        // Unbind mode: the account is fixed and read-only, the password row is hidden and the
        // button reads as unbind, so onClick takes its else branch.
        if (!TextUtils.isEmpty(account)) {
                etUseraccount.setText(account);
                etUseraccount.setEnabled(false);
                rlPwd.setVisibility(View.GONE);
                tvBind.setText("解绑");
            }

       // Each known code sets its own title and hints; an unknown code keeps the title from
       // initView and leaves the hints unchanged.
       if (code.equals("panghu")) {
            tvTitle.setText("胖虎");
          etUseraccount.setHint("请输入胖虎账号");
          etUserpwd.setHint("请输入胖虎密码");
        }
        if (code.equals("aidingmao")) {
            tvTitle.setText("爱丁猫");
            etUseraccount.setHint("请输入爱丁猫账号");
            etUserpwd.setHint("请输入爱丁猫密码");
        }

        if (code.equals("xinshang")) {
            tvTitle.setText("心上");
            etUseraccount.setHint("请输入心上账号");
            // For this code the second field is hinted as a verification code, yet its text is
            // still sent in the pwd field.
            etUserpwd.setHint("请输入心上验证码");
        }
        if (code.equals("zhende")) {
            tvTitle.setText("真的");
            etUseraccount.setHint("请输入真的账号");
            etUserpwd.setHint("请输入真的密码");
        }
        if (code.equals("weidian")) {
            tvTitle.setText("微店");
            etUseraccount.setHint("请输入微店账号");
            etUserpwd.setHint("请输入微店密码");
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind:
                // 绑定
                if (TextUtils.isEmpty(account)) {
                    // With no account given, the texts of both fields are sent as they are, blank
                    // ones included, together with the stored member uuid.
                    String string = etUseraccount.getText().toString();
                    String string1 = etUserpwd.getText().toString();
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.addPlatformAccount, new AddPlatformAccount(code, useruuid, string, string1), new IModel.ICallback() {
                        @Override
                        public void onResult(String response) {
                            final DelClerkBean result = JsonUtil.parseJsonToBean(response, DelClerkBean.class);
                            if (result.getMessage().equals("success")) {
                                MyToastUtils.showToast("绑定成功");

                                // Posting before finish lets the list screen, which subscribes to
                                // this string, close as well.
                                AppBus.getInstance().post("platformbind");
                                finish();
                            }else {
                                MyToastUtils.showToast(result.getMessage());
                            }
                        }

                        // A network error does nothing: no toast appears, and the form stays open
                        // for another try.
                        @Override
                        public void onError() {

                        }
                    });

                }else {
                    // Unbind sends the passed account with type "0", and the password field plays
                    // no part.
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.opPlatformAccount, new OpPlatformAccount(code, useruuid, account, "0"), new IModel.ICallback() {
                        @Override
                        public void onResult(String response) {
                            final DelClerkBean result = JsonUtil.parseJsonToBean(response, DelClerkBean.class);
                            if (result.getMessage().equals("success")) {
                                MyToastUtils.showToast("解绑成功");
                                AppBus.getInstance().post("platformbind");
                                finish();
                            }else {
                                MyToastUtils.showToast(result.getMessage());
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }


                break;
        }
    }

}
