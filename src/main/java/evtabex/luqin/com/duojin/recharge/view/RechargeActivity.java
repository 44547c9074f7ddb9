/*
 * Screen where a member pays the annuity fee through Alipay. On start it loads personal info to
 * show the fee. When the pay button is pressed with the agreement box checked, it reloads personal
 * info with type "recharge", builds an InitMemberAnnuity from the fresh fee and asks the presenter
 * to start an Alipay payment. The signed string from that reply goes to PayTask.payV2 on a new
 * thread. The result comes back through a Handler, which opens the merchant rights screen on
 * success or shows a failure toast.
 */
package evtabex.luqin.com.duojin.recharge.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.activity.DJWebViewActivity;
import evtabex.luqin.com.duojin.bean.PayResult;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.personal.view.MerchantRightsActivity;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.recharge.bean.InitMemberAnnuity;
import evtabex.luqin.com.duojin.recharge.bean.InitPayAliBean;
import evtabex.luqin.com.duojin.recharge.contract.RechargeContract;
import evtabex.luqin.com.duojin.recharge.presenter.RechargePresenter;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.SmoothCheckBox;

public class RechargeActivity extends BaseActivity implements RechargeContract.View {


    /**
     * The what value the pay thread uses to tag the message that carries Alipay's result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_annual_fee)
    TextView tvAnnualFee;
    @BindView(R.id.scb_ali_check)
    SmoothCheckBox scbAliCheck;
    @BindView(R.id.scb_agree)
    SmoothCheckBox scbAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    private RechargeContract.Presenter presenter;
    private String useruuid;
    private PersonalInfo personalInfo;
    private String annuity;
    /**
     * Built only in showPersonalData for a recharge, so getInitPayBean returns null before that.
     */
    private InitMemberAnnuity initMemberAnnuity;

    @Override
    public void initView() {
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter, which is the only thing that assigns the
        // presenter field.
        new RechargePresenter(this);
        scbAliCheck.setChecked(true);
        tvTitle.setText(CommonUtils.getString(R.string.recharge_pay));
        String agree = tvAgree.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(agree);
        // The last four characters are coloured; for a 20-character text the span covers indices
        // 16 up to 20.
        ssb.setSpan(new ForegroundColorSpan(CommonUtils.getColor(R.color.colorTextBlue)), ssb.length() - 4, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        tvAgree.setText(ssb);
    }

    @Override
    public void initData() {
        // Both reads use the same stored key and fall back to an empty string when nothing is
        // stored.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        String member_uuid = SpUtils.INSTANCE.getString("useruuid", "");
        personalInfo = new PersonalInfo(member_uuid);
        // An empty type only displays the fee; showPersonalData starts a payment only for
        // "recharge".
        presenter.loadPersonalData("");
    }

    @OnClick({R.id.iv_back,R.id.tv_agree, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agree:
                DJWebViewActivity.Companion.startWithUrl(DjUrl.appServiceFee, this);
                break;

            case R.id.btn_pay:
                // A payment starts only when the agreement box is checked; otherwise a toast asks
                // the user to agree.
                if (!scbAgree.isChecked()) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.recharge_agree));
                } else {
                    // Reloads personal info so the amount paid is the current annuity rather than
                    // the one shown at start.
                    presenter.loadPersonalData("recharge");
                }
                break;
        }
    }

    @Override
    public void setPresenter(RechargeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMessage(String msg) {
        MyToastUtils.showToast(msg);
    }

    @Override
    public Object getInitPayBean() {
        return initMemberAnnuity;
    }

    @Override
    public void showInitPayData(String type, Object bean) {
        // Only the ali branch acts: it takes the signed order string from the result and starts
        // the Alipay payment.
        if (type.equals(CommonUtils.getString(R.string.ali))) {
            InitPayAliBean aliBean = (InitPayAliBean) bean;
            String signedStr = aliBean.getResult().getSignedStr();
            initPay(signedStr);
        } else if (type.equals(CommonUtils.getString(R.string.wx))) {

        }
    }

    @Override
    public Object getPersonalBean() {
        return personalInfo;
    }

    @Override
    public void showPersonalData(PersonalInfoBean.ResultBean result, String type) {
        // The fee is shown on every call; an annuity of "365" appears as "¥ 365".
        annuity = result.getAnnuity();
        tvAnnualFee.setText("¥ " + annuity);
        if (type.equals("recharge")) {
            // Payway is set to the ali string, and loadInitPayData gets the same string, so the
            // presenter parses the reply as an Alipay bean.
            initMemberAnnuity = new InitMemberAnnuity(useruuid, annuity, "", "", "", CommonUtils.getString(R.string.ali));
            presenter.loadInitPayData(CommonUtils.getString(R.string.ali));
        }
    }

    /**
     * The Handler is created while the activity is constructed, so handleMessage runs on that
     * thread, where the toasts and startActivity calls are made.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToastUtils.showToast("支付成功");
                        // On success it opens the merchant rights screen and finishes this one, so
                        // pressing back does not return here.
                        Intent intent = new Intent(RechargeActivity.this, MerchantRightsActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        MyToastUtils.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void initPay(final String signedStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 blocks until the payment flow ends and returns a map of result fields; the
                // true argument asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(signedStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sends the map back to the handler's thread, tagged with SDK_PAY_FLAG so
                // handleMessage can pick it out.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
