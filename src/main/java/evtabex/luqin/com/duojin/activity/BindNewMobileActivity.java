/*
 * Lets the user replace the account's phone number. A valid number plus a tap on the captcha view
 * requests a code from the server and starts a 60-second countdown on that view. Tapping next
 * sends the stored user id, the typed code and the number to the modify endpoint. The countdown
 * runs on a background thread that posts one message per second to a main-thread Handler, and the
 * Handler rewrites the captcha view. onDestroy ends the countdown with a shared volatile flag and
 * then drops any queued messages.
 */
package evtabex.luqin.com.duojin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.DelClerkBean;
import evtabex.luqin.com.duojin.bean.SendMobileCodeBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.BindNewMobile;
import evtabex.luqin.com.duojin.postbean.SendMobileCode;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class BindNewMobileActivity extends BaseActivity {


    TextView tvTitle;
    EditText etPhone;
    TextView tvCaptcha;
    EditText etCaptcha;
    private String mobileCode;

    private String useruuid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bindnewmobile);
        ButterKnife.bind(this);
        tvTitle.setText("绑定新手机号");
        // The user id comes from shared preferences and defaults to "" when absent. It is sent
        // unchanged as the account identifier in the modify request.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
    }

    @Override
    public void initData() {

    }


    /**
     * Each message carries the seconds left. The captcha view stays unclickable while counting
     * down, and when the count is 1 it becomes clickable again and shows the request label instead
     * of "1s". For example, the thread sends 60, 59, …, 1, so the label returns about 59 seconds
     * after the tap.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            int countdown = data.getInt("countdown");
            tvCaptcha.setClickable(false);
            tvCaptcha.setText(countdown + "s");
            if (countdown == 1) {
                tvCaptcha.setClickable(true);
                tvCaptcha.setText("获取验证码");
            }
        }
    };


    /**
     * Called by the generated binder for the back, captcha and next views, and it branches on
     * which one was tapped.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_back:
                finish();
                break;
            case R.id.tv_captcha:
                // The countdown starts before the server answers, so the captcha view stays locked
                // for the full minute even if the request fails.
                if (CommonUtils.verificationPhone(etPhone.getText().toString())) {
                    setButton();
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.sendMobileCode, new SendMobileCode(etPhone.getText().toString()), new IModel.ICallback() {
                        @Override
                        public void onResult(String jsonStr) {
                            // In debug mode the response is not parsed and a fixed "code sent"
                            // toast is shown. Otherwise a "success" message stores the returned
                            // code, and any other message is shown to the user.
                            if (!URLConstant.IsDebug) {
                                SendMobileCodeBean codeBean = JsonUtil.parseJsonToBean(jsonStr, SendMobileCodeBean.class);
                                String message = codeBean.getMessage();
                                if (message.equals("success")) {
                                    mobileCode = codeBean.getResult().getMobileCode();
                                } else
                                    MyToastUtils.showToast(message);
                            } else
                                MyToastUtils.showToast("验证码已发送");

                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else MyToastUtils.showToast("请收入正确的手机号");
                break;
            case R.id.tv_next:
                String s = etPhone.getText().toString();
                String s1 = etCaptcha.getText().toString();
                // Only emptiness is checked here, so a badly formatted number or code is left for
                // the server to reject.
                if (!TextUtils.isEmpty(s)&& !TextUtils.isEmpty(s1)){
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modifyMobile, new BindNewMobile(useruuid, s1, s), new IModel.ICallback() {
                        @Override
                        public void onResult(String jsonStr) {
                            DelClerkBean beans = JsonUtil.parseJsonToBean(jsonStr, DelClerkBean.class);
                            // On success, other screens are told through the app bus with
                            // "changeComplete" before this screen closes.
                            if (beans.getMessage().equals("success")) {
                                MyToastUtils.showToast("更换成功");
                                AppBus.getInstance().post("changeComplete");
                                finish();
                            } else
                                MyToastUtils.showToast(beans.getMessage());
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }else MyToastUtils.showToast("请填写正确的手机号和验证码");
                break;
        }
    }
   /*倒计时*/
    private void setButton(){
        new Thread(){
            @Override
            public void run() {
                // Counts i from 60 down to 1 and sleeps one second after each post. The loop exits
                // early once stopThread is set, checking it once per second.
                for (int i =60;i>0 && !stopThread;i--){
                    Message message = new Message();
                    message.what=1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("countdown",i);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    SystemClock.sleep(1000);
                }
            }
        }.start();

    }

    /**
     * Volatile so the countdown thread sees the write made on the main thread in onDestroy.
     */
    private volatile boolean stopThread;

    @Override
    protected void onDestroy() {
        // The flag is set first so the loop stops posting. Then pending messages are removed so
        // handleMessage does not touch views after the activity is destroyed.
        stopThread = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
