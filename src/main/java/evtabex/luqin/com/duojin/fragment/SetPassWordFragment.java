/*
 * Runs the password step that follows phone verification. The user types a new password twice, and
 * when both match, the phone and code saved by the phone step are sent with it to the
 * reset-password endpoint. A server "success" posts "setpassword" on the app bus, and a network
 * failure shows a dialog. A mismatch shows a dialog without sending any request.
 */
package evtabex.luqin.com.duojin.fragment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.LoginByCodeBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.LoginByCode;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class SetPassWordFragment extends BaseFragment {

    EditText etPassword;
    EditText etPassword2;
    TextView tvAgree;
    private String mobileCode;
    private String mobile;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_setpassword, null);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData() {
        SpannableStringBuilder builder = new SpannableStringBuilder(tvAgree.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(CommonUtils.getColor(R.color.colorAccent));
        // Characters 7 through 14 get the accent color; agreement text shorter than 15 characters
        // makes setSpan throw.
        builder.setSpan(colorSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgree.setText(builder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        //提交
        String password = etPassword.getText().toString();
        // Both inputs are read before the switch, so a tvAgree click reads them too and then
        // matches no case.
        String colorSpanString = etPassword2.getText().toString();
        switch (view.getId()) {
            case R.id.tv_next:
                // Exact string comparison, so two empty fields count as equal and are sent.
                if (password.equals(colorSpanString)) {
                    // Read now: the pager builds this page before the phone step has stored them.
                    mobileCode = SpUtils.INSTANCE.getString("mobileCode", "");
                    mobile = SpUtils.INSTANCE.getString("mobile", "");
                    // The same request type as the phone login, built here with a third argument
                    // carrying the new password.
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.resetPwd,
                            new LoginByCode(mobile, mobileCode, password),
                            new IModel.ICallback() {
                                @Override
                                public void onResult(String result) {
                                    // Only a "success" message has an effect; any other message is
                                    // dropped without a dialog.
                                    if (JsonUtil.parseJsonToBean(result, LoginByCodeBean.class).getMessage().equals("success")) {
                                        AppBus.getInstance().post("setpassword");
                                    }
                                }

                                @Override
                                public void onError() {
                                    // The dialog is skipped if the fragment has been detached by
                                    // the time the request fails.
                                    if (getActivity() != null) {
                                        new MaterialDialog.Builder(getActivity())
                                                .title("提示")
                                                .content("密码重置失败，请检查网络")
                                                .show();
                                    }
                                }
                            });
                } else {
                    new MaterialDialog.Builder(getActivity())
                            .title("提示")
                            .content("两次密码不一致")
                            .show();
                }
                break;
        }
    }
}
