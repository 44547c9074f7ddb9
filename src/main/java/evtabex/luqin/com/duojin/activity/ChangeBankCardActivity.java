/*
 * Withdrawal bank card settings screen. initView inflates the layout and binds the views, then
 * sets the title, which requires tvTitle to be bound first; a tap on the back view closes the
 * screen.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

/**
 *  提现银行卡设置
 * **/
public class ChangeBankCardActivity extends BaseActivity {
    TextView tvTitle;
    @Override
    public void initView() {
        setContentView(R.layout.activity_changebankcard);
        ButterKnife.bind(this);
        tvTitle.setText("提现银行卡设置");
    }

    @Override
    public void initData() {

    }
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_changebankcard:

                break;
        }
    }

}
