/*
 * Displays three balance figures and opens the bank-card, withdrawal, details and withdrawal-list
 * screens. initView binds the views, reads useruuid, token and clerkuuid from SpUtils, and hides
 * the settings row and the withdraw button when clerkuuid is non-empty. refresh sends two
 * independent requests: one fills the amount views and withdrawCan, and the other caches the bank
 * fields. refresh runs from initData and again from onResume. onClick(View) reads those cached
 * fields, so what it passes on depends on which responses have arrived by the time of the tap.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.bean.TransBalanceBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.postbean.TransBalance;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class RevenueManagerActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvWithdrawNumber;
    TextView tvWithdraw;
    TextView tvTemporaryNumber;
    TextView tvTodayNumber;
    RelativeLayout rlSetting;

    private String token;
    private String useruuid;
    /**
     * Holds the raw withdrawable amount string from the last successful balance response. It is
     * null until one arrives and is passed unchanged to the withdrawal screen.
     */
    private String withdrawCan;
    private String clerkuuid;
    private String realName;
    private String bankMobile;
    private String bankName;
    /**
     * bankCard chooses between the card setup and card display screens, while cardId decides
     * whether the withdraw button proceeds. Both start as null.
     */
    private String bankCard;
    private PersonalInfoBean.ResultBean.ExtendInfoBean extendInfo;
    private String cardId;
    private String bank_branch;


    @Override
    public void initView() {
        setContentView(R.layout.activity_revenuemanager);
        ButterKnife.bind(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        tvTitle.setText("历史记录");
        Intent intent = getIntent();
        // This value from the intent is replaced as soon as the personal-info response arrives.
        // The bank fields are filled only from that response and never from this extra.
        extendInfo = (PersonalInfoBean.ResultBean.ExtendInfoBean) intent.getSerializableExtra("bean");
        clerkuuid = SpUtils.INSTANCE.getString("clerkuuid", "");

        // Any stored clerkuuid other than the empty default hides both the card settings row and
        // the withdraw button; an empty one shows both.
        if (!clerkuuid.equals("")) {
            //非空， 隐藏
            rlSetting.setVisibility(View.GONE);
            tvWithdraw.setVisibility(View.GONE);
        } else {
            rlSetting.setVisibility(View.VISIBLE);
            tvWithdraw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

        refresh();

    }

    private void refresh() {
        //刷新用户余额信息
        DuojinApplication.getModel().getData(
                URLConstant.BaseURL() + DjUrl.getTransBalance,
                new TransBalance(useruuid),
                new IModel.ICallback() {
                    @Override
                    public void onResult(String json) {

                        parserJson(json);
                    }

                    @Override
                    public void onError() {

                    }
                });

        // When extendInfo comes back null, the bank fields keep whatever the previous refresh set.
        // This differs from the branch where bankCard is null, which clears them all.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo, new PersonalInfo(useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String json) {

                PersonalInfoBean personalInfoBean = JsonUtil.parseJsonToBean(json, PersonalInfoBean.class);
                extendInfo = personalInfoBean.getResult().getExtend_info();
                //获取银行卡信息
                if (extendInfo != null) {
                    bankCard = extendInfo.getBank_card();
                    // The bank fields are copied when a card number is present. Otherwise they
                    // are cleared. bankCard being null later chooses the card setup
                    // screen.
                    if (bankCard != null) {
                        bankName = extendInfo.getBank_name();
                        realName = extendInfo.getReal_name();
                        bankMobile = extendInfo.getBank_mobile();
                        cardId = extendInfo.getCard_id();
                        bank_branch = extendInfo.getBank_branch();

                    } else {
                        bankName = null;
                        realName = null;
                        bankMobile = null;
                        cardId = null;
                        bank_branch = null;
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a card bound, or a withdrawal made, on a screen
        // opened from here.
        refresh();


    }


    private void parserJson(String json) {
        TransBalanceBean transBalanceBean = JsonUtil.parseJsonToBean(json, TransBalanceBean.class);
        if (transBalanceBean.getMessage().equals("success")) {
            TransBalanceBean.ResultBean result = transBalanceBean.getResult();
            withdrawCan = result.getWithdrawCan();//可提现
            // The check covers a response that arrives after onDestroy has unbound the views.
            // withdrawCan is still stored before the method returns.
            if (tvWithdrawNumber == null) {
                return;
            }
            // Amounts are shown exactly as received with a yen sign in front; for example, a
            // withdrawCan of "12.50" displays as ¥12.50.
            tvWithdrawNumber.setText("¥" + withdrawCan);
            tvTemporaryNumber.setText("¥" + result.getWithdrawCannot());
            tvTodayNumber.setText("¥" + result.getWithdrawHas());
        } else {
            MyToastUtils.showToast(transBalanceBean.getMessage());
        }
    }

    public void onClick(View view) {

        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_approve:
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("用户购买成功。如订单无需经平台，则商户发货后该笔订单收入“可提现”；如订单需经平台，则平台发货后该笔订单收入“可提现”")
                        .show();

                break;
            case R.id.iv_temporary:

                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("用户购买成功。如订单无需经平台，则商户发货前该笔订单收入“暂不可提现”；如订单需经平台，则平台发货前该笔订单收入暂不可提现；如订单发生退款申请，则该笔订单收入“暂不可提现”")
                        .show();
                break;

            case R.id.iv_today:

                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("提现处理中以及已提现到银行卡的金额")
                        .show();
                break;

            case R.id.rl_setting:
                // bankCard is null only at start or after the clearing branch, and in both cases
                // every other bank field is null too. So the setup screen receives null for each
                // of these extras.
                if (bankCard == null) {
                    intent = new Intent(this, BankCardSetActivity.class);
                } else {
                    intent = new Intent(this, MyBankActivity.class);
                }

                intent.putExtra("realName", realName);
                intent.putExtra("bankMobile", bankMobile);
                intent.putExtra("bankName", bankName);
                intent.putExtra("bankCard", bankCard);
                intent.putExtra("cardId", cardId);
                intent.putExtra("bankBranch", bank_branch);
                startActivity(intent);
                break;

            case R.id.rl_detalis:
                startActivity(new Intent(this, BusinessDetailsActivity.class));

                break;

            case R.id.tv_withdraw:

                // Withdrawal depends on cardId rather than bankCard. A card on file without a
                // cardId still sends the user to the setup screen, after a toast.
                if (cardId != null) {
                    intent = new Intent(this, SelectWithdrawActivity.class);
                    intent.putExtra("realName", realName);
                    intent.putExtra("bankMobile", bankMobile);
                    intent.putExtra("bankName", bankName);
                    intent.putExtra("bankCard", bankCard);
                    intent.putExtra("withdrawCan", withdrawCan);
                    startActivity(intent);

                } else {
                    MyToastUtils.showToast("请重新绑定您的银行卡信息");
                    intent = new Intent(this, BankCardSetActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_tixian:

                startActivity(new Intent(this, WithdrawListActivity.class));

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * This is bound to the back image together with onClick(View), so a back tap reaches both
     * methods.
     */
    public void onClick() {
        finish();
    }
}
