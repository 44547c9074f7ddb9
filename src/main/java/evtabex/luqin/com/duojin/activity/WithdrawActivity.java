/*
 * Lets a seller confirm a withdrawal to the bank card passed in by the caller. initView reads the
 * card details, the available amount, an earnest flag and a list of transaction ids from the
 * Intent extras, and initData shows them. On withdraw, the earnest flag picks the request: the
 * depositCash call for withdrawCan, or the withdrawByIncome call for the listed ids. On success
 * each path shows a toast, posts its own event on AppBus and finishes. The change-card link passes
 * the current card details on to BankCardSetActivity.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.AddProBean;
import evtabex.luqin.com.duojin.bean.EarnestWithDrawBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.EarnestWithDraw;
import evtabex.luqin.com.duojin.postbean.Withdraw;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class WithdrawActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvBankName;
    TextView tvBankCard;
    TextView tvNamePhone;
    /**
     * Only its hint is set, showing withdrawCan; neither request reads its text.
     */
    TextView etPrice;
    TextView tvChange;
    private String useruuid;
    private String token;
    private String realName;
    private String bankMobile;
    private String bankName;
    private String bankCard;
    /**
     * Flag passed as a string; only the exact text "true" selects the depositCash path.
     */
    private String earnest;
    private String withdrawCan;
    /**
     * Transaction ids sent with the income withdrawal.
     */
    private ArrayList<String> tranid_list;

    @Override
    public void initView() {
        setContentView(R.layout.activity_withdaw);
        ButterKnife.bind(this);
        tvTitle.setText("提现");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");

        realName = getIntent().getStringExtra("realName");
        bankMobile = getIntent().getStringExtra("bankMobile");
        bankName = getIntent().getStringExtra("bankName");
        bankCard = getIntent().getStringExtra("bankCard");
        earnest = getIntent().getStringExtra("earnest");
        withdrawCan = getIntent().getStringExtra("withdrawCan");
        tranid_list = getIntent().getStringArrayListExtra("tranid_list");
        Log.e("接收到的集合",tranid_list.toString());
        SpannableStringBuilder ssb = new SpannableStringBuilder("更变银行卡");
        // Colours characters 0 and 1, the first two of the link text, red;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvChange.setText(ssb);

    }

    @Override
    public void initData() {
        tvBankName.setText(bankName);
        tvBankCard.setText(bankCard);
        // Name and phone share one line separated by a space; a missing extra is shown as "null"
        // by string concatenation.
        tvNamePhone.setText(realName + " " + bankMobile);
        etPrice.setHint(" \u00a5" + withdrawCan);


    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                // Passes on the current card details for the next screen to show.
                Intent intent = new Intent(WithdrawActivity.this, BankCardSetActivity.class);
                intent.putExtra("realName", realName);
                intent.putExtra("bankMobile", bankMobile);
                intent.putExtra("bankName", bankName);
                intent.putExtra("bankCard", bankCard);
                startActivity(intent);
                break;
            case R.id.tv_withdraw:
                // Exactly "true" cashes out withdrawCan through depositCash; anything else,
                // including a missing extra, withdraws by income with tranid_list.
                if (earnest != null && earnest != "" && earnest.equals("true")) {
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.depositCash,
                            new EarnestWithDraw(useruuid, withdrawCan), new IModel.ICallback() {
                                @Override
                                public void onResult(String result) {
                                    EarnestWithDrawBean earnestWithDrawBean = JsonUtil.parseJsonToBean(result, EarnestWithDrawBean.class);
                                    String messge = earnestWithDrawBean.getMessage();
                                    if (messge.equals("success")) {
                                        MyToastUtils.showToast("提现成功");
                                        // Screens listening on AppBus learn of this withdrawal
                                        // through "withdrawcomplete"; the income path posts
                                        // "byIncome" instead.
                                        AppBus.getInstance().post("withdrawcomplete");
                                        finish();
                                    } else {
                                        MyToastUtils.showToast(messge);
                                    }
                                }

                                // A network failure shows nothing and the screen stays open, so
                                // the user can press withdraw again.
                                @Override
                                public void onError() {

                                }
                            });
                } else {
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.withdrawByIncome,
                            new Withdraw(useruuid, tranid_list), new IModel.ICallback() {
                                @Override
                                public void onResult(String result) {
                                    AddProBean addProBean = JsonUtil.parseJsonToBean(result, AddProBean.class);
                                    Log.e("addProBean", result);
                                    String messge = addProBean.getMessage();
                                    if (messge.equals("success")) {
                                        MyToastUtils.showToast("提现成功");
                                        AppBus.getInstance().post("byIncome");
                                        finish();
                                    } else {
                                        MyToastUtils.showToast(messge);
                                    }
                                }

                                // As with the other path, a network failure is ignored and the
                                // screen stays open.
                                @Override
                                public void onError() {

                                }
                            });

                }
                break;
        }
    }
}
