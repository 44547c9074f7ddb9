/*
 * Shows the merchant's deposit screen. initView binds the views, registers on the app bus and
 * hides the withdraw row for clerk logins. initData then calls refresh, which fetches personal
 * info and fills in the avatar, nickname and deposit amount. Strings posted on the bus trigger
 * another refresh after a withdrawal, or close the screen after a recharge. onClick routes each
 * tapped view by id, and for withdrawal the cached extend_info decides between bank-card setup and
 * WithdrawActivity.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class EarnestMoneyActivity extends BaseActivity {


    TextView tvTitle;
    ImageView ivIcon;
    TextView tvName;
    TextView tvPrice;
    RelativeLayout rlWithdraw;

    /**
     * Read once in initView with an empty-string default, so a missing key sends an empty uuid in
     * every request.
     */
    private String useruuid;
    private PersonalInfoBean personalInfoBean;
    /**
     * Set only by a parse whose message is "success", and null until then; the withdraw branch in
     * onClick refuses to act while it is null.
     */
    private PersonalInfoBean.ResultBean.ExtendInfoBean extend_info;

    @Override
    public void initView() {
        setContentView(R.layout.activity_earnestmoney);
        // Binding must follow setContentView so the lookups find this layout's views; the next
        // lines already dereference tvTitle and rlWithdraw.
        ButterKnife.bind(this);
        // Registering here is what lets setContents receive posted strings; onDestroy unregisters
        // it again.
        AppBus.getInstance().register(this);
        tvTitle.setText("保证金");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // A non-empty clerkuuid marks a clerk login; a missing key yields "" and leaves the
        // withdraw row visible.
        if (!SpUtils.INSTANCE.getString("clerkuuid", "").equals("")) {
            //店员身份就隐藏提现
            rlWithdraw.setVisibility(View.GONE);
        } else {
            rlWithdraw.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        refresh();
    }

    /**
     * Bus handler that compares the posted string with two fixed event names; any other string is
     * ignored.
     */
    @Subscribe()
    public void setContents(String content) {
        if (content.equals("withdrawcomplete")) {
            // Fetches personal info again so the displayed deposit amount is reloaded from the
            // server.
            refresh();
        } else if (content.equals("rechargecomplete")) {
            //充值成功
            finish();
        }
    }

    /**
     * Posts PersonalInfo(useruuid) to the base URL plus the getPersonalInfo path and hands the
     * reply to parseJson; onError does nothing, so on failure the screen keeps whatever it last
     * showed.
     */
    private void refresh() {
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo, new PersonalInfo(useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String content) {
                parseJson(content);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void parseJson(String content) {
        // The parsed bean is stored even when the message is not "success", but extend_info and
        // the views change only on success, so a failed refresh keeps the previous card info.
        personalInfoBean = JsonUtil.parseJsonToBean(content, PersonalInfoBean.class);
        if (personalInfoBean.getMessage().equals("success")) {
            PersonalInfoBean.ResultBean.MemberInfoBean member_info = personalInfoBean.getResult().getMember_info();
            extend_info = personalInfoBean.getResult().getExtend_info();
            CommonUtils.LoadImg(this, member_info.getHead_img(), ivIcon);
            tvName.setText(member_info.getNick_name());
            // The amount gets a yuan sign and a space in front; for example, a deposit_amount of
            // 500 is shown as "¥ 500".
            tvPrice.setText("¥ " + personalInfoBean.getResult().getDeposit_amount());
        } else {
            MyToastUtils.showToast(personalInfoBean.getMessage());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_tipes:
                new MaterialDialog.Builder(this)
                        .title("保证金说明")
                        .content("保证金充值后,会在本月立即生效。保证金会在商户解除与朵金合作之后全额退还")
                        .negativeText("我知道了")
                        .show();

                break;
            case R.id.rl_detail:
                //保证金明细页面
                startActivity(new Intent(this, EarnestMoneyDetailActivity.class));
                break;
            case R.id.rl_withdraw:
                // Ignores a tap that comes before the first successful load.
                if (extend_info == null || personalInfoBean.getResult() == null) {
                    break;
                }
                String bank_name = extend_info.getBank_name();
                // A null bank_name always leads to BankCardSetActivity; only the toast differs.
                // With no card_id, no card has been bound yet. With a card_id present, the bound
                // card does not match the merchant's verification info.
                if (bank_name == null) {
                    if (extend_info.getCard_id() == null) {
                        //没有绑定过银行卡就去绑定
                        MyToastUtils.showToast("请设置提现银行卡信息");
                    } else {
                        //银行卡不吻合冲重新绑定
                        MyToastUtils.showToast("银行卡信息于商户认证信息不一致,请重新绑定银行卡");
                    }
                    startActivity(new Intent(this, BankCardSetActivity.class));
                } else {
                    Intent intent = new Intent(this, WithdrawActivity.class);
                    intent.putExtra("realName", bank_name);
                    // The bank fields come from extend_info, and the deposit amount is read from
                    // the cached result at tap time; earnest is the string "true", not a boolean
                    // extra, so the receiver has to read it as a string.
                    intent.putExtra("earnest", "true");
                    intent.putExtra("bankMobile", extend_info.getBank_mobile());
                    intent.putExtra("bankName", extend_info.getBank_name());
                    intent.putExtra("bankCard", extend_info.getBank_card());
                    intent.putExtra("withdrawCan", personalInfoBean.getResult().getDeposit_amount());
                    // WithdrawActivity reads this list on open; a deposit withdrawal has no income records.
                    intent.putStringArrayListExtra("tranid_list", new ArrayList<String>());
                    startActivity(intent);
                }
                break;
            case R.id.rl_recharge:
                //保证金充值页面
                startActivity(new Intent(this, EarnestMoneyRechargeActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer delivers events to a
        // destroyed activity.
        AppBus.getInstance().unregister(this);
    }
}
