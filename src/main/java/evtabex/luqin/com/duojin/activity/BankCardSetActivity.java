/*
 * Lets the user enter withdrawal bank card details, get an SMS code and save them to the server.
 * initView binds views and pre-fills them from intent extras. initData loads the bank list into
 * data, which the bank picker later reads. onClick dispatches by view id. The captcha path starts
 * a 60-second countdown on a background thread that reports through handler. onDestroy stops that
 * thread and drops its pending messages. Saving posts all seven form values and finishes the
 * activity only on a success reply.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.SinglePicker;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.DeleteProBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.SaveExtend;
import evtabex.luqin.com.duojin.postbean.SendMobileCode;
import evtabex.luqin.com.duojin.revenue.bean.BankBean;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GoodsCategory;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class BankCardSetActivity extends BaseActivity {
    TextView tvTitle;
    EditText etRealname;
    EditText etPhone;
    TextView tvBankName;
    EditText etBranchName;
    EditText etBankaccount;
    TextView tvLookdemo;
    /**
     * Typed as TextView to match the binder's cast; initView disables it together with the name
     * field when a cardId extra is present.
     */
    TextView etIdCard;
    TextView tvCaptcha;
    EditText etCaptcha;
    private String useruuid;
    private String token;
    private String realName;
    private String bankMobile;
    private String bankBranch;
    private String cardId;
    /**
     * Filled by initData. Each element becomes one entry in data, with the entry's id equal to its
     * position in this list.
     */
    private List<BankBean.ResultBean.BankListBean> bank_list;
    /**
     * Volatile so the countdown thread sees the value onDestroy writes on the main thread; once it
     * is true, the loop returns at its next check.
     */
    volatile boolean stopThread = false;
    @Override
    public void initView() {
        setContentView(R.layout.activity_bankcardset);
        ButterKnife.bind(this);
        tvTitle.setText("更变提现银行卡");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        realName = getIntent().getStringExtra("realName");
        bankMobile = getIntent().getStringExtra("bankMobile");
        bankBranch = getIntent().getStringExtra("bankBranch");
        // Bank name and card number are pre-filled only when the change extra equals the string
        // true. The other extras are copied into their fields regardless, and a missing extra
        // gives a null text.
        if (getIntent().getStringExtra("change") != null) {
            if (getIntent().getStringExtra("change").equals("true")) {
                tvBankName.setText(getIntent().getStringExtra("bankName"));
                etBankaccount.setText(getIntent().getStringExtra("bankCard"));
            }
        }
        cardId = getIntent().getStringExtra("cardId");
        // A present cardId locks the name and ID fields, so only the phone and bank details stay
        // editable.
        if (cardId != null) {
            etRealname.setEnabled(false);
            etIdCard.setEnabled(false);
        }
        etRealname.setText(realName);
        etPhone.setText(bankMobile);
        etIdCard.setText(cardId);
        etBranchName.setText(bankBranch);
        SpannableStringBuilder style = new SpannableStringBuilder(tvLookdemo.getText().toString());
        // Colors characters 24 to 28 of the layout-supplied text; setSpan throws if that text is
        // shorter than 29 characters.
        style.setSpan(new ForegroundColorSpan(CommonUtils.getColor(R.color.colorTextBlue)), 24, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLookdemo.setText(style);

    }

    @Override
    public void initData() {
        // Fetches the bank list once per activity creation with an empty Object as the request
        // body; errors are ignored and data simply stays empty.
        DuojinApplication.getModel().getData(DjUrl.finance_url + DjUrl.findBankList, new Object(), new IModel.ICallback() {
            @Override
            public void onError() {

            }

            @Override
            public void onResult(String resultBackPay) {
                BankBean bean = JsonUtil.parseJsonToBean(resultBackPay, BankBean.class);
                // On success each bank name is appended to data; for example, three banks give
                // entries with ids 0, 1 and 2. On failure the server message is shown as a toast
                // and data is unchanged.
                if (CommonUtils.isSuccess(bean.getMessage())) {
                    bank_list = bean.getResult().getBank_list();
                    for (int i = 0; i < bank_list.size(); i++) {
                        data.add(new GoodsCategory(i, bank_list.get(i).getBank_name() + ""));
                    }
                } else {
                    MyToastUtils.showToast(bean.getMessage());
                }

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_lookdemo:
                startActivity(new Intent(this, BankDemoActivity.class));
                break;
            case R.id.tv_save:
                // These locals shadow the fields with the same names, so the request sends what is
                // on screen now, not the intent extras.
                String realName = etRealname.getText().toString();
                String bankName = tvBankName.getText().toString();
                String bankBranch = etBranchName.getText().toString();
                String bankCard = etBankaccount.getText().toString();
                String mobile = etPhone.getText().toString();
                String mobileCode = etCaptcha.getText().toString();
                String cardId = etIdCard.getText().toString();
                // All seven values must be non-empty; text made only of spaces still passes this
                // check.
                if (realName.isEmpty()  || bankName.isEmpty() || bankCard.isEmpty() || mobile.isEmpty() || mobileCode.isEmpty()
                        ||  cardId.isEmpty() || bankBranch.isEmpty()) {
                    new MaterialDialog.Builder(this).title("提示").content("请填写完整信息").show();
                    return;
                }

                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.saveExtendInfo, new SaveExtend(useruuid, realName, mobile, bankName, bankBranch, bankCard, mobileCode, cardId), new IModel.ICallback() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResult(String resultBackPay) {
                        DeleteProBean bean = JsonUtil.parseJsonToBean(resultBackPay, DeleteProBean.class);
                        String message = bean.getMessage();
                        // Only the exact message success counts. AppBus then posts withdraw to its
                        // subscribers and the activity closes. Any other message is shown as a
                        // toast and the screen stays open.
                        if (message.equals("success")) {
                            MyToastUtils.showToast("设置成功");
                            AppBus.getInstance().post("withdraw");
                             BankCardSetActivity.this.finish();
                        }
                        else {
                            MyToastUtils.showToast(message);
                        }

                    }
                });

                break;
            case R.id.rl_select_bank:
                // The picker reads data as initData has filled it so far, so before the bank list
                // arrives it opens with whatever data holds. Picking an item only changes the bank
                // name label.
                SinglePicker<GoodsCategory> picker = new SinglePicker<>(this, data);
                picker.setCanceledOnTouchOutside(false);
                picker.setSelectedIndex(0);
                picker.setCycleDisable(false);
                picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<GoodsCategory>() {
                    @Override
                    public void onItemPicked(int index, GoodsCategory item) {
                        tvBankName.setText(item.getName());
                    }
                });
                picker.show();
                break;
            case R.id.tv_captcha:
                // The phone is validated first, so an invalid number neither disables the button
                // nor sends a code.
                if (!CommonUtils.verificationPhone(etPhone.getText().toString())) {
                    new MaterialDialog.Builder(this).title("提示").content("请输入正确的手机号").show();
                    return;
                }
                // The countdown starts before the request is sent and runs whatever the reply is,
                // since both callbacks do nothing.
                setButton();
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.sendMobileCode, new SendMobileCode(etPhone.getText().toString()), new IModel.ICallback() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResult(String resultBackPay) {
                    }
                });

                break;
        }
    }


    /**
     * Makes the code button unclickable and starts a thread that posts countdown values 60 down to
     * 1, one per second, to handler. handler makes the button clickable again when it receives 1.
     */
    private void setButton() {
        tvCaptcha.setClickable(false);

        Thread thread = new Thread() {
            @Override
            public void run() {
                for (int i = 60; i > 0; i--) {
                    if (stopThread) {
                        return;
                    }
                    // Because the thread sleeps before sending, the first message carries 60 after
                    // one second and the last carries 1 after sixty seconds.
                    SystemClock.sleep(1000);
                    // 发消息
                    Message msg = new Message();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("countdown", i);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }
        };
        thread.start();
    }

    /**
     * Runs on the main thread, so it is the only place the countdown changes the view. Each value
     * is shown with an s suffix, and 1 is replaced at once by the original button label.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            int countdown = bundle.getInt("countdown");
            tvCaptcha.setText(countdown + "s");
            if (countdown == 1) {
                tvCaptcha.setClickable(true);
                tvCaptcha.setText("获取验证码");
            }
        }
    };

    private List<GoodsCategory> data = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // Setting the flag ends the thread's loop, and removing queued messages stops handler from
        // touching the views of a destroyed activity.
        stopThread = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
