/*
 * Shows the merchant certification terms with an agreement toggle and opens
 * MerchantCertificationActivity only while consent is true. onViewClicked handles every bound
 * click, switching on the clicked view's id.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.activity.DJWebViewActivity;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.MyToastUtils;

/**
 * 商户入驻说明
 */

public class MerchantCertificationExplainActivity extends BaseActivity {


    TextView tvTitle;
    TextView tvTips;
    ImageView ivConsent;
    /**
     * Starts as true, so the user can go on without touching the toggle; each ivConsent click
     * inverts it.
     */
    private Boolean consent = true;

    @Override
    public void initView() {
        setContentView(R.layout.activity_merchant_certification_explain);
        ButterKnife.bind(this);
        tvTitle.setText("商户认证");
        SpannableStringBuilder builders;
        String keyStrs = "我已阅读并同意《分期服务开通协议》、《代销合作协议》";
        builders = new SpannableStringBuilder(keyStrs);
        // Colors characters 7 to 26, which run from the first opening title bracket to the end of
        // the 26-character string, so only the leading seven-character phrase keeps the default
        // color.
        builders.setSpan(new ForegroundColorSpan(CommonUtils.getColor(R.color.colorTextBlue)), 7, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(builders);
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tips:
                String url = "https://wap.shop.example/personal/applyinfoNewAgreement.html";
                DJWebViewActivity.Companion.startWithUrl(url,this);
                break;
            case R.id.iv_consent:
                // The drawable is picked from the value before it flips: true gives weixuanzhong
                // and false gives xuanzhong, and only then is consent inverted.
                int consentId = consent ? R.drawable.weixuanzhong : R.drawable.xuanzhong;
                ivConsent.setBackgroundResource(consentId);
                consent = !consent;
                break;
            case R.id.tv_ok:
                if (consent) {
                    // Finishing after the start removes this screen from the back stack, so going
                    // back from the application does not return here.
                    startActivity(new Intent(MerchantCertificationExplainActivity.this,MerchantCertificationActivity.class));
                    finish();
                } else {
                    MyToastUtils.showToast("请阅读并同意《分期服务开通协议》、《代销合作协议》");
                }
                break;
            default:
                break;
        }
    }


}
