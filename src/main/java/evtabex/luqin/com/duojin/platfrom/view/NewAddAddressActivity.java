/*
 * Address-entry screen that inflates its layout and binds the name, phone, address and detail
 * views; the only click it handles is the back icon, which closes the screen.
 */
package evtabex.luqin.com.duojin.platfrom.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;

public class NewAddAddressActivity extends BaseActivity {
    TextView tvTitle;
    EditText etName;
    EditText etPhone;
    TextView tvAddress;
    EditText etAddressDetail;
    @Override
    public void initView() {
        setContentView(R.layout.activity_newaddaddress);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Dispatches on the view id, so an id without a case does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
