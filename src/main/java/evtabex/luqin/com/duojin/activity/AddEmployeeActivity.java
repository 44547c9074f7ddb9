/*
 * Runs a form for a clerk's name, phone, login account and picture. It creates a new clerk, or
 * edits an existing one when the starting intent carries a clerkuuid. A picture comes from the
 * gallery or the camera through onActivityResult, which sets file and select. Save uploads that
 * file through uploadFile, stores the returned imgUrl, checks the fields, asks for confirmation
 * and then posts an AddClerk request. On success it broadcasts "addClerk" on AppBus and closes.
 * The fields name, phone, loginAccount, imgUrl and file carry state from the button taps into
 * these asynchronous callbacks.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.SugListAdapter;
import evtabex.luqin.com.duojin.bean.AddClerkBean;
import evtabex.luqin.com.duojin.bean.UploadPicBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.AddClerk;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.SmoothCheckBox;
import evtabex.luqin.com.duojin.view.ZProgressHUD;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class AddEmployeeActivity extends BaseActivity {

    TextView tvTitle;
    RelativeLayout rlNotSet;
    RelativeLayout rlSet;
    ImageView ivUserIcon;
    EditText etName;
    EditText etPhone;
    EditText etLoginaccount;
    ListView lvList;
    TextView tvExist;
    /**
     * Holds the gallery-or-camera chooser so each option's click handler can dismiss it before
     * starting its activity.
     */
    private AlertDialog photoDialog;
    /**
     * Set just before the camera starts, because the camera writes the picture to this path and
     * returns no data; onActivityResult reads the picture back from here.
     */
    private String photoPath;
    /**
     * The two request codes let onActivityResult tell a gallery pick from a camera shot.
     */
    private final int REQUEST_CODE_PICK_IMAGE = 4;
    private final int REQUEST_CODE_CAMERA_IMAGE = 5;
    /**
     * In edit mode this starts as the icon from the intent and is sent again unchanged if no new
     * picture is chosen; after an upload it holds the server's returned URL.
     */
    private String imgUrl = "";
    /**
     * Both permission flags are refreshed by requestPermission on every chooser tap and by the
     * permission callback.
     */
    private boolean sdCardWritePermission;
    private boolean cameraSatePermission;
    /**
     * The picture last chosen or taken; it stays null until onActivityResult sets it, and add mode
     * refuses to save without it.
     */
    private File file;
    private String name;
    private String phone;
    private String loginAccount;
    private String useruuid;
    /**
     * Becomes true once a picture has been chosen; in edit mode it decides whether save has to
     * upload first.
     */
    private boolean select = false;
    /**
     * Position of the checked suggestion row; 99 means no row has been checked yet.
     */
    private int last = 99;
    /**
     * This list object is shared with sugListAdapter, so later refills change it in place instead
     * of replacing it.
     */
    private List<String> sugList;
    private SugListAdapter sugListAdapter;
    /**
     * Non-null only when editing an existing clerk; it switches the title-independent behaviour of
     * initData, save and the confirmation step.
     */
    private String clerkuuid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_addemployee);
        ButterKnife.bind(this);
        // Owner id sent with every AddClerk request; it falls back to an empty string when nothing
        // is saved.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        tvTitle.setText("新增店员");
        clerkuuid = getIntent().getStringExtra("clerkuuid");
    }

    @Override
    public void initData() {
        // initData relies on initView having run first, so that clerkuuid is read and the views
        // are bound.
        if (clerkuuid != null) {
            imgUrl = getIntent().getStringExtra("icon");
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            String loginname = getIntent().getStringExtra("loginname");
            GlideImageLoader.loadCirImg(this, imgUrl, ivUserIcon);
            etName.setText(name);
            etPhone.setText(phone);
            etLoginaccount.setText(loginname);
            // In edit mode the login account is shown but locked, and the picture placeholder is
            // swapped for the set-picture layout.
            etLoginaccount.setEnabled(false);
            rlNotSet.setVisibility(View.GONE);
            rlSet.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_usericon:
            case R.id.rl_not_set:
            case R.id.rl_set:
                //动态请求相机的权限
                requestPermission();
                // The flags reflect the permission state at the moment requestPermission ran; if a
                // grant is still pending, nothing opens and the user must tap again after allowing
                // it.
                if (cameraSatePermission && sdCardWritePermission) {
                    // The chooser layout is inflated fresh on every tap, so its two option
                    // listeners are attached anew each time.
                    LinearLayout layoutView = (LinearLayout) getLayoutInflater().inflate(R.layout.pooto_dialog, (ViewGroup) findViewById(R.id.ll_viewgroup));
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    TextView photo = (TextView) layoutView.findViewById(R.id.tv_photo);
                    TextView camera = (TextView) layoutView.findViewById(R.id.tv_camera);
                    photoDialog = builder.setTitle("请选择路径")
                            .setView(layoutView)
                            .setNegativeButton("取消", null)
                            .show();
                    //相册
                    photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            photoDialog.dismiss();
                            // Below Android M permissions are granted at install, so this extra
                            // check applies only to runtime-permission systems.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!sdCardWritePermission) {
                                    MyToastUtils.showToast("请在应用管理中打开相机权限");
                                    return;
                                }
                            }
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                        }
                    });
                    //拍照
                    camera.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            photoDialog.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!cameraSatePermission) {
                                    MyToastUtils.showToast("请在应用管理中打开相机权限");
                                    return;
                                }
                            }
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // The picture goes under the Camera folder of external storage; mkdir
                            // creates only that last folder level.
                            String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera";
                            File fileDir = new File(path);// 把照片保存到Camera目录下
                            if (!fileDir.exists()) {
                                fileDir.mkdir();
                            }
                            // A millisecond timestamp names the file, for example
                            // .../DCIM/Camera/123456.png, so successive shots do not overwrite
                            // each other.
                            photoPath = path + "/" + System.currentTimeMillis() + ".png";
                            // EXTRA_OUTPUT tells the camera app where to write the full-size
                            // image; the result intent then carries no picture data.
                            intent.putExtra(
                                    MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(photoPath)));
                            startActivityForResult(intent, REQUEST_CODE_CAMERA_IMAGE);
                        }

                    });
                }
                break;
            case R.id.tv_save:
                // The inputs are copied into fields because they are checked later, inside the
                // upload callback.
                name = etName.getText().toString();
                phone = etPhone.getText().toString();
                loginAccount = etLoginaccount.getText().toString();
                if (clerkuuid!=null) {
                    // Editing with a new picture goes through the upload and the confirmation
                    // dialog; editing without one sends the existing imgUrl straight away, with no
                    // dialog and no progress indicator.
                    if (select) {
                        uploadFile(file, URLConstant.BaseURL() + DjUrl.proUpload);
                    } else {
                        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.addClerk,
                                new AddClerk(useruuid, name, clerkuuid, loginAccount, phone, imgUrl), new IModel.ICallback() {
                                    @Override
                                    public void onResult(String result) {
                                        AddClerkBean clerkBean = JsonUtil.parseJsonToBean(result, AddClerkBean.class);
                                        // For a direct edit only the result flag is checked; any
                                        // failure shows the server's message.
                                        if (clerkBean.getResult().isFlag()) {
                                            MyToastUtils.showToast("编辑成功");
                                            // The "addClerk" event lets other screens that listen
                                            // on AppBus refresh their clerk list before this
                                            // screen closes.
                                            AppBus.getInstance().post("addClerk");
                                            finish();
                                        } else {
                                            MyToastUtils.showToast(clerkBean.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        MyToastUtils.showToast("编辑失败");
                                    }
                                });
                    }
                } else {
                    // Add mode uploads first; file is whichever picture was last picked or taken.
                    // With no picture, only a message is shown.
                    if (file == null) {
                        MyToastUtils.showToast("请选择图片");
                        break;
                    }
                    uploadFile(file, URLConstant.BaseURL() + DjUrl.proUpload);
                }
                break;
        }
    }

    /**
     * 执行上传文件的方法
     *
     * @param file
     * @param url
     */
    private void uploadFile(File file, String url) {
        //显示进度
        final ZProgressHUD instance = ZProgressHUD.getInstance(this);
        // The progress HUD is dismissed when the upload or the confirmation ends without a
        // request, otherwise inside the addClerk callbacks.
        instance.setMessage("加载中");
        instance.setSpinnerType(ZProgressHUD.LINE_SPINNER);
        instance.show();
        // postFile sends the file as the request body; the response is expected to be JSON
        // carrying the stored image URL.
        OkHttpUtils.postFile()
                .url(url)
                .file(file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        instance.dismiss();
                        MyToastUtils.showToast("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UploadPicBean uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean.class);
                        // Overwriting imgUrl here means a later AddClerk request carries the
                        // uploaded picture, not the one from the intent.
                        imgUrl = uploadPicBean.getImgUrl();
                        // An empty URL from the server is treated as no picture, and the flow
                        // stops before any clerk request.
                        if (imgUrl.equals("")) {
                            instance.dismiss();
                            MyToastUtils.showToast("请选择图片");
                        } else {
                            // Field checks come only after the upload, so an incomplete form still
                            // uploads the picture before it is rejected.
                            if (name.equals("") || phone.equals("") || loginAccount.equals("")) {
                                instance.dismiss();
                                MyToastUtils.showToast("请填写完整信息");
                            } else {
                                // The confirmation dialog shows the entered name; only the
                                // positive button sends the AddClerk request.
                                new MaterialDialog.Builder(AddEmployeeActivity.this)
                                        .title("提示")
                                        .content("新增店员后,店员即可共享商户数据,确定将" + name + "新增为店员?")
                                        .positiveText("拨打电话")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                                                // The edit branch uses the constructor that takes
                                                // clerkuuid, so the server updates that clerk; the
                                                // add branch below uses the constructor without it.
                                                if (clerkuuid != null) {
                                                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.addClerk,
                                                            new AddClerk(useruuid, name, clerkuuid, loginAccount, phone, imgUrl), new IModel.ICallback() {
                                                                @Override
                                                                public void onResult(String result) {
                                                                    AddClerkBean clerkBean = JsonUtil.parseJsonToBean(result, AddClerkBean.class);
                                                                    // Here a reply counts as handled only when its
                                                                    // message is "success"; the flag then tells whether
                                                                    // the change was applied.
                                                                    if (clerkBean.getMessage().equals("success")) {
                                                                        if (clerkBean.getResult().isFlag()) {
                                                                            MyToastUtils.showToast("编辑成功");
                                                                            AppBus.getInstance().post("addClerk");
                                                                            instance.dismiss();
                                                                            dialog.dismiss();
                                                                            finish();
                                                                        } else {
                                                                            MyToastUtils.showToast(clerkBean.getMessage());
                                                                        }
                                                                    } else {
                                                                        MyToastUtils.showToast(clerkBean.getMessage());
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError() {
                                                                    instance.dismiss();
                                                                    dialog.dismiss();
                                                                    MyToastUtils.showToast("编辑失败");
                                                                }
                                                            });
                                                } else {
                                                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.addClerk,
                                                            new AddClerk(useruuid, name, loginAccount, phone, imgUrl), new IModel.ICallback() {
                                                                @Override
                                                                public void onResult(String result) {
                                                                    AddClerkBean clerkBean = JsonUtil.parseJsonToBean(result, AddClerkBean.class);
                                                                    if (clerkBean.getMessage().equals("success")) {
                                                                        if (clerkBean.getResult().isFlag()) {
                                                                            MyToastUtils.showToast("添加成功");
                                                                            // dismissWithSuccess closes the progress indicator
                                                                            // with a success state instead of a plain dismiss.
                                                                            instance.dismissWithSuccess();
                                                                            AppBus.getInstance().post("addClerk");
                                                                            finish();
                                                                        } else {
                                                                            // A false flag when adding means the login account
                                                                            // is taken; the reply then supplies alternative
                                                                            // account names to offer.
                                                                            tvExist.setVisibility(View.VISIBLE);
                                                                            dialog.dismiss();
                                                                            instance.dismiss();
                                                                            MyToastUtils.showToast("该账号已存在请更换一个");
                                                                            // The adapter is created on the first rejection;
                                                                            // later rejections refill the same list and notify
                                                                            // it, so the adapter never holds an old list.
                                                                            if (sugListAdapter == null) {
                                                                                sugList = clerkBean.getResult().getSugList();
                                                                                sugListAdapter = new SugListAdapter(sugList);
                                                                                lvList.setAdapter(sugListAdapter);
                                                                            } else {
                                                                                sugList.clear();
                                                                                sugList.addAll(clerkBean.getResult().getSugList());
                                                                                sugListAdapter.notifyDataSetChanged();
                                                                            }
                                                                            // The item listener is set again on each rejection;
                                                                            // each new one replaces the last, so taps are
                                                                            // handled once.
                                                                            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                                @Override
                                                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                                                    tvExist.setVisibility(View.GONE);
                                                                                    // Choosing a suggestion fills the locked-free
                                                                                    // account field, hides the warning, and the next
                                                                                    // save resubmits with that account.
                                                                                    etLoginaccount.setText(sugList.get(position));
                                                                                    // Tapping the row that is already checked does
                                                                                    // nothing, so a tick is never toggled off by a
                                                                                    // second tap.
                                                                                    if (last != position) {
                                                                                        SmoothCheckBox smoothCheckBox = (SmoothCheckBox) view.findViewById(R.id.scb_check);
                                                                                        smoothCheckBox.setChecked(true, true);
                                                                                        if (last != 99) {
                                                                                            // ListView recycles its child views, so the adapter
                                                                                            // position is turned into a child index; for example
                                                                                            // last = 5 with first visible row 3 gives child 2.
                                                                                            // An off-screen row gives null and is skipped.
                                                                                            View lastView = lvList.getChildAt(last - lvList.getFirstVisiblePosition());
                                                                                            if (lastView != null) {
                                                                                                SmoothCheckBox smoothCheckBox2 = (SmoothCheckBox) lastView.findViewById(R.id.scb_check);
                                                                                                smoothCheckBox2.setChecked(false, false);
                                                                                            }
                                                                                        }
                                                                                        // Recording the new position lets the next tap
                                                                                        // untick this row.
                                                                                        last = position;
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    } else {
                                                                        MyToastUtils.showToast(clerkBean.getMessage());
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError() {
                                                                    instance.dismiss();
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                }
                                            }
                                        })
                                        .negativeText(CommonUtils.getString(R.string.cancel))
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            // Both the cancel button and cancelling the dialog
                                            // close the progress indicator, so it never stays on
                                            // screen after the user backs out.
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                instance.dismiss();
                                            }
                                        })
                                        .cancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                instance.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A gallery result is accepted whenever an intent comes back; the camera result below
        // needs RESULT_OK instead, because its picture is read from photoPath.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && data != null) {
            Uri mImageCaptureUri = data.getData();
            // The content Uri is resolved to a file path through the MediaStore DATA column, since
            // the upload needs a File.
            Cursor cursor = managedQuery(mImageCaptureUri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String picturePath = cursor.getString(column_index);

            // A new picture replaces any earlier one, so save always uploads the most recent
            // choice.
            file = new File(picturePath);
            rlNotSet.setVisibility(View.GONE);
            rlSet.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImgFile(this, file, ivUserIcon);
            select = true;
        }
        if (requestCode == REQUEST_CODE_CAMERA_IMAGE && resultCode == RESULT_OK) {
            file = new File(photoPath);
            rlNotSet.setVisibility(View.GONE);
            rlSet.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImgFile(this, file, ivUserIcon);
            select = true;
        }
    }

    /**
     * 检查权限请求
     */
    private void requestPermission() {
        // The request code is 0, matching the check in onRequestPermissionsResult.
        int PERMISSIONS_REQUEST_READ_CONTACTS = 0;
        int cameraStatePermis = ContextCompat.checkSelfPermission(this, CAMERA);
        // Both flags are set from the current grant state before any dialog, so onClick can test
        // them straight away.
        cameraSatePermission = cameraStatePermis == PackageManager.PERMISSION_GRANTED;
        int sdCardWritePermis = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        sdCardWritePermission = sdCardWritePermis == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!cameraSatePermission || !sdCardWritePermission) {
                // Both permissions are always asked for together, even if one of them is already
                // granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{CAMERA, WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        }
    }

    //动态申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // Success needs two results, in the same camera-then-storage order as the request, and
            // both must be granted; any other outcome clears both flags.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                cameraSatePermission = true;
                sdCardWritePermission = true;
            } else {
                cameraSatePermission = false;
                sdCardWritePermission = false;
                MyToastUtils.showToast("权限禁止后就不能拍照或者相册选择");
            }
        } else {
            // Other request codes go to the superclass so its own permission handling still runs.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
