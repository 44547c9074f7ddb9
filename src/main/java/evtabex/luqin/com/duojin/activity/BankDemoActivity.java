/*
 * Shows a fixed-title example screen with no data loading; onClick, wired to the back view, closes
 * it.
 */
package evtabex.luqin.com.duojin.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class BankDemoActivity extends BaseActivity {
    TextView tvTitle;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bankdemo);
        ButterKnife.bind(this);
        tvTitle.setText("银行卡信息样例");
    }

    @Override
    public void initData() {

    }

    public void onClick() {
        finish();
    }
}
