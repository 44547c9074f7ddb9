/*
 * Activity whose initView and initData overrides are both empty; opened from the OperationActivity
 * menu.
 */
package evtabex.luqin.com.duojin.operation.view;

import evtabex.luqin.com.duojin.activity.BaseActivity;

/**
 * 商城预览界面
 */
public class PreviewActivity extends BaseActivity {
    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }
}
