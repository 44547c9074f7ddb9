/*
 * Lets a user reset the password for the phone number shown on screen. A code is requested from
 * the server, then the phone, code and new password are posted. On success the returned token and
 * member uuid are stored and the main screen opens. ButterKnife.bind in initView fills the view
 * fields, and every click arrives in onClick, which branches by view id. Requesting a code also
 * starts a background thread that posts one message per second to handler, which updates tvSend on
 * the main thread; stopThread and onDestroy end that loop.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.regex.Pattern;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.LoginByCodeBean;
import evtabex.luqin.com.duojin.bean.SendMobileCodeBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.main.view.MainActivity;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.ResetPwd;
import evtabex.luqin.com.duojin.postbean.SendMobileCode;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class ChangePassWordActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvPhone;
    EditText etCaptcha;
    EditText etPwd;
    TextView tvLook;
    TextView tvSend;
    /**
     * True while etPwd hides its text; tv_look flips it together with the transformation method
     * and the button background.
     */
    private boolean showPassWord = true;
    private String userphone;
    private String captcha;
    private String mobileCode;
    private String pwd;


    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because bind looks up views in it;
        // tvTitle and the other fields are non-null only after bind.
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
        // Without a userphone extra, tvPhone keeps its layout text, and tv_save and tv_send
        // validate that text like any other.
        if (getIntent().getStringExtra("userphone")!=null){
            tvPhone.setText(getIntent().getStringExtra("userphone"));
        }

    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look:
                if (showPassWord) {
                    // HideReturnsTransformationMethod shows the password as plain text; the
                    // drawable pair marks which state is current.
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tvLook.setBackgroundResource(R.drawable.xianshi);
                    showPassWord = false;
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tvLook.setBackgroundResource(R.drawable.yincang);
                    showPassWord = true;
                }
                break;
            case R.id.tv_save:
                userphone=tvPhone.getText().toString();
                // Requires 11 digits: a 1, then a listed second-digit group, then 8 more digits.
                // For example, 13812345678 passes through 3[0-9], while 12812345678 fails because
                // no alternative starts with 2. tv_send checks with CommonUtils.verificationPhone
                // instead of this pattern.
                if (Pattern.compile("^1(3[0-9]|4[579]|7[01235-8]|5[0-35-9]|6[0-9]|8[0-9]|9[0-9]|70)\\d{8}$").matcher(userphone).matches()) {
                    captcha = etCaptcha.getText().toString();
                    // Only an empty code is rejected here; its length and content are left to the
                    // server.
                    if (captcha.isEmpty()) {
                        new MaterialDialog.Builder(this)
                                .title("提示")
                                .content("请输入验证码")
                                .show();
                        break;

                    } else {
                        pwd = etPwd.getText().toString();
                        if (pwd.isEmpty()) {
                            new MaterialDialog.Builder(this)
                                    .title("提示")
                                    .content("请输入密码")
                                    .show();

                        } else {
                            // 重置密码
                            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.resetPwd, new ResetPwd(userphone, captcha, pwd), new IModel.ICallback() {
                                // The reply goes to parserJson; onError is empty, so a failed
                                // request leaves the screen as it was with no message.
                                @Override
                                public void onResult(String result) {
                                    parserJson(result);
                                }

                                @Override
                                public void onError() {

                                }
                            });
                        }
                    }

                } else {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("请输入正确的手机号")
                            .show();
                    break;

                }
                break;
            case R.id.tv_send:
                // A valid number requests a code and starts the countdown; otherwise a dialog is
                // shown and nothing is sent or counted down.
                if (CommonUtils.verificationPhone(tvPhone.getText().toString())) {
                    getcaptcha();
                } else {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("请输入正确的手机号")
                            .show();
                    break;

                }
                break;
        }
    }

    /**
     * Reads the reset reply as a login result. On a "success" message it saves the token and
     * member uuid under "token" and "useruuid", the same keys the shop screens read back, then
     * opens MainActivity and closes this screen. Any other message is shown in a dialog exactly as
     * the server sent it.
     */
    private void parserJson(String result) {
        LoginByCodeBean loginByCodeBean = JsonUtil.parseJsonToBean(result, LoginByCodeBean.class);

        if (loginByCodeBean.getMessage().equals("success")) {
            String token = loginByCodeBean.getResult().getToken();
            String uuid = loginByCodeBean.getResult().getMemberInfo().getUuid();
            SpUtils.INSTANCE.putString("useruuid", uuid);
            SpUtils.INSTANCE.putString("token", token);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            MyToastUtils.showToast("修改成功");
            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content(loginByCodeBean.getMessage())
                    .show();
        }
    }

    /**
     * 获取验证码
     */
    private void getcaptcha() {
        // The countdown starts before the request is sent and runs regardless of how the request
        // turns out.
        setButton();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.sendMobileCode, new SendMobileCode(tvPhone.getText().toString()), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // When URLConstant.IsDebug is true the body is not parsed and a code-sent toast
                // always appears; otherwise a toast appears only when the message is not
                // "success".
                if (!URLConstant.IsDebug) {
                    SendMobileCodeBean sendMobileCodeBean = JsonUtil.parseJsonToBean(result, SendMobileCodeBean.class);
                    String message = sendMobileCodeBean.getMessage();
                    if (!message.equals("success")) {
                        MyToastUtils.showToast(message);
                    }
                } else {
                    MyToastUtils.showToast("验证码已发送");
                }


            }

            @Override
            public void onError() {

            }
        });

    }

    private void setButton() {
        // Counts down on a new thread. For i from 60 down to 1 it posts i to handler and then
        // sleeps one second, so up to 60 messages arrive about a second apart unless stopThread
        // becomes true first.
        final int time = 60;

        new Thread() {//创建一个子线程

            @Override
            public void run() {//覆盖父类的run方法

                // stopThread is checked before each step, so after onDestroy sets it the loop ends
                // once its current sleep finishes.
                for (int i = time; i > 0 && !stopThread; i--) {//循环递减，最后一秒不显示效果
                    //使用Message传递要显示的秒数到Handler中

                    Message message = new Message();//创建Message对象

                    message.what = 1;//标识要显示的消息

                    Bundle bundle = new Bundle(); //设置Bundle对象

                    bundle.putInt("countdown", i);    //存入一个int变量

                    message.setData(bundle); //向message中设置Bundle对象

                    // sendMessage queues the message for handler's looper, so the views are
                    // changed only in handleMessage and never on this thread.
                    handler.sendMessage(message); //向Handler中发送这个message消息
                    SystemClock.sleep(1000);    //让线程休眠1秒钟,即显示1秒钟然后进入下一个循环

                }

            }

        }.start();//线程运行，执行run方法中的代码

    }

    /**
     * The field is initialised while the activity is constructed on the main thread, so this
     * Handler runs on the main looper. Each message disables tvSend and shows the seconds left;
     * for example, 60 shows "60s".
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            Bundle data = msg.getData();

            int countdown = data.getInt("countdown");//获取出bundle中的int变量

            tvSend.setClickable(false);    //获取验证码按钮不可点击

            tvSend.setText(countdown + "s");

            if (countdown == 1) {    //当要显示的秒数为1时，需在显示1秒后执行下列操作

                tvSend.setClickable(true);    //获取验证码按钮可点击

                tvSend.setText("获取验证码");

            }

        }

    };

    /**
     * Written by onDestroy on the main thread and read by the countdown thread; volatile makes the
     * write visible to that loop.
     */
    private volatile boolean stopThread;

    @Override
    protected void onDestroy() {
        // Stops the countdown loop and drops messages that are already queued for handler.
        stopThread = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
