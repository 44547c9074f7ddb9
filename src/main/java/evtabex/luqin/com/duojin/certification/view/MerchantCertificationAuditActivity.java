/*
 * Shows a fixed under-review screen. initView sets the layout, binds the views and sets a fixed
 * title, and the bound click closes the screen.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;

/**
 * 审核中
 */

public class MerchantCertificationAuditActivity extends BaseActivity {

    TextView tvTitle;

    @Override
    public void initView() {
        setContentView(R.layout.activity_merchant_certification_audit);
        ButterKnife.bind(this);
        tvTitle.setText("审核中");
    }

    @Override
    public void initData() {

    }

    public void onViewClicked() {
        finish();
    }
}
