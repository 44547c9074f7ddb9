/*
 * Shows a merchant's income as three totals (not yet settleable, awaiting settlement and already
 * settled), plus a bank card hint and a section for older, manually withdrawn earnings. initData
 * creates a RevenuePresenter, which hands itself back through setPresenter, then asks it to load
 * personal info, revenue counts and the older balance. The request getters return objects built
 * from the stored useruuid, and results come back through the matching show methods, which write
 * into the bound views. Taps arrive through onViewClicked, and the bank card tap depends on
 * result, which stays null until showPersonalData has run.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BankCardSetActivity;
import evtabex.luqin.com.duojin.activity.MyBankActivity;
import evtabex.luqin.com.duojin.activity.RevenueManagerActivity;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.bean.TransBalanceBean;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.postbean.TransBalance;
import evtabex.luqin.com.duojin.revenue.bean.GetCountBean;
import evtabex.luqin.com.duojin.revenue.contract.RevenueContract;
import evtabex.luqin.com.duojin.revenue.presenter.RevenuePresenter;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class PaymentFragment extends BaseFragment implements RevenueContract.View {
    TextView tvCantWithdraw;//暂时不能结算的收入
    TextView tvTobeCleaning;//待结算的收入
    TextView tvCleaning;
    /**
     * Assigned while new RevenuePresenter(this) runs in initData, so every presenter call must
     * come after that line.
     */
    private RevenueContract.Presenter presenter;
    /**
     * Read once in initData from shared preferences, defaulting to empty, and used to build both
     * request objects.
     */
    private String useruuid;
    private PersonalInfo personalInfo;
    /**
     * Latest personal info result; null until showPersonalData runs.
     */
    private PersonalInfoBean.ResultBean result;
    TextView tvText;//银行卡下面文本改变
    TextView tvOldTime;
    TextView tvOldAmount;
    RelativeLayout rlHistory;//是否显示旧的数据

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root's layout_ attributes are not applied.
        View v = inflater.inflate(R.layout.fragment_payment, null);
        // Fills the view fields and click listeners through PaymentFragment$$ViewBinder;
        // onDestroyView undoes the field part.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initData() {
        // the presenter registers itself through setPresenter
        new RevenuePresenter(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // The notice dialog appears only on the first visit because the flag is written false
        // right after show, whether or not the user reads it.
        boolean isFirst = SpUtils.INSTANCE.getBoolean("isFirstRevenue", true);
        if (isFirst) {
            new MaterialDialog.Builder(getActivity())
                    .title("提示")
                    .content("2018年5月25日开始产生订单的收入数据在新页面查看，无需手动提现啦，系统自动提现后将结算至您的账户！")
                    .show();
            SpUtils.INSTANCE.putBoolean("isFirstRevenue", false);
        }
        // Must exist before the loads below, since getPersonalInfoBean and loadRevenueBean both
        // hand back this same object.
        personalInfo = new PersonalInfo(useruuid);
        presenter.loadPersonalInfoData();
        presenter.loadRevenueData();
        presenter.loadTransBalanceData();
    }

    public void onViewClicked(View view) {
        // Tips icons open explanatory dialogs. Rows open CleanListActivity with a type string: 0
        // for not yet settleable, 1 for awaiting settlement and 2 for settled.
        switch (view.getId()) {
            case R.id.iv_tips1:
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("暂时不能结算的收入，分期订单收入发货三天后进入待结算；展会订单收入用户确认收后进入待结算。")
                        .show();
                break;
            case R.id.rl_cant_withdraw:
                Intent intent = new Intent(getActivity(), CleanListActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.iv_tips2:
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("可以进行结算但是还没有结算到商户银行卡的收入")
                        .show();
                break;
            case R.id.rl_tobe_cleaning:

                intent = new Intent(getActivity(), CleanListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.iv_tips3:
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("已经结算到商户银行卡账户的收入")
                        .show();
                break;
            case R.id.rl_cleaning:
                intent = new Intent(getActivity(), CleanListActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.rl_card:
                // A tap before personal data has loaded is ignored.
                if (result == null) {
                    break;
                }
                PersonalInfoBean.ResultBean.ExtendInfoBean extend_info = result.getExtend_info();
                String bankName = result.getExtend_info().getBank_name();
                // An empty or null bank_name goes to BankCardSetActivity for setup; otherwise
                // MyBankActivity opens. Both receive the same six extras from extend_info.
                if (TextUtils.isEmpty(bankName)) {//此时需要去设置
                    intent = new Intent(getActivity(), BankCardSetActivity.class);
                    intent.putExtra("realName", extend_info.getReal_name());
                    intent.putExtra("bankMobile", extend_info.getBank_mobile());
                    intent.putExtra("bankName", extend_info.getBank_name());
                    intent.putExtra("bankCard", extend_info.getBank_card());
                    intent.putExtra("cardId", extend_info.getCard_id());
                    intent.putExtra("bankBranch", extend_info.getBank_branch());
                } else {
                    intent = new Intent(getActivity(), MyBankActivity.class);
                    intent.putExtra("realName", extend_info.getReal_name());
                    intent.putExtra("bankMobile", extend_info.getBank_mobile());
                    intent.putExtra("bankName", extend_info.getBank_name());
                    intent.putExtra("bankCard", extend_info.getBank_card());
                    intent.putExtra("cardId", extend_info.getCard_id());
                    intent.putExtra("bankBranch", extend_info.getBank_branch());
                }
                startActivity(intent);
                break;
            case R.id.tv_history:
                startActivity(new Intent(getActivity(), RevenueManagerActivity.class));
                break;
            case R.id.iv_tips4:
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("为缩短结算周期，结算模块于2018年5月20日进行改版\n" +
                                "\n" +
                                "数据展示：新版页面只展示2018年5月20日开始产生订单的收入数据，此之前收入数据请点击【历史记录】进行查询。\n" +
                                "\n" +
                                "提现方式：2018年5月20日之前产生订单的收入数据点击【历史记录】进入老版本页面查看，仍按照原手动提现方式以及原规则结算\n" +
                                "\n" +
                                "2018年5月20日开始产生订单的收入数据在新页面查看，无需手动提现，分期订单金额将于发货后1-3天内自动结算到您的账户！")
                        .show();
                break;
        }
    }

    @Override
    public void setPresenter(RevenueContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMessage(String error) {
        // Errors from any of the three loads surface only as a toast, since the loading hooks
        // above do nothing.
        MyToastUtils.showToast(error);
    }

    @Override
    public PersonalInfo getPersonalInfoBean() {
        // Returns the instance built in initData, or null if called before initData.
        return personalInfo;
    }

    @Override
    public void showPersonalData(PersonalInfoBean bean) {
        result = bean.getResult();
        String cardId = result.getExtend_info().getCard_id();
        // An empty or null card_id selects the prompt to set up a settlement card; otherwise the
        // hint points to the detail lists.
        if (TextUtils.isEmpty(cardId)) {
            tvText.setText("系统为自动结算，您还未设置结算银行卡，请立即前往设置");
        } else {
            tvText.setText("系统为自动结算，具体结算信息详见各明细");
        }
    }

    @Override
    public Object loadRevenueBean() {
        // Returns the same personalInfo object as getPersonalInfoBean, typed as Object.
        return personalInfo;
    }

    @Override
    public void showRevenueData(GetCountBean.ResultBean bean) {
        // Each count is shown as the yuan sign, a space, then the server string unchanged, so
        // 12.50 becomes ¥ 12.50. A null count leaves that TextView's previous text in place.
        String noCanGetCount = bean.getNoCanGetCount();
        String canGetCount = bean.getCanGetCount();
        String getCount = bean.getGetCount();
        if (noCanGetCount != null) {
            tvCantWithdraw.setText("¥" + "\u0020" + noCanGetCount);
        }
        if (canGetCount != null) {
            tvTobeCleaning.setText("¥" + "\u0020" + canGetCount);
        }
        if (getCount != null) {
            tvCleaning.setText("¥" + "\u0020" + getCount);
        }
    }

    @Override
    public Object getTransBalanceBean() {
        // Builds a new TransBalance from useruuid on every call, unlike the shared personalInfo.
        return new TransBalance(useruuid);
    }

    @Override
    public void showTransBalanceData(TransBalanceBean.ResultBean bean) {
        String withdrawCan = bean.getWithdrawCan();
        // A null withdrawCan keeps the old text. Otherwise the amount is embedded in a reminder
        // sentence, so 30 gives a reminder about 30 yuan not yet withdrawn.
        if (withdrawCan != null) {
            tvOldAmount.setText("您还有"+withdrawCan+"元未提现，请关注账户金额状态及时提现");
        }
        String isShow = bean.getIsShow();
        // Only the exact string 0 hides the history row; any other value leaves its visibility as
        // it was.
        if (isShow.equals("0")) {//不显示
            rlHistory.setVisibility(View.GONE);
        }
        try {
            String date = bean.getDate();
            // Parses the server date as yyyy-MM-dd HH:mm:ss and reformats it as year, month and
            // day with Chinese unit characters, dropping the time. A null or differently shaped
            // date throws and is swallowed, leaving tvOldTime unchanged.
            Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            String format = simpleDateFormat.format(date1);
            tvOldTime.setText(format);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the seven view fields through the ViewBinder's unbind once the fragment's view is
        // destroyed.
        ButterKnife.unbind(this);
    }
}
