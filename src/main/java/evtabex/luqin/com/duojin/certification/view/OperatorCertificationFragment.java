/*
 * Runs one step of a multi-page certification flow hosted by MerchantCertificationActivity. On
 * start it fetches the member's auth record, shows the mobile number and ds name, and shows or
 * hides the reset view by the reset method code. A next click posts an AuthApplyStep4 request
 * carrying either the entered password or a skip flag. A success with flag set moves the host to
 * page 4; a result with neither flag nor uuid opens a captcha dialog whose input goes to
 * authCollectJXL for a second request. Back moves the host to page 2, and reset opens
 * ResetJxlPwdActivity.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.AddProBean;
import evtabex.luqin.com.duojin.certification.bean.AuthApplyStep4;
import evtabex.luqin.com.duojin.certification.bean.GetMemberAuthBean;
import evtabex.luqin.com.duojin.certification.bean.getMemberAuth;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class OperatorCertificationFragment extends BaseFragment {

    // Views are assigned by OperatorCertificationFragment$$ViewBinder
    TextView tvCellPhoneNumber;
    TextView tvOperate;
    TextView tvReset;
    EditText etPwd;

    /**
     * Set only by the member-auth response and stays null until that request succeeds with jxl
     * data; the reset branch of onViewClicked reads it.
     */
    private GetMemberAuthBean.ResultBean.JxlDataBean jxlData;
    /**
     * Reset method code taken from jxlData: 1 or 2 shows the reset view, any other non-empty value
     * hides it, and null or empty leaves the layout's own visibility.
     */
    private String jxlStatus;
    private String applyUuid;
    /**
     * Cast from getActivity in initData, so the fragment can only be hosted by
     * MerchantCertificationActivity or the cast throws ClassCastException.
     */
    private MerchantCertificationActivity activity;
    private String useruuid;
    /**
     * One request object reused for every next click; each click overwrites is_skip, member_uuid
     * and apply_uuid, and sets mobile_pwd only when a password was typed.
     */
    private AuthApplyStep4 authApplyStep4;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so container's layout params are not applied to the root
        // here.
        View view = inflater.inflate(R.layout.operator_certification_fragment, null);
        // Fills the view fields through the generated ViewBinder; onDestroyView later unbinds
        // them, which sets them back to null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        activity = (MerchantCertificationActivity) getActivity();
        // Falls back to an empty uuid when none is stored, and the request is still sent with it.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        applyUuid = activity.getApplyUuid();
        // The progress dialog opened here is closed in both onResult and onError.
        activity.showDialog();

        getMemberAuth value = new getMemberAuth("", useruuid);
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getMemberAuth, value,
                new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        GetMemberAuthBean resultBean = JsonUtil.parseJsonToBean(result, GetMemberAuthBean.class);
                        // Dismissed before the status check so the dialog closes on both success
                        // and a non-zero status.
                        activity.dismissDialog();
                        if ("0".equals(resultBean.getStatus())) {
                            GetMemberAuthBean.ResultBean resultBean1 = resultBean.getResult();
                            // tvCellPhoneNumber is null once onDestroyView has unbound the views,
                            // so a response that arrives after the view is gone is dropped here.
                            if (resultBean1 != null && tvCellPhoneNumber != null) {
                                String mobile = resultBean1.getMobile();
                                tvCellPhoneNumber.setText(mobile);
                                jxlData = resultBean1.getJxl_data();
                                // Without jxl data the operator name and reset view stay as the
                                // layout defines them.
                                if (jxlData == null) return;
                                String jxl_ds_name = jxlData.getJxl_ds_name();
                                tvOperate.setText(jxl_ds_name);
                                jxlStatus = jxlData.getJxl_reset_pwd_method();
                                if (jxlStatus != null && !TextUtils.isEmpty(jxlStatus)) {
                                    // Example: code 2 shows the reset view, code 0 hides it.
                                    if ("1".equals(jxlStatus) || "2".equals(jxlStatus)) {
                                        tvReset.setVisibility(View.VISIBLE);
                                    } else {
                                        tvReset.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            MyToastUtils.showToast(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError() {
                        activity.dismissDialog();
                    }
                });
        // Created once here; every next click in onViewClicked fills and sends this same object.
        authApplyStep4 = new AuthApplyStep4();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four view fields, which the member-auth callback checks through
        // tvCellPhoneNumber.
        ButterKnife.unbind(this);
    }

    /**
     * Receives clicks from the reset, back and next views through the ViewBinder's debouncing
     * listeners.
     */
    public void onViewClicked(View view) {
        String password;
        switch (view.getId()) {
            case R.id.tv_reset:
                // Code 0 means reset is not offered and only a toast is shown; any other code is
                // passed to ResetJxlPwdActivity together with the apply uuid.
                if (jxlData.getJxl_reset_pwd_method().equals("0")) MyToastUtils.showToast("不支持重置密码");
                else {
                    Intent intent = new Intent(activity, ResetJxlPwdActivity.class);
                    intent.putExtra("applyUuid", applyUuid);
                    intent.putExtra("jxlStatus", jxlData.getJxl_reset_pwd_method());
                    startActivity(intent);
                }

                break;


            case R.id.tv_back:
                // Moves the host to page index 2; a completed step moves it to 4 instead.
                activity.setCurrentItem(2);
                break;
            case R.id.tv_next:
                password = etPwd.getText().toString();
                // An empty field sends is_skip 1 with no new password; a typed one sends is_skip 0
                // plus that password.
                if (TextUtils.isEmpty(password)) {
                    authApplyStep4.setIs_skip("1");
                } else {
                    authApplyStep4.setIs_skip("0");
                    authApplyStep4.setMobile_pwd(password);

                }
                authApplyStep4.setMember_uuid(useruuid);
                authApplyStep4.setApply_uuid(applyUuid);
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.authApplyStep4, authApplyStep4, new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        AddProBean addProBean = JsonUtil.parseJsonToBean(result, AddProBean.class);
                        // Status 0 is success; the result's flag then decides whether the step is
                        // done or needs more input from the user.
                        if (addProBean.getStatus().equals("0")) {
                            if (addProBean.getResult().isFlag()) {
                                activity.setCurrentItem(4);
                            } else {
                                // When flag is false, a non-null uuid is shown as toast text, and
                                // only a null uuid leads to the captcha dialog.
                                String uuid = addProBean.getResult().getUuid();
                                if (uuid != null) {
                                    MyToastUtils.showToast(uuid);
                                } else {
                                    // Prompt shows the last four digits of the phone number the captcha went to
                                    String shownNumber = tvCellPhoneNumber.getText().toString();
                                    String captcha = activity.getString(R.string.send_a_verification_code) + shownNumber.substring(Math.max(0, shownNumber.length() - 4)) + activity.getString(R.string.input_mobile_captcha);
                                    // The substring above takes the last four characters of
                                    // the shown number. For 13812345678 the prompt gets 5678.
                                    new MaterialDialog.Builder(activity)
                                            .title(R.string.safety_authentication)
                                            .content(captcha)
                                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                                            .input("", "", new MaterialDialog.InputCallback() {
                                                @Override
                                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                                    // The dialog is dismissed only after authCollectJXL
                                                    // has started its request; an exception there leaves
                                                    // the dialog open and is logged instead.
                                                    try {
                                                        String captcha = input.toString();
                                                        authCollectJXL(captcha);
                                                        dialog.dismiss();
                                                    } catch (Exception e) {
                                                        Log.e("", e.getMessage());
                                                    }
                                                }
                                            }).show();
                                }
                            }
                        } else {
                            MyToastUtils.showToast(addProBean.getMessage());
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
        }
    }

    /**
     * Second request of the step: sends the apply and member uuids and the current password field
     * with the captcha typed into the dialog. It uses a fresh AuthApplyStep4, so the shared field
     * object keeps its own values. Its result is handled like the first request, except that a
     * false flag with a null uuid does nothing, so no further captcha dialog opens.
     */
    private void authCollectJXL(String captcha) {
        // Reads the password field again at captcha time rather than reusing the value captured on
        // the next click.
        String pwd = etPwd.getText().toString();
        AuthApplyStep4 authApplyStep4 = new AuthApplyStep4();
        authApplyStep4.setApply_uuid(applyUuid);
        authApplyStep4.setMember_uuid(useruuid);
        authApplyStep4.setMobile_pwd(pwd);
        authApplyStep4.setCaptcha(captcha);
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.authApplyStep4, authApplyStep4, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                AddProBean addProBean = JsonUtil.parseJsonToBean(result, AddProBean.class);
                if (addProBean.getStatus().equals("0")) {
                    if (addProBean.getResult().isFlag()) {
                        activity.setCurrentItem(4);
                    } else {
                        String uuid = addProBean.getResult().getUuid();
                        if (uuid != null) MyToastUtils.showToast(uuid);
                    }
                } else {
                    MyToastUtils.showToast(addProBean.getMessage());
                }
            }

            @Override
            public void onError() {

            }
        });
    }
}
