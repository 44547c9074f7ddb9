/*
 * Settings screen that shows its title and, depending on which bound view was clicked, opens the
 * about or agreement screen or closes.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;

public class SettingActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvCache;

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvTitle.setText("设置");
    }

    /**
     * Dispatches by view id. The clear row, which is also bound to this method, reaches the
     * default branch and does nothing.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }

            case R.id.rl_about: {
                startActivity(new Intent(this, AboutDuojinActivity.class));
                break;
            }
            case R.id.rl_agree: {
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }
}
