/*
 * Screen that only inflates its layout; initData does no work.
 */
package evtabex.luqin.com.duojin.platfrom.view;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;

public class SelectAddressActivity extends BaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_platfromaddress);
    }

    @Override
    public void initData() {

    }
}
