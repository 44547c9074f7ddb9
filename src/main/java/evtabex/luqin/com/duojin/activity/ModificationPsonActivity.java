/*
 * Shows the signed-in user's profile and lets them change the avatar, open edit screens or log
 * out. initView binds views, reads useruuid and clerkuuid from SpUtils and registers on AppBus;
 * initData then calls refresh, whose response parserJson turns into view text. Tapping the avatar
 * checks permissions and offers gallery or camera; onActivityResult turns the result into a File
 * and uploadFile sends it to proUpload, then sends the returned URL to modify. Whether clerkuuid
 * is empty picks the branch in parserJson and in several clicks. A "refresh" string on AppBus,
 * handled by setContent, reloads the data.
 */
package evtabex.luqin.com.duojin.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.DeleteProBean;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.bean.UploadPicBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.ChangeHeadImg;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.ZProgressHUD;

public class ModificationPsonActivity extends BaseActivity
{
    /**
     * Left package-private so that the generated ViewBinder can assign these views; they are null
     * before bind and after unbind.
     */
    TextView tvTitle;
    ImageView ivUsericon;
    TextView tvUsername;
    TextView tvUseraccount;
    TextView tvUserid;
    TextView tvRemark;
    TextView tvName;
    /**
     * The remark from the last good response; it can be null, and it goes to the remark screen or
     * into a read-only dialog.
     */
    private String remark;
    private String token;

    ImageView ivLevel;
    /**
     * The destination handed to the camera; on API 24+ it is a MediaStore row inserted before
     * capture, which is deleted again if the capture is cancelled.
     */
    private Uri mImageCaptureUri;
    /**
     * Absolute path of the camera output file, set before the camera starts and read back in
     * onActivityResult.
     */
    private String photoPath;
    /**
     * Distinct request codes let onActivityResult tell a gallery result from a camera result.
     */
    private final int REQUEST_CODE_PICK_IMAGE = 4;
    private final int REQUEST_CODE_CAMERA_IMAGE = 5;
    private String useruuid;
    /**
     * Both flags are recomputed by requestPermission on each avatar tap and overwritten by the
     * system's reply in onRequestPermissionsResult.
     */
    private boolean cameraSatePermission;
    private boolean sdCardWritePermission;
    private AlertDialog photoDialog;
    /**
     * An empty value selects the branch that shows the mobile number and opens the edit screens;
     * any other value shows the stored name and read-only dialogs.
     */
    private String clerkuuid;
    /**
     * Set from the server's nick name in parserJson; it stays null until the first good response.
     */
    private String nickName;

    @Override
    public void initView()
    {
        // The content view must be set before bind, because the binder looks up every id in it.
        setContentView(R.layout.activity_modificationpson);
        ButterKnife.bind(this);

        tvTitle.setText("个人信息");

        // The "" defaults keep the later equals("") checks on clerkuuid from failing when a key
        // was never stored.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        clerkuuid = SpUtils.INSTANCE.getString("clerkuuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // Registration lets setContent receive AppBus posts; onDestroy unregisters it.
        AppBus.getInstance().register(this);
    }

    @Override
    public void initData()
    {
        refresh();
    }

    private void refresh()
    {
        // onError is empty, so on a failed request the views keep whatever they showed before and
        // no message appears.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getPersonalInfo, new PersonalInfo(useruuid), new IModel.ICallback()
        {
            @Override
            public void onResult(String result)
            {
                parserJson(result);
            }

            @Override
            public void onError()
            {

            }
        });
    }

    private void parserJson(String result)
    {
        // Only the message "success" fills the views; any other message is shown as a toast and
        // the views are left unchanged.
        PersonalInfoBean personalInfoBean = JsonUtil.parseJsonToBean(result, PersonalInfoBean.class);
        if (personalInfoBean.getMessage().equals("success"))
        {
            PersonalInfoBean.ResultBean.MemberInfoBean member_info = personalInfoBean.getResult().getMember_info();
            PersonalInfoBean.ResultBean.ExtendInfoBean extend_info = personalInfoBean.getResult().getExtend_info();

            GlideImageLoader.loadCirImg(this, member_info.getHead_img() + "-dj3", ivUsericon);

            nickName = member_info.getNick_name();

            tvUsername.setText(nickName);

            // With an empty clerkuuid the account row shows the mobile number from extend_info;
            // otherwise it shows the value stored under "cherkname".
            if (clerkuuid.equals(""))
            {
                tvUseraccount.setText(extend_info.getMobile());
            }
            else
            {
                tvUseraccount.setText(SpUtils.INSTANCE.getString("cherkname", ""));
            }

            // Concatenating "" makes the argument a String, so setText shows it as text; an int
            // passed to setText would be read as a string resource id.
            tvUserid.setText(member_info.getNum() + "");

            remark = member_info.getRemark();

            // A null remark leaves the previous remark text in place rather than clearing it.
            if (remark != null)
            {
                tvRemark.setText(remark);
            }

            tvName.setText(member_info.getNick_name());

            Glide.with(ModificationPsonActivity.this).load(personalInfoBean.getResult().getMember_info().getLevel_ico()).into(ivLevel);
        }
        else
        {
            MyToastUtils.showToast(personalInfoBean.getMessage());
        }
    }

    /**
     * Handles clicks from every view the binder wired; tv_username has no case here, so tapping it
     * does nothing.
     */
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_usericon:
                // requestPermission updates both flags at once from the current grant state; if
                // either is missing it only asks the system, so the dialog opens on a later tap
                // once both are granted.
                requestPermission();
                if (cameraSatePermission && sdCardWritePermission)
                {
                    final LinearLayout linearLayout = (LinearLayout) getLayoutInflater()
                            .inflate(R.layout.pooto_dialog, (ViewGroup) findViewById(R.id.ll_viewgroup));
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    TextView tv_photo = linearLayout.findViewById(R.id.tv_photo);
                    TextView tv_camera = linearLayout.findViewById(R.id.tv_camera);

                    // The dialog is stored so that each option's listener can dismiss it before
                    // starting its own activity.
                    photoDialog = builder.setTitle("请选择路径").setView(linearLayout).setNegativeButton("取消", null).show();

                    tv_photo.setOnClickListener(v -> {
                        photoDialog.dismiss();
                        // On API 23+ the flag was already checked before the dialog opened, so
                        // this check matters only if the flag changes while the dialog is showing.
                        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission)
                        {
                            MyToastUtils.showToast("请在应用管理中打开相机权限");
                        }
                        else
                        {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                        }
                    });

                    tv_camera.setOnClickListener(v -> {
                        photoDialog.dismiss();
                        if (Build.VERSION.SDK_INT >= 23 && !cameraSatePermission)
                        {
                            MyToastUtils.showToast("请在应用管理中打开相机权限");
                        }
                        else
                        {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // mkdir creates only the last folder, so this relies on the external
                            // storage root already existing.
                            File path = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
                            if (!path.exists())
                            {
                                path.mkdir();
                            }
                            // The file name comes from the current millisecond clock, so a clock
                            // of 1234567890123 gives .../DCIM/Camera/1234567890123.png, which
                            // gives each capture its own name.
                            photoPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera" + "/" + System
                                    .currentTimeMillis() + ".png";
                            File f = new File(photoPath);
                            if (android.os.Build.VERSION.SDK_INT >= 24)
                            {
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
                                mImageCaptureUri = getContentResolver()
                                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            }
                            else
                            {
                                mImageCaptureUri = Uri.fromFile(f);
                            }
                            // With EXTRA_OUTPUT the camera writes the full image to this URI and
                            // may return no data, which is why the result handler reads photoPath.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA_IMAGE);
                        }
                    });
                }
                break;
            case R.id.rl_modifivationpassword:
                // This reads clerkuuid from SpUtils again instead of using the field read in
                // initView.
                if (SpUtils.INSTANCE.getString("clerkuuid", "").equals(""))
                {
                    Intent passwod = new Intent(ModificationPsonActivity.this, ChangePassWordActivity.class);
                    // In this branch the account row holds the mobile number set by parserJson;
                    // before the first response it is the layout's own text.
                    passwod.putExtra("userphone", tvUseraccount.getText());
                    startActivity(passwod);
                }
                else
                {
                    Intent passwod = new Intent(ModificationPsonActivity.this, ClerkChangePWDActivity.class);
                    passwod.putExtra("uuid", SpUtils.INSTANCE.getString("clerkuuid", ""));
                    startActivity(passwod);
                }
                break;
            case R.id.rl_shopname:
                // Only with an empty clerkuuid can the shop name be edited; otherwise it is shown
                // in a read-only dialog.
                if (clerkuuid.equals(""))
                {
                    Intent shopname = new Intent(this, ChangeShopNameActivity.class);
                    shopname.putExtra("nickName", nickName);
                    startActivity(shopname);
                }
                else
                {
                    new MaterialDialog.Builder(this).title("店铺名").content(nickName).show();
                }
                break;
            case R.id.rl_shopremark:
                if (clerkuuid.equals(""))
                {
                    Intent shopremark = new Intent(this, ChangeShopRemarkActivity.class);
                    // When remark is null no extra is added, so the remark screen finds no
                    // "remark" extra at all.
                    if (remark != null)
                    {
                        shopremark.putExtra("remark", remark);
                    }
                    startActivity(shopremark);
                }
                else
                {
                    new MaterialDialog.Builder(this).title("店铺简介").content(remark).show();
                }

                break;
            case R.id.rl_useraccount:
                Intent number = new Intent(ModificationPsonActivity.this, ChangeBindNumberActivity.class);
                startActivity(number);
                break;
            case R.id.tv_exit:
                new MaterialDialog.Builder(this).title(CommonUtils.getString(R.string.tips)).content("确定退出登录?")
                                                .positiveText(CommonUtils.getString(R.string.affirm))
                                                .negativeText(CommonUtils.getString(R.string.cancel))
                                                .onPositive((dialog, which) -> {
                                                    // Logout runs before the login screen starts, and
                                                    // finishing here keeps Back from returning to this
                                                    // profile.
                                                    DJUser.INSTANCE.exit();
                                                    startActivity(new Intent(this, CaptchaLoginActivity.class));
                                                    ModificationPsonActivity.this.finish();
                                                })
                                                .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A null data means the picker returned nothing; resultCode is not checked for the gallery.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && data != null)
        {
            Uri uri = data.getData();

            // managedQuery ties the cursor to this activity's lifecycle; the DATA column gives the
            // file path that the upload needs.
            Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String selectImagePath = cursor.getString(columnIndex);
            File file = new File(selectImagePath);
            String url = URLConstant.BaseURL() + DjUrl.proUpload;
            uploadFile(file, url);
        }

        // The camera result is checked by resultCode, not data, because EXTRA_OUTPUT may leave
        // data null.
        if (requestCode == REQUEST_CODE_CAMERA_IMAGE)
        {
            if (resultCode != RESULT_OK)
            {
                // On a cancelled capture the MediaStore row inserted before launch is deleted, so
                // no empty image entry is left; below API 24 no row was inserted.
                if (Build.VERSION.SDK_INT >= 24 && mImageCaptureUri != null)
                {
                    getContentResolver().delete(mImageCaptureUri, null, null);
                }
                return;
            }
            File file = new File(photoPath);
            String url = URLConstant.BaseURL() + DjUrl.proUpload;
            uploadFile(file, url);
        }
    }

    /**
     * Otto delivers every String posted on AppBus here, but only "refresh" reloads the profile.
     */
    @Subscribe
    public void setContent(String state)
    {
        if (state.equals("refresh"))
        {
            refresh();
        }
    }

    /**
     * Two steps in order: the file goes to proUpload, then the returned image URL is sent with
     * useruuid to modify. A failed upload or the second request's callbacks dismiss the progress HUD.
     */
    private void uploadFile(File file, String url)
    {
        // Both paths lead here: the gallery passes the queried file, the camera passes the file at
        // photoPath.
        Log.e("Test====2", file.toString());
        Log.d("Test====3", url);
        // The progress HUD is shown before the upload and is closed in the upload's onError or in
        // either callback of the second request.
        ZProgressHUD instance = ZProgressHUD.getInstance(ModificationPsonActivity.this);
        instance.setMessage("加载中");
        instance.setSpinnerType(ZProgressHUD.LINE_SPINNER);
        instance.show();
        OkHttpUtils.postFile()
                   .url(url)
                   .file(file)
                   .build()
                   .execute(new StringCallback()
                   {
                       @Override
                       public void onError(Call call, Exception e, int id)
                       {
                           instance.dismiss();
                           MyToastUtils.showToast("上传失败");
                       }

                       @Override
                       public void onResponse(String response, int id)
                       {
                           // The image URL from the upload response is the input of the second
                           // request, so the two requests always run in this order.
                           UploadPicBean uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean.class);
                           String imgurl = uploadPicBean.getImgUrl();

                           DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modify, new ChangeHeadImg(useruuid, imgurl), new IModel.ICallback()
                           {
                               @Override
                               public void onResult(String result)
                               {
                                   // The HUD closes before the message is read, so it closes the
                                   // same way whether or not the change succeeded.
                                   instance.dismissWithSuccess();
                                   DeleteProBean base = JsonUtil.parseJsonToBean(result, DeleteProBean.class);
                                   String message = base.getMessage();
                                   if (message.equals("success"))
                                   {
                                       MyToastUtils.showToast("更换成功");
                                       // The post reaches every registered String subscriber on
                                       // AppBus, this activity included, and refresh then reloads
                                       // this screen.
                                       AppBus.getInstance().post("refresh");
                                       refresh();
                                   }
                                   else
                                   {
                                       MyToastUtils.showToast(message);
                                   }
                               }

                               @Override
                               public void onError()
                               {
                                   // A failed modify request closes the HUD with no message shown.
                                   instance.dismissWithSuccess();
                               }
                           });
                       }
                   });
    }

    /**
     * Below API 23 permissions are granted at install, so both checks return granted and no
     * request is made.
     */
    private void requestPermission()
    {
        cameraSatePermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        sdCardWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= 23 && (!cameraSatePermission || !sdCardWritePermission))//代表还没有允许
        {
            // Both permissions are asked for in one prompt with request code 0, and the reply is
            // matched on that code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);//请求许可
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 0)
        {
            // Both flags become true only when exactly two results come back, both granted, in the
            // order that was asked; any other reply clears both flags.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
            {
                cameraSatePermission = true;
                sdCardWritePermission = true;
            }
            else
            {
                cameraSatePermission = false;
                sdCardWritePermission = false;
                MyToastUtils.showToast("权限禁止后就不能拍照或者相册选择");
            }
        }
        else
        {
            // Replies with any code other than 0 are passed up to the parent class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy()
    {
        // unbind clears the bound views, and unregistering stops AppBus from calling setContent on
        // the destroyed activity.
        super.onDestroy();
        ButterKnife.unbind(this);
        AppBus.getInstance().unregister(this);
    }
}
