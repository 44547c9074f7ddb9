/*
 * Shows the activity_theirshop layout; initData loads nothing, so the screen only displays that
 * layout.
 */
package evtabex.luqin.com.duojin.activity;

import evtabex.luqin.com.duojin.R;

public class TheirShopActivity extends BaseActivity {


    @Override
    public void initView() {
        setContentView(R.layout.activity_theirshop);
    }

    @Override
    public void initData() {

    }

}
