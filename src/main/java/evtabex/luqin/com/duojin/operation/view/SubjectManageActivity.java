/*
 * Activity whose initView and initData overrides are both empty; opened from OperationActivity.
 */
package evtabex.luqin.com.duojin.operation.view;

import evtabex.luqin.com.duojin.activity.BaseActivity;

public class SubjectManageActivity extends BaseActivity {
    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }
}
