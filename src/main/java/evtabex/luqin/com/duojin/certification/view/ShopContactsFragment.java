/*
 * Shows and submits the contact-person step of the merchant certification flow hosted by
 * MerchantCertificationActivity. initData loads the member's saved certification record under the
 * activity's apply uuid and pre-fills the name, position and mobile fields. The activity's loading
 * dialog stays up until that reply or an error arrives. onViewClicked either moves the host back
 * to page 3, or checks the three fields and the apply uuid and sends them in authApplyStep5. On
 * success it shows a completion toast and finishes the activity. The shared next button is
 * relabelled with a fixed text right after binding.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.AddProBean;
import evtabex.luqin.com.duojin.certification.bean.AuthApplyStep5;
import evtabex.luqin.com.duojin.certification.bean.GetMemberAuthBean;
import evtabex.luqin.com.duojin.certification.bean.getMemberAuth;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class ShopContactsFragment extends BaseFragment {
    EditText etName;
    EditText etPosition;
    EditText etTelephone;
    /**
     * Kept as a field so initView can relabel the tv_next button.
     */
    TextView tvNext;
    private MerchantCertificationActivity activity;
    private String memberUuid;
    private String applyUuid;
    /**
     * Created in initData and filled only when every check on submit passes.
     */
    private AuthApplyStep5 authApplyStep5;


    public ShopContactsFragment() {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.shop_contact_fragment, null);
        ButterKnife.bind(this, view);
        // Must follow bind, since tvNext is null until then.
        tvNext.setText("提交");
        // The cast below requires a MerchantCertificationActivity host; any other host throws
        // ClassCastException.
        return view;
    }

    @Override
    public void initData() {
        activity = (MerchantCertificationActivity) getActivity();
        memberUuid = SpUtils.INSTANCE.getString("useruuid", "");
        // The dialog is shown before the lookup and dismissed in both callbacks before any
        // branching on status.
        activity.showDialog();
        applyUuid = activity.getApplyUuid();
        authApplyStep5 = new AuthApplyStep5();
        //进行第五部分请求页面回显
        getMemberAuth memberAuth = new getMemberAuth(applyUuid, memberUuid);
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getMemberAuth, memberAuth, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                GetMemberAuthBean authBean = JsonUtil.parseJsonToBean(result, GetMemberAuthBean.class);
                activity.dismissDialog();
                if ("0".equals(authBean.getStatus())) {
                    GetMemberAuthBean.ResultBean resultBean = authBean.getResult();
                    // A null etName means the view was unbound before the reply arrived; null
                    // values in the record become empty strings.
                    if (resultBean != null && etName != null) {
                        //联系人姓名
                        String contactName = resultBean.getContact_name();
                        //职位
                        String contactPosition = resultBean.getContact_position();
                        //手机号
                        String contactMobile = resultBean.getContact_mobile();
                        etName.setText(contactName == null ? "" : contactName);
                        etPosition.setText(contactPosition == null ? "" : contactPosition);
                        etTelephone.setText(contactMobile == null ? "" : contactMobile);
                    }
                } else {
                    MyToastUtils.showToast(authBean.getMessage());
                }
            }

            @Override
            public void onError() {
                activity.dismissDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Back moves the host to page 3, the same page that a successful settlement
                // account submit opens.
                activity.setCurrentItem(3);
                break;
            case R.id.tv_next:
                String name = etName.getText().toString();
                String position = etPosition.getText().toString();
                String telePhone = etTelephone.getText().toString();
                // Checks stop at the first empty field and show its prompt; nothing is sent until
                // all of them pass.
                if (TextUtils.isEmpty(name)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_name));
                } else if (TextUtils.isEmpty(position)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_position));
                } else if (TextUtils.isEmpty(telePhone)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_mobile));
                } else if (applyUuid == null || TextUtils.isEmpty(applyUuid)) {
                    // Reached when the apply id read from the activity in initData was null or
                    // empty.
                    MyToastUtils.showToast("商户认证第四部异常，请重新填写");
                } else {
                    //发起第五部分请求
                    authApplyStep5.setApply_uuid(applyUuid);
                    authApplyStep5.setMember_uuid(memberUuid);
                    authApplyStep5.setContact_name(name);
                    authApplyStep5.setContact_position(position);
                    authApplyStep5.setContact_mobile(telePhone);
                    activity.showDialog();
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.authApplyStep5,
                            authApplyStep5,
                            new IModel.ICallback() {
                                @Override
                                public void onResult(String result) {
                                    AddProBean addProBean = JsonUtil.parseJsonToBean(result, AddProBean.class);
                                    // Only status "0" ends the flow by finishing the activity
                                    // after the toast; otherwise the server message is shown and
                                    // the form stays open.
                                    if (addProBean.getStatus().equals("0")) {
                                        MyToastUtils.showToast(CommonUtils.getString(R.string.submitComplete));
                                        activity.dismissDialog();
                                        activity.finish();
                                    } else {
                                        MyToastUtils.showToast(addProBean.getMessage());
                                        activity.dismissDialog();
                                    }
                                }

                                @Override
                                public void onError() {
                                    activity.dismissDialog();
                                }
                            });
                }
                break;
        }
    }
}
