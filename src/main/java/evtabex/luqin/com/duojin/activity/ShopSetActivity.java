/*
 * Shows the shop settings layout and loads no data, since initData is empty.
 */
package evtabex.luqin.com.duojin.activity;

import evtabex.luqin.com.duojin.R;

public class ShopSetActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_shopset);
    }

    @Override
    public void initData() {

    }
}
