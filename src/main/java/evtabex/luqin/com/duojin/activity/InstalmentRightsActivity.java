/*
 * Shows a user's instalment entitlements: avatar, nickname, deposit amount, loan limits and a
 * status line whose text, colour and visibility depend on the account's auth status. initView
 * inflates the layout, binds views, and reads the image URL from the intent and the user id from
 * shared preferences. initData then loads the avatar and requests personal info, whose JSON
 * response parseJson turns into text. Clicks arrive through onClick from the binder and open the
 * deposit screen or an explanation dialog, or close the screen.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class InstalmentRightsActivity extends BaseActivity {

    private String useruuid;
    private ForegroundColorSpan blueSpan;
    private String img;
    private String monthlyLoanAmount;
    private String storeMaxLoan;
    private String userMaxLoan;
    private int trialCount;
    private String singleMaxLoan;

    @Override
    public void initView() {
        setContentView(R.layout.activity_instalmentright);
        // Must run after setContentView so the binder can find the views; every view field is null
        // before this call.
        ButterKnife.bind(this);
        img = getIntent().getStringExtra("img");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // Created once here and reused by each status branch in parseJson, so initView must run
        // before a response is parsed.
        blueSpan = new ForegroundColorSpan(Color.parseColor("#00BBF8"));
        tvTitle.setText("分期权益");
    }

    @Override
    public void initData() {
        // The suffix is appended to the URL passed in the intent extra "img".
        GlideImageLoader.loadCirImg(this, img + "-dj3", ivUsericon);
        //个人信息
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo,
                new PersonalInfo(useruuid), new IModel.ICallback() {
                    @Override
                    public void onResult(String response) {
                        parseJson(response);
                    }

                    // A failed request shows no message and leaves every view as initView set it.
                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Fills the views from a personal-info response; any message other than "success" is only
     * shown as a toast.
     */
    private void parseJson(String response) {
        PersonalInfoBean bean = JsonUtil.parseJsonToBean(response, PersonalInfoBean.class);
        if (bean.getMessage().equals("success")) {
            tvUsername.setText(bean.getResult().getMember_info().getNick_name());
            /******************************************认证显示******************************************/
            String level_ico = bean.getResult().getMember_info().getLevel_ico();
            // Only a non-empty level icon URL is loaded; otherwise ivShopauth is left untouched.
            if (level_ico != null && !level_ico.isEmpty()) {
                GlideImageLoader.loadImgNona(this, level_ico, ivShopauth);
            }
            //分期保证金
            tvPrice.setText(" ¥ " + bean.getResult().getDeposit_amount() + " >");
            //获取分期所有数据

            monthlyLoanAmount = bean.getResult().getN1();
            // n2 and n3 feed the limit line, n4 and n5 the trial line, and n1 the monthly line; n4
            // is held as an int, the others as strings.
            storeMaxLoan = bean.getResult().getN2();
            userMaxLoan = bean.getResult().getN3();
            trialCount = bean.getResult().getN4();
            singleMaxLoan = bean.getResult().getN5();

            //设置文字
            //●  店铺客户单笔最大贷款额度45万元，单个用户最大贷款额度25万元
            tvTwo.setText("● 店铺客户单笔最大贷款额度" + storeMaxLoan
                    + "万元，单个用户最大贷款额度" + userMaxLoan + "万元");
            //●  体验期：免保证金可使用分期10笔，单笔最高2500元贷款额度
            tvThree.setText("● 体验期：免保证金可使用分期" + trialCount
                    + "笔，单笔最高" + singleMaxLoan + "元贷款额度");
            //● 每月店铺贷款额度：店铺每月分期贷款额度=123
            tvFour.setText("● 每月店铺贷款额度：店铺每月分期贷款额度=" + monthlyLoanAmount);
            //展示与隐藏
            String auth_status = bean.getResult().getAuth_status();

            // Each branch handles one auth_status value. Values 1, 4, 5 and 6 keep the status row
            // and colour part of its text. Value 3 and any unlisted value hide rlEarnesmoney, and
            // 7 hides it together with several other views.
            if (auth_status.equals("1")) {
                //交纳保证金提高贷款额度
                tvEarnesmoneyStatus.setText("本月剩余贷款额度：" + bean.getResult().getAmount_left() + "元，交纳保证金提高贷款额度");
                SpannableStringBuilder smalll = new SpannableStringBuilder(tvEarnesmoneyStatus.getText().toString());
                int length = String.valueOf(bean.getResult().getAmount_left()).length();
                // The prefix "本月剩余贷款额度：" is 9 chars, then come the amount and "元，" (2 chars), so
                // 11 + length starts "交纳保证金" and 16 + length ends it; an amount_left of 5000 gives
                // length 4 and a span from 15 to 20.
                smalll.setSpan(blueSpan, 11 + length, 16 + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvEarnesmoneyStatus.setText(smalll);
            } else if (auth_status.equals("3")) {
                rlEarnesmoney.setVisibility(View.GONE);
            } else if (auth_status.equals("4")) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setBackgroundResource(R.drawable.shiyongqi);
                //分期体验剩余笔数3笔，立即交纳保证金正式使用分期服务
                tvEarnesmoneyStatus.setText("分期体验剩余笔数：" + bean.getResult().getTry_left() + "笔，立即交纳保证金正式使用分期服务");
                // In this state only tvFour is greyed; statuses 5 and 6 grey all four bullet
                // lines.
                tvFour.setTextColor(Color.parseColor("#dcdcdc"));
                SpannableStringBuilder smalll = new SpannableStringBuilder(tvEarnesmoneyStatus.getText().toString());
                // The prefix "分期体验剩余笔数：" is 9 chars; with a one-digit try_left followed by "笔，",
                // the phrase "立即交纳保证金" spans 12 to 19. The end becomes 20 when trialCount is 10 or
                // more.
                if (trialCount >= 10) {
                    smalll.setSpan(blueSpan, 12, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//修改状态显示的颜色
                } else {
                    smalll.setSpan(blueSpan, 12, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//修改状态显示的颜色
                }
                tvEarnesmoneyStatus.setText(smalll);
            } else if (auth_status.equals("5")) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setBackgroundResource(R.drawable.tingyong);
                tvOne.setTextColor(Color.parseColor("#dcdcdc"));
                tvTwo.setTextColor(Color.parseColor("#dcdcdc"));
                tvThree.setTextColor(Color.parseColor("#dcdcdc"));
                tvFour.setTextColor(Color.parseColor("#dcdcdc"));
                //分期体验已结束，立即缴纳保证金继续使用分期服务
                tvEarnesmoneyStatus.setText("分期体验已结束，立即缴纳保证金继续使用分期服务");
                SpannableStringBuilder smalll = new SpannableStringBuilder(tvEarnesmoneyStatus.getText().toString());
                // "分期体验已结束，" is 8 chars, so 8 to 15 covers the seven chars "立即缴纳保证金".
                smalll.setSpan(blueSpan, 8, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//修改状态显示的颜色
                tvEarnesmoneyStatus.setText(smalll);

            } else if (auth_status.equals("6")) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setBackgroundResource(R.drawable.tingyong);
                tvOne.setTextColor(Color.parseColor("#dcdcdc"));
                tvTwo.setTextColor(Color.parseColor("#dcdcdc"));
                tvThree.setTextColor(Color.parseColor("#dcdcdc"));
                tvFour.setTextColor(Color.parseColor("#dcdcdc"));
                //保证金金额≤100元，分期服务暂停，立即交纳保证金恢复服务
                tvEarnesmoneyStatus.setText("保证金金额≤" + bean.getResult().getDeposit_limit() + "元，分期服务暂停，立即交纳保证金恢复服务");
                int length = String.valueOf(bean.getResult().getDeposit_limit()).length();
                SpannableStringBuilder smalll = new SpannableStringBuilder(tvEarnesmoneyStatus.getText().toString());
                // "保证金金额≤" is 6 chars and "元，分期服务暂停，" is 9, so "立即" starts at 15 + length and 17 +
                // length to 22 + length covers "交纳保证金"; a deposit_limit of 100 gives 20 to 25.
                smalll.setSpan(blueSpan, 17 + length, 22 + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//修改状态显示的颜色
                tvEarnesmoneyStatus.setText(smalll);
            } else if (auth_status.equals("7")) {
                // Status 7 hides the deposit row, the price, tvThree, tvFour and llText together.
                rlEarnesmoney.setVisibility(View.GONE);
                tvThree.setVisibility(View.GONE);
                tvFour.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                llText.setVisibility(View.GONE);
            } else {
                rlEarnesmoney.setVisibility(View.GONE);
            }
        } else {
            MyToastUtils.showToast(bean.getMessage());
        }
    }

    /**
     * Called by the binder's debounced listeners for the four wired ids; any other id reaches
     * default and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_earnesmoney:
            // The deposit row and the price text both open EarnestMoneyActivity.
            case R.id.tv_price:
                //交纳保证金页面
                startActivity(new Intent(this, EarnestMoneyActivity.class));
                break;
            // Shows a titled dialog with the deposit explanation and no action buttons.
            case R.id.iv_tipes:
                //弹出框
                new MaterialDialog.Builder(this).title("保证金说明")
                        .content("保证金充值后,会在本月立即生效。保证金会在商户解除与禾木合作之后全额退还")
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Package-private so the binder in the same package can assign them in bind and clear them in
     * unbind; they stay null until ButterKnife.bind runs in initView.
     */
    TextView tvTitle;
    ImageView ivUsericon;
    TextView tvUsername;
    ImageView ivShopauth;
    TextView tvPrice;
    TextView tvEarnesmoneyStatus;
    RelativeLayout rlEarnesmoney;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    TextView tvFour;
    ImageView ivStatus;
    TextView tv1;
    ImageView ivTipes;
    RelativeLayout llText;
}
