/*
 * Lets the user edit a shop profile (name, WeChat id, description and avatar), prefilled from
 * values kept in SpUtils. Tapping the icon checks camera and storage permissions, then opens a
 * photo picker. onActivityResult uploads each picked file and replaces headImg with the returned
 * URL. Saving validates the three text fields, sends a Modify built with the current headImg, and
 * on success writes the values back to SpUtils and closes. headImg is the shared state between the
 * upload and save paths: save sends whatever the last finished upload set, and an upload still
 * running at that moment is not included.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhihu.matisse.Matisse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.ChangeShopNameBean;
import evtabex.luqin.com.duojin.bean.UploadPicBean;
import evtabex.luqin.com.duojin.exhibition.bean.Modify;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MatisseUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

/**
 * 个人信息修改
 */

public class ExhibitionPersonalActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * 选择正面
     */
    private static final int FRONT_CODE = 1;//正面
    /**
     * Set by the generated ViewBinder in ButterKnife.bind and nulled again by unbind in onDestroy.
     */
    ImageView ivBack;
    ImageView ivIcon;
    AppCompatEditText etShopName;
    AppCompatEditText etShopWxid;
    AppCompatEditText etShopRemark;
    /**
     * These are snapshots read from preferences in onCreate; any key not stored yet gives an empty
     * string.
     */
    private String userUuid;
    private String nickName;
    /**
     * Starts as the stored avatar URL and is overwritten in memory by each successful upload; this
     * is the value save sends.
     */
    private String headImg;
    private String remark;
    private String wxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_personal);
        // Must follow setContentView, because the binder looks up views that the layout has to
        // have created.
        ButterKnife.bind(this);
        userUuid = SpUtils.INSTANCE.getString("useruuid", "");
        nickName = SpUtils.INSTANCE.getString("nickname", "");
        headImg = SpUtils.INSTANCE.getString("headImg", "");
        remark = SpUtils.INSTANCE.getString("remark", "");
        wxId = SpUtils.INSTANCE.getString("wxId", "");
        GlideImageLoader.loadImgNona(ExhibitionPersonalActivity.this, headImg, ivIcon);
        etShopName.setText(nickName);
        etShopWxid.setText(wxId);
        etShopRemark.setText(remark);
        // The back arrow gets its listener here rather than going through onViewClicked.
        ivBack.setOnClickListener(view -> finish());
    }

    /**
     * Single click handler for the icon and the save button, attached by the ViewBinder and
     * dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                // All three permissions are needed. If any one is missing, they are requested with
                // code 3 and the picker is not opened; because onPermissionsGranted is empty, the
                // user has to tap the icon again after granting.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(this, "接下来需要获取CAMERA权限", 3, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    MatisseUtil.selectPhoto(ExhibitionPersonalActivity.this, true, 1, FRONT_CODE);
                }
                break;
            case R.id.tv_save:
                // The fields are checked in the order name, WeChat id, description, and the first
                // empty one shows a toast and stops the save. TextUtils.isEmpty checks only
                // length, so a field of spaces passes.
                String shopName = etShopName.getText().toString();
                if (TextUtils.isEmpty(shopName)) {
                    MyToastUtils.showToast("请填写店铺名称");
                    return;
                }
                String shopWxid = etShopWxid.getText().toString();
                if (TextUtils.isEmpty(shopWxid)) {
                    MyToastUtils.showToast("请填写店铺微信号");
                    return;
                }
                String shopRemark = etShopRemark.getText().toString();
                if (TextUtils.isEmpty(shopRemark)) {
                    MyToastUtils.showToast("请填写店铺介绍");
                    return;
                }
                // If no new photo was uploaded, headImg is still the stored URL, so the current
                // avatar is resent unchanged.
                Modify modify = new Modify(userUuid, shopName, headImg, shopRemark, shopWxid);
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modify, modify, new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        ChangeShopNameBean changeShopNameBean = JsonUtil.parseJsonToBean(result, ChangeShopNameBean.class);
                        String message = changeShopNameBean.getMessage();
                        // Success is decided from the response's message string by
                        // CommonUtils.isSuccess, not from the HTTP status.
                        if (CommonUtils.isSuccess(message)) {
                            MyToastUtils.showToast("修改成功");
                            // Preferences are updated only after the server accepts the change, so
                            // reopening the screen shows the saved values; userUuid is left as it
                            // is.
                            SpUtils.INSTANCE.putString("nickname", shopName);
                            SpUtils.INSTANCE.putString("headImg", headImg);
                            SpUtils.INSTANCE.putString("remark", shopRemark);
                            SpUtils.INSTANCE.putString("wxId", shopWxid);
                            finish();
                        } else {
                            // A rejected save shows the server's message in a dialog and keeps the
                            // screen open, so the input can be corrected and saved again.
                            new MaterialDialog.Builder(ExhibitionPersonalActivity.this)
                                    .title("提示")
                                    .content(message)
                                    .show();
                        }
                    }

                    @Override
                    public void onError() {
                        // A network failure keeps the screen open with the typed input intact.
                        MyToastUtils.showToast("修改失败，请稍后重试");

                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked; any result that carries a non-null Intent
        // is treated as picker output.
        if (data != null) {
            List<String> strings = Matisse.obtainPathResult(data);
            // Each picked path is uploaded on its own. With several paths, whichever response
            // arrives last sets headImg.
            for (String string : strings) {
                File file = new File(string);
                OkHttpUtils.postFile().url(URLConstant.BaseURL() + DjUrl.proUpload).file(file).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtils.showToast("头像上传失败，请重试");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UploadPicBean uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean.class);
                        // The new URL is kept only in memory and shown on the icon; it reaches
                        // preferences and the server only when save succeeds.
                        headImg = uploadPicBean.getImgUrl();
                        GlideImageLoader.loadImgNona(ExhibitionPersonalActivity.this, headImg, ivIcon);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields so the destroyed activity no longer references its views.
        ButterKnife.unbind(this);
    }

    /**
     * Left empty, so granting permission does not open the picker by itself.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial of the requested permissions gives the same toast, whichever permission was
        // refused.
        MyToastUtils.showToast(CommonUtils.getString(R.string.photo_permissions_error));
    }

    /**
     * EasyPermissions needs this result so that it can call back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
