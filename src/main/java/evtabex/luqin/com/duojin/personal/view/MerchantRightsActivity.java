/*
 * Shows a member's merchant-rights page. initView binds the layout, and initData creates the
 * presenter and the request. The presenter's reply reaches showPersonalData, which fills the
 * profile and loan limits and sets the payment section from the auth and payment status codes.
 * Clicks go back or on to recharge.
 */
package evtabex.luqin.com.duojin.personal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.personal.contract.PersonalContract;
import evtabex.luqin.com.duojin.personal.presenter.PersonalPresenter;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.recharge.view.RechargeActivity;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class MerchantRightsActivity extends BaseActivity implements PersonalContract.View {

    TextView tvTitle;
    ImageView ivUserIcon;
    TextView tvUsername;
    ImageView ivLevel;
    TextView tvPrice;
    RelativeLayout rlPaymenyStatus;
    TextView tvPaymentStatus;
    TextView tvPayment;
    LinearLayout llOpen;
    TextView tvNotOpen;
    private PersonalInfo personalInfo;
    private PersonalContract.Presenter presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_merchant_rights);
        ButterKnife.bind(this);
        tvTitle.setText(CommonUtils.getString(R.string.merchantrights));
    }

    @Override
    public void initData() {
        // The constructor calls setPresenter on this activity, which is how the presenter field
        // gets assigned; it must run before loadPersonalData is called.
        new PersonalPresenter(this);
        String useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // The request object has to exist before the load starts, because the presenter reads it
        // through getPersonalBean at once. When no uuid is stored, it is built with an empty
        // string.
        personalInfo = new PersonalInfo(useruuid);
        presenter.loadPersonalData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_payment:
                // Reuses this activity's own intent with only its target class changed, so any
                // extras it carried go to RechargeActivity; this page then closes.
                startActivity(getIntent().setClass(this, RechargeActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(PersonalContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * showLoading and dismissLoading do nothing here, so the page shows no progress state while
     * the request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMessage(String message) {
        MyToastUtils.showToast(message);
    }

    @Override
    public Object getPersonalBean() {
        return personalInfo;
    }

    @Override
    public void showPersonalData(PersonalInfoBean.ResultBean bean) {
        //用户信息
        PersonalInfoBean.ResultBean.MemberInfoBean member_info = bean.getMember_info();
        tvUsername.setText(member_info.getNick_name());

        tvPrice.setText("•  店铺客户单笔最大贷款额度"+bean.getN2()+"元，单个用户最大贷款额度"+bean.getN3()+"元；");

        GlideImageLoader.loadCirImg(this, member_info.getHead_img(), ivUserIcon);
        GlideImageLoader.loadImgNona(this, member_info.getLevel_ico(), ivLevel);

        String memberPay_status = bean.getMemberPay_status();
        String authStatus = bean.getAuth_status();
        // Auth status "1" shows the payment row and the open block and hides the not-open text.
        // Any other value only hides the payment row, leaving the other two as the layout set
        // them. authStatus must be non-null.
        if (authStatus.equals("1")) {
            rlPaymenyStatus.setVisibility(View.VISIBLE);
            llOpen.setVisibility(View.VISIBLE);
            tvNotOpen.setVisibility(View.GONE);
        } else {
            rlPaymenyStatus.setVisibility(View.GONE);
        }
        // Status "0" (unpaid) and "1" (trial, with the free-until date) keep the pay button
        // visible, and "2" shows the paid period and hides the button. "3" hides the whole payment
        // row even after auth "1" showed it. Any other code leaves the row's text unchanged.
        switch (memberPay_status) {
            case "0":
                tvPaymentStatus.setText("未缴费，为保证付费功能正常使用，请立即缴费");
                tvPayment.setVisibility(View.VISIBLE);
                break;
            case "1":
                tvPaymentStatus.setText("体验期，您可以免费使用付费功能至" + member_info.getFree_date());
                tvPayment.setVisibility(View.VISIBLE);
                break;
            case "2":
                // Keeps the first 10 characters of each date, so both dates need at least 10
                // characters.
                String startDate = member_info.getPay_date().substring(0, 10);
                String endDate = member_info.getPay_to_date().substring(0, 10);
                tvPaymentStatus.setText("已缴费，有效期（" + startDate + " - " + endDate + ")");
                tvPayment.setVisibility(View.GONE);
                break;
            case "3":
                rlPaymenyStatus.setVisibility(View.GONE);
                break;
        }
    }
}
