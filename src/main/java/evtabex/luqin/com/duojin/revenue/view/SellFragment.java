/*
 * Shows the merchant's credit-sale totals and settlement-card status, acting as the view half of a
 * presenter contract. initView inflates and binds the layout. initData builds two request objects
 * from stored ids and asks the presenter to load personal info and credit counts. The presenter
 * reads those objects back through getPersonalBean and getSellOnCreditBean, then delivers results
 * to showPersonalData and showSellOnCreditData. Those methods fill the text views and cache the
 * bank-card info that the card-row click uses, and onViewClicked routes the five bound clicks to
 * dialogs or other screens.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BankCardSetActivity;
import evtabex.luqin.com.duojin.activity.MyBankActivity;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.merchant.GetCreditCount;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.revenue.bean.GetCreditCountBean;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditDetailBean;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditListBean;
import evtabex.luqin.com.duojin.revenue.contract.SellOnCreditContract;
import evtabex.luqin.com.duojin.revenue.presenter.SellOnCreditPresenter;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class SellFragment extends BaseFragment implements SellOnCreditContract.View {


    TextView tvCreditInstalmentTotal;
    TextView tvCreditIncomeTotal;
    TextView tvCreditWaitInstalmentTotal;
    TextView tvCreditWaitIncomeTotal;
    TextView tvCreditGetInstalmentTotal;
    TextView tvCreditGetIncomeTotal;
    TextView tvText;

    /**
     * Assigned only in setPresenter; initData calls through this field, so setPresenter must have
     * run before initData.
     */
    private SellOnCreditContract.Presenter presenter;
    private GetCreditCount getCreditCount;
    /**
     * Null until showPersonalData runs, and the card row ignores clicks until then.
     */
    private PersonalInfoBean.ResultBean.ExtendInfoBean extendInfo;
    private PersonalInfo personalInfo;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root element's layout attributes are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_sell, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initData() {
        SellOnCreditPresenter sellOnCreditPresenter = new SellOnCreditPresenter(this);
        String merchantId = SpUtils.INSTANCE.getString("merchantId", "");
        String useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        getCreditCount = new GetCreditCount(merchantId);
        // These objects are what getSellOnCreditBean and getPersonalBean return; before this line
        // both getters return null.
        personalInfo = new PersonalInfo(useruuid);

        presenter.loadPersonalInfoData();
        presenter.loadSellOnCreditData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the seven bound TextViews once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sell_tips:
                startActivity(new Intent(getActivity(), SellOnCreditStateActivity.class));
                break;
            case R.id.iv_tips_1:
                new MaterialDialog.Builder(getActivity())
                        .title(CommonUtils.getString(R.string.tips))
                        .content(CommonUtils.getString(R.string.sell_tips_1))
                        .positiveText(CommonUtils.getString(R.string.roger))
                        .show();
                break;
            case R.id.constraintLayout_1:
                Intent intent = new Intent(getActivity(), SellOnCreditListActivity.class);
                // Both summary blocks open the same list screen, told apart only by the string
                // extra "type": "0" here and "1" below.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.constraintLayout2:
                Intent intent2 = new Intent(getActivity(), SellOnCreditListActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;
            case R.id.rl_card:
                if (extendInfo == null) {
                    break;
                }
                Intent intent1;
                // A null or empty bank name opens the card setup screen; otherwise the
                // existing-card screen opens. Both screens receive the same six extras.
                if (TextUtils.isEmpty(extendInfo.getBank_name())) {
                    intent1 = new Intent(getActivity(), BankCardSetActivity.class);
                } else {
                    intent1 = new Intent(getActivity(), MyBankActivity.class);
                }
                intent1.putExtra("realName", extendInfo.getReal_name());
                intent1.putExtra("bankMobile", extendInfo.getBank_mobile());
                intent1.putExtra("bankName", extendInfo.getBank_name());
                intent1.putExtra("bankCard", extendInfo.getBank_card());
                intent1.putExtra("cardId", extendInfo.getCard_id());
                intent1.putExtra("bankBranch", extendInfo.getBank_branch());
                startActivity(intent1);
                break;
        }
    }

    @Override
    public Object getPersonalBean() {
        return personalInfo;
    }

    @Override
    public void showPersonalData(PersonalInfoBean result) {
        // The value is cached for the card-row click. The hint text here depends on the card id,
        // while the click handler checks the bank name.
        extendInfo = result.getResult().getExtend_info();
        if (TextUtils.isEmpty(extendInfo.getCard_id())) {
            tvText.setText("系统为自动结算，您还未设置结算银行卡，请立即前往设置");
        } else {
            tvText.setText("系统为自动结算，具体结算信息详见各明细");
        }

    }

    @Override
    public Object getSellOnCreditBean() {
        return getCreditCount;
    }

    @Override
    public void showSellOnCreditData(GetCreditCountBean result) {
        // Any exception while reading the nested result, such as a null result or a null counts
        // object, ends in a generic toast, and text set before the failure stays. Worked case: a
        // total of 1200 reads "¥ 1200" and an income of 36 reads "预期收益¥ 36元"; only this first
        // income line gets the 元 suffix.
        try {
            GetCreditCountBean.ResultBean resultBean = result.getResult();
            GetCreditCountBean.ResultBean.CreditCountInfoBean creditCountInfo = resultBean.getCreditCountInfo();//赊销帐统计信息
            tvCreditInstalmentTotal.setText("¥ " + creditCountInfo.getCreditInstalmentTotal());
            tvCreditIncomeTotal.setText("预期收益¥ " + creditCountInfo.getCreditIncomeTotal() + "元");
            tvCreditWaitInstalmentTotal.setText("¥ " + creditCountInfo.getCreditWaitInstalmentTotal());
            tvCreditWaitIncomeTotal.setText("预期收益¥ " + creditCountInfo.getCreditWaitIncomeTotal());
            tvCreditGetInstalmentTotal.setText("¥ " + creditCountInfo.getCreditGetInstalmentTotal());
            tvCreditGetIncomeTotal.setText("收益¥ " + creditCountInfo.getCreditGetIncomeTotal());
        } catch (Exception e) {
            MyToastUtils.showToast("数据异常");
        }
    }

    @Override
    public Object getSellOnCreditDetailBean() {
        return null;
    }

    @Override
    public Object getSellOnCreditListBean() {
        return null;
    }

    @Override
    public void showSellOnCreditDetailData(SellOnCreditDetailBean result) {

    }

    @Override
    public void showSellOnCreditListData(SellOnCreditListBean result) {

    }

    @Override
    public void setPresenter(SellOnCreditContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both loading callbacks are empty, so no progress indicator appears while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMessage(String message) {
        // Presenter errors surface only as a toast, and the existing text is left unchanged.
        MyToastUtils.showToast(message);
    }
}
