/*
 * Shows the activity_editemployee layout and nothing else: no views are bound, and initData is
 * empty, so nothing is loaded.
 */
package evtabex.luqin.com.duojin.activity;

import evtabex.luqin.com.duojin.R;

public class EditEmpLoyeeActivity extends BaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_editemployee);
    }

    @Override
    public void initData() {

    }
}
