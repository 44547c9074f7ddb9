/*
 * Entry screen that routes to MainActivity when DJUser reports a login and to CaptchaLoginActivity
 * otherwise. It then finishes itself, so pressing back does not return to it.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.main.view.MainActivity;

public class StartActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_start);
    }

    @Override
    public void initData() {
        Intent intent;
        if (DJUser.INSTANCE.isLogin()) {
            intent = new Intent(StartActivity.this, MainActivity.class);
        } else {
            intent = new Intent(StartActivity.this, CaptchaLoginActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
