/*
 * First step of a certification flow hosted by MerchantCertificationActivity, collecting real
 * name, ID card number, front and back card photos, WeChat id, phone and a code sent to that
 * phone. initData preloads an earlier submission from the getMemberAuth endpoint into the fields
 * and into authApplyStep1. authApplyStep1 also receives the photo URLs that onActivityResult gets
 * back after uploading picked images. onViewClicked handles photo picking behind a permission
 * check, requesting a code with a 60 second countdown, and validating then posting authApplyStep1.
 * After that post the activity stores the returned uuid and switches to item 1; the activity's
 * dialog is shown around requests and closed in their callbacks.
 */
package evtabex.luqin.com.duojin.certification.view;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhihu.matisse.Matisse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.AddProBean;
import evtabex.luqin.com.duojin.bean.UploadPicBean;
import evtabex.luqin.com.duojin.certification.bean.AuthApplyStep1;
import evtabex.luqin.com.duojin.certification.bean.GetMemberAuthBean;
import evtabex.luqin.com.duojin.certification.bean.getMemberAuth;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.SendMobileCode;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MatisseUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class PersonalFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Package-visible so the ViewBinder in this package can assign them in bind and null them in
     * unbind; they are null once onDestroyView has run.
     */
    EditText etName;
    EditText etCardId;
    ImageView ivFront;
    ImageView ivBack;
    EditText etWeChat;
    TextView tvGetCaptcha;
    EditText etPhone;
    EditText etCaptcha;
    /**
     * Host activity, cast in initData; the request callbacks use it for the loading dialog, so the
     * fragment must be hosted by a MerchantCertificationActivity.
     */
    private MerchantCertificationActivity activity;
    /**
     * Member id read from SpUtils under "useruuid", empty string if absent; sent with both the
     * preload and the submit request.
     */
    private String useruuid;
    /**
     * Request body filled in stages: photo URLs come from the preload or from uploads, and the
     * text fields are copied in only when tv_next passes its checks.
     */
    private AuthApplyStep1 authApplyStep1;
    /**
     * Holds the single running code countdown, so a new one can cancel the old and onDestroyView
     * can stop it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Request codes handed to the picker and read back in onActivityResult to decide which side's
     * URL and image view get the upload result.
     */
    private static final int FRONT_CODE = 1;
    private static final int BACK_CODE = 2;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.personal_fragment, null);
        // Fills the view fields from this layout; every later use of etName and the other view
        // fields depends on it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        activity = (MerchantCertificationActivity) getActivity();
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        //身份证信息
        activity.showDialog();
        authApplyStep1 = new AuthApplyStep1();
        // Query with an empty first argument and the member id; the reply, parsed as
        // GetMemberAuthBean, pre-fills the form.
        getMemberAuth getMemberAuth = new getMemberAuth("", useruuid);
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getMemberAuth, getMemberAuth, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                activity.dismissDialog();
                GetMemberAuthBean getMemberAuthBean = JsonUtil.parseJsonToBean(result, GetMemberAuthBean.class);
                // Status "0" is success; any other status shows the server message as a toast and
                // leaves the form unchanged.
                if ("0".equals(getMemberAuthBean.getStatus())) {
                    GetMemberAuthBean.ResultBean resultBean = getMemberAuthBean.getResult();
                    // The reply can arrive after onDestroyView has unbound the fields; a null
                    // etName signals that, and the whole update is skipped.
                    if (etName == null) return;
                    // Null values from the server become empty text rather than the string "null".
                    etName.setText(resultBean.getReal_name() == null ? "" : resultBean.getReal_name());
                    etCardId.setText(resultBean.getCard_id() == null ? "" : resultBean.getCard_id());
                    if (resultBean.getCard_img_facade() != null) {
                        GlideImageLoader.loadImgNona(activity, resultBean.getCard_img_facade(), ivFront);
                    }
                    if (resultBean.getCard_img_back() != null) {
                        GlideImageLoader.loadImgNona(activity, resultBean.getCard_img_back(), ivBack);
                    }
                    // Copied even when null, so a missing photo still fails the tv_next check
                    // until one is uploaded, while a preloaded URL lets the user submit without
                    // uploading again.
                    authApplyStep1.setCard_img_facade(resultBean.getCard_img_facade());
                    authApplyStep1.setCard_img_back(resultBean.getCard_img_back());
                    etWeChat.setText(resultBean.getWechat_id() == null ? "" : resultBean.getWechat_id());
                    etPhone.setText(resultBean.getMobile() == null ? "" : resultBean.getMobile());
                } else {
                    MyToastUtils.showToast(getMemberAuthBean.getMessage());
                }
            }

            @Override
            public void onError() {
                // On failure only the dialog is closed and the form stays as inflated.
                activity.dismissDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views are released, because onTick and onFinish write to
        // tvGetCaptcha.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Both photo buttons need camera and both storage permissions; if any is missing,
                // EasyPermissions asks with request code 3. Since onPermissionsGranted does
                // nothing, the user taps the button again after granting to open the picker.
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(this, "接下来需要获取CAMERA权限", 3, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // BACK_CODE comes back to onActivityResult and routes the uploaded URL to
                    // card_img_back and ivBack.
                    MatisseUtil.selectPhoto(this, true, 1, BACK_CODE);
                }
                break;
            case R.id.tv_front:
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(this, "接下来需要获取CAMERA权限", 3, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    MatisseUtil.selectPhoto(this, true, 1, FRONT_CODE);
                }
                break;
            case R.id.tv_get_captcha:
                // Only emptiness is checked before the code is requested.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToastUtils.showToast("请输入手机号");
                } else {
                    // The reply is not parsed: any result starts the countdown, and an error
                    // leaves the button unchanged.
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.sendMobileCode, new SendMobileCode(phone), new IModel.ICallback() {
                        @Override
                        public void onResult(String result) {
                            // tvGetCaptcha is null if the view was destroyed before the reply, and
                            // countDown writes to it on every tick.
                            if (tvGetCaptcha != null) {
                                countDown();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
                break;
            case R.id.tv_next:
                // All five texts are read first, then checked in form order; the first empty one
                // shows its prompt and stops the submit.
                String name = etName.getText().toString();
                String IDNum = etCardId.getText().toString();
                String weChat = etWeChat.getText().toString();
                String mobile = etPhone.getText().toString();
                String captcha = etCaptcha.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_real_name));
                    return;
                }
                if (TextUtils.isEmpty(IDNum)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_card_id));
                    return;
                }
                if (TextUtils.isEmpty(weChat)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_wechat));
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_mobile));
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    MyToastUtils.showToast(CommonUtils.getString(R.string.input_captcha));
                    return;
                }
                // Photo URLs come from the preload or an upload, not from the form. For example,
                // if the preload returned a front URL but no back URL and nothing was uploaded,
                // the front check passes and the back check stops here.
                if (TextUtils.isEmpty(authApplyStep1.card_img_facade)) {
                    MyToastUtils.showToast("请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(authApplyStep1.card_img_back)) {
                    MyToastUtils.showToast("请上传身份证反面照片");
                    return;
                }
                // Values are copied only after all checks pass, so a failed check leaves the
                // previous values in authApplyStep1.
                authApplyStep1.setMember_uuid(useruuid);
                authApplyStep1.setMobile(mobile);
                authApplyStep1.setMobile_code(captcha);
                authApplyStep1.setCard_id(IDNum);
                authApplyStep1.setReal_name(name);
                authApplyStep1.setWechat_id(weChat);

                activity.showDialog();
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.authApplyStep1, authApplyStep1, new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        AddProBean addProBean = JsonUtil.parseJsonToBean(result, AddProBean.class);
                        if ("0".equals(addProBean.getStatus())) {
                            // The returned uuid is kept on the activity for later steps before
                            // item 1 is shown; the dialog is closed on every path.
                            activity.setApplyUuid(addProBean.getResult().getUuid());
                            activity.setCurrentItem(1);
                            activity.dismissDialog();
                        } else {
                            MyToastUtils.showToast(addProBean.getMessage());
                            activity.dismissDialog();
                        }
                    }

                    @Override
                    public void onError() {
                        activity.dismissDialog();
                    }
                });
                break;
        }
    }

    private void countDown() {
        // Unit text appended to the remaining seconds on each tick.
        String second = CommonUtils.getString(R.string.second);
        // Cancelling the previous timer keeps two countdowns from writing to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms total in 1000 ms ticks; millisUntilFinished / 1000 truncates, so 59999 ms left
        // shows 59. Each tick disables the button, and onFinish re-enables it and restores the
        // get-captcha text.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCaptcha.setEnabled(false);
                tvGetCaptcha.setText(millisUntilFinished / 1000 + second);
            }

            @Override
            public void onFinish() {
                tvGetCaptcha.setEnabled(true);
                tvGetCaptcha.setText(CommonUtils.getString(R.string.get_captcha));
            }
        }.start();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is skipped; resultCode is not checked.
        if (data != null) {
            // Each picked path is uploaded separately, with its own dialog show and dismiss.
            List<String> path = Matisse.obtainPathResult(data);
            for (String imgPath : path) {
                activity.showDialog();
                File file = new File(imgPath);
                // The file is posted to the upload endpoint, and the reply is parsed as
                // UploadPicBean for its image URL.
                OkHttpUtils.postFile().url(URLConstant.BaseURL() + DjUrl.proUpload).file(file).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UploadPicBean uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean.class);
                        String imgUrl = uploadPicBean.getImgUrl();
                        // requestCode is final so this callback knows which side the upload was
                        // for; any other code only closes the dialog.
                        if (requestCode == FRONT_CODE) {
                            authApplyStep1.card_img_facade = imgUrl;
                            GlideImageLoader.loadImgNona(activity, imgUrl, ivFront);
                        } else if (requestCode == BACK_CODE) {
                            authApplyStep1.card_img_back = imgUrl;
                            GlideImageLoader.loadImgNona(activity, imgUrl, ivBack);
                        }
                        activity.dismissDialog();
                    }
                });
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial shows the photo permission error as a toast.
        MyToastUtils.showToast(CommonUtils.getString(R.string.photo_permissions_error));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the system result to EasyPermissions is what calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
