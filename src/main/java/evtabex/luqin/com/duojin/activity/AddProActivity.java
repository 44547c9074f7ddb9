/*
 * Builds the screen for adding or editing a product listing. The user enters name, category,
 * brand, quality, prices, stock, model, photos, an optional video, accessory parts, a target group
 * and a remark, and the form is posted as a ProductAdd to the productAdd endpoint. initView sets
 * the layout, reads the "type" extra ("exhibition", "publish" or none) and, when a "name" extra is
 * present, fills the form from the other extras for editing; initData then wires text watchers and
 * the photo grid to the views and intent that initView prepared. Picker screens and uploads report
 * back through onActivityResult and uploadFile, which keep photoList (image URLs) and photo_list
 * (bitmaps followed by a trailing add tile) aligned. Choices made in the form trigger
 * replaceproTemplate, which rewrites the remark from a stored template. After a save the screen
 * reopens itself, finishes, or offers WeChat sharing, depending on type.
 */
package evtabex.luqin.com.duojin.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.FeedBackAdapter;
import evtabex.luqin.com.duojin.bean.AddProBean;
import evtabex.luqin.com.duojin.bean.UploadPicBean;
import evtabex.luqin.com.duojin.compress.CompressHelper;
import evtabex.luqin.com.duojin.global.Constants;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.ProductAdd;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideEngine;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.MyGridView;
import evtabex.luqin.com.duojin.view.ZProgressHUD;

public class AddProActivity extends BaseActivity {

    /**
     * The view fields are filled by ButterKnife.bind in initView and set to null by
     * ButterKnife.unbind in onDestroy. They must stay non-private because the binder assigns them
     * directly.
     */
    TextView tvTitle;
    EditText etName;
    TextView tvClass;
    TextView tvBrand;
    EditText etJinjia;
    EditText etYuanjia;
    TextView tvShoujia;
    EditText etShoujia;
    TextView tvQuality;
    MyGridView gvPhoto;
    EditText etStock;
    TextView tvRemarkTips;
    EditText etRemark;
    TextView tvRemarkSum;
    TextView tvNeutral;
    TextView tvMan;
    TextView tvLady;
    TextView tvFapiao;
    TextView tvHezi;
    TextView tvShuomingshu;
    TextView tvShenfenka;
    TextView tvFangchendai;
    TextView tvQita;
    RelativeLayout rlClass;
    RelativeLayout rlBrand;
    RelativeLayout rlModel;
    RelativeLayout rlRuality;
    RelativeLayout rlYuanjia;
    ConstraintLayout clVideo;
    ConstraintLayout clDynamic;
    ImageView ivVideo;
    ImageView ivPlay;
    TextView tvSaveToNext;

    EditText etModel;

    Switch swPeer;


    private Bitmap compress;
    private BitmapFactory.Options options;
    private AlertDialog photoDialog;
    private Uri mImageCaptureUri;
    private File file;
    private File tempFile;
    /**
     * category_uuid, branduuid and qualityUuid hold ids that come from picker results or from edit
     * extras. They are passed into ProductAdd as they are, so each may still be null if nothing
     * set it.
     */
    private String category_uuid;
    private String branduuid;
    private String qualityUuid;
    /**
     * type is null, "exhibition" or "publish", taken from the intent. Any non-null value switches
     * off replaceproTemplate and changes what happens after a successful save.
     */
    private String type;
    private String product_name;
    private String publish_member_uuid;
    private String price_s;
    private String ori_price_s;
    private String in_price_s;
    private String product_type;
    /**
     * video_url comes either from the edit extras or from a video upload response. It is sent in
     * ProductAdd, used to load the ivVideo preview, and opened when ivPlay is tapped.
     */
    private String video_url;
    private String remark;
    /**
     * The starting value 3 matches no case in changeSexBackGroud, so the first selection has no
     * previous button to reset.
     */
    private int sexLastClick = 3;
    private String photoPath;
    private Bitmap bitmap;
    private FeedBackAdapter feedBackAdapter;
    /**
     * SELECT_PHOTO is the request code for the system image picker started from the grid's add
     * tile.
     */
    private final int SELECT_PHOTO = 5;
    /**
     * partList holds accessory names in the order they were selected. Both save actions send it
     * and refuse to save while it is empty. In edit mode it is replaced by the "part_list" extra.
     */
    private ArrayList<String> partList = new ArrayList<>();
    /**
     * photo_list holds the grid bitmaps. Every insert goes at index size - 1, so the add tile from
     * initView stays last: the photo count is size - 1, and a size of 1 means no photos.
     */
    private ArrayList<Bitmap> photo_list = new ArrayList<>();
    /**
     * photoList holds image URLs in the same order as photo_list minus its add tile, so one grid
     * position indexes both lists.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * The two permission flags are refreshed by requestPermission and set by
     * onRequestPermissionsResult. The grid's add tile opens the picker only while both are true.
     */
    private boolean cameraSatePermission = false;
    private boolean sdCardWritePermission = false;
    private IWXAPI wxapi;
    private Dialog shareDialog;
    private Gson gson;
    private String storage = "1";//可用库存
    /**
     * fit_people becomes "0", "1" or "2" once a target group is chosen; in edit mode it starts as
     * the raw "renqun" extra. While it is empty, both save actions stop with a toast.
     */
    private String fit_people = "";//适用人群
    /**
     * status is sent as "1" in every ProductAdd built here.
     */
    private String status = "1";
    private ProductAdd productAdd;
    private String token;
    private Intent intent;

    /**
     * proName is non-null only when the screen was opened with a "name" extra. It selects the
     * ProductAdd constructor that also takes proUuid.
     */
    private String proName;
    private String part_list;//配件列表的JSON
    private String img_list;
    private String proUuid;
    /**
     * proTemplate is the remark template read from SpUtils. replaceproTemplate fills its {PNA},
     * {PPA}, {PQU}, {PPR} and {PPI} placeholders.
     */
    private String proTemplate;
    /**
     * REQUEST_CODE_CHOOSE is the request code for the Matisse video picker.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private String qualityName;

    @Override
    public void initView() {
        // setContentView must come before ButterKnife.bind, because the binder looks up ids in the
        // inflated layout and throws if a required one is missing.
        setContentView(R.layout.activity_addpro);
        ButterKnife.bind(this);
        // The add tile is put in photo_list first. It stays last because later inserts go at size
        // - 1.
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.tianjia);
        photo_list.add(bitmap);
        publish_member_uuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        proTemplate = SpUtils.INSTANCE.getString("proTemplate", "");
        // The activity registers on the Otto bus so that setContents receives posted strings.
        // onDestroy unregisters it.
        AppBus.getInstance().register(this);
        tvTitle.setText("新增商品");
        intent = getIntent();
        type = intent.getStringExtra("type");
        if (type != null) {
            // "exhibition" and "publish" both relabel the price and the save button and show the
            // model, video and remark-tip views. Only "exhibition" also hides clDynamic.
            if (type.equals("exhibition")) {
                tvShoujia.setText("同行价");
                tvSaveToNext.setText("保存并继续");
                rlModel.setVisibility(View.VISIBLE);
                clVideo.setVisibility(View.VISIBLE);
                tvRemarkTips.setVisibility(View.VISIBLE);
                clDynamic.setVisibility(View.GONE);
            }
            if (type.equals("publish")) {
                tvShoujia.setText("同行价");
                tvSaveToNext.setText("保存并继续");
                rlModel.setVisibility(View.VISIBLE);
                clVideo.setVisibility(View.VISIBLE);
                tvRemarkTips.setVisibility(View.VISIBLE);
            }
        }
        proName = intent.getStringExtra("name");
        // A "name" extra puts the screen in edit mode, and every other field is then filled from
        // extras with the keys used below.
        if (proName != null) {
            etName.setText(proName);
            proUuid = intent.getStringExtra("uuid");
            tvClass.setText(intent.getStringExtra("class"));
            category_uuid = intent.getStringExtra("classuuid");

            tvBrand.setText(intent.getStringExtra("brandname"));
            branduuid = intent.getStringExtra("branduuid");
            product_type = intent.getStringExtra("model");
            etModel.setText(product_type);
            video_url = intent.getStringExtra("videoUrl");
            if (!TextUtils.isEmpty(video_url)) {
                // The same "?vframe/jpg/offset/0" suffix is appended wherever a video preview is
                // loaded into ivVideo, including after a video upload.
                GlideImageLoader.loadImgNona(AddProActivity.this, video_url + "?vframe/jpg/offset/0", ivVideo);
            }
            etJinjia.setText(intent.getStringExtra("jinhuojia"));
            // etYuanjia is filled from the "tonghangjia" extra and etShoujia from "xianjia". The
            // caller must use these same keys.
            etYuanjia.setText(intent.getStringExtra("tonghangjia"));
            etShoujia.setText(intent.getStringExtra("xianjia"));
            tvQuality.setText(intent.getStringExtra("qualityname"));
            qualityUuid = intent.getStringExtra("qualityuuid");
            etRemark.setText(intent.getStringExtra("remark"));
            etStock.setText(intent.getStringExtra("storage"));
            fit_people = intent.getStringExtra("renqun") == null ? "" : intent.getStringExtra("renqun");

            // A "peer" extra makes most of the form read-only: the original-price row is hidden,
            // most inputs and chips stop responding, and only etShoujia, etRemark and swPeer stay
            // editable. setClickable(false) holds here because ButterKnife already attached the
            // listeners; calling setOnClickListener afterwards would make the views clickable
            // again.
            if (intent.getStringExtra("peer") != null) {
                rlYuanjia.setVisibility(View.GONE);
                etName.setEnabled(false);
                tvNeutral.setClickable(false);
                tvMan.setClickable(false);
                tvLady.setClickable(false);
                rlClass.setClickable(false);
                rlBrand.setClickable(false);
                etJinjia.setEnabled(false);
                etYuanjia.setEnabled(false);
                etStock.setEnabled(false);
                etModel.setEnabled(false);
                ivVideo.setEnabled(false);
                tvFangchendai.setClickable(false);
                tvShenfenka.setClickable(false);
                tvHezi.setClickable(false);
                tvShuomingshu.setClickable(false);
                tvFapiao.setClickable(false);
                tvQita.setClickable(false);
                rlRuality.setClickable(false);
            }
            try {
                // Integer.parseInt throws on a missing or non-numeric "renqun", and then the
                // prompt is shown instead. fit_people already holds the raw extra, or "" if missing.
                changeSexBackGroud(Integer.parseInt(intent.getStringExtra("renqun")));
            } catch (Exception ex) {
                MyToastUtils.showToast("请选择使用人群");
            }
            // Edit mode relies on both the "part_list" and "imglist" extras, which replace the
            // empty lists set by the field initialisers.
            partList = intent.getStringArrayListExtra("part_list");
            photoList = intent.getStringArrayListExtra("imglist");
            // Every URL gets a grid slot right away, so grid positions match photoList indices
            // before any download finishes.
            for (String url : photoList) {
                // A blank tile is reserved per URL in list order and swapped for the image later.
                final Bitmap placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                // Inserting at size - 1 keeps the add tile last. For example, with two URLs
                // photo_list goes from [add] to [p1, add] to [p1, p2, add].
                photo_list.add(photo_list.size() - 1, placeholder);
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(new BitmapCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(Bitmap response, int id) {
                                // Replaces the reserved tile. onError does nothing, so an image
                                // that fails to load keeps its blank tile.
                                int index = photo_list.indexOf(placeholder);
                                if (index >= 0) {
                                    photo_list.set(index, response);
                                }
                                // runOnUiThread runs the notify on the main thread, directly if
                                // the callback is already running there.
                                AddProActivity.this.runOnUiThread(() -> feedBackAdapter.notifyDataSetChanged());
                            }
                        });
            }
            // This loop restores the highlight of each selected part chip, using the same
            // name-to-view pairs as paretLastClick; for example "防尘袋" lights tvFapiao. A later tap
            // on that chip therefore removes the same name it shows.
            for (String pra : partList) {
                switch (pra) {
                    case "防尘袋":
                        tvFapiao.setBackgroundResource(R.drawable.border_full_4c4e);
                        tvFapiao.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                        break;
                    case "身份卡":
                        tvHezi.setBackgroundResource(R.drawable.border_full_4c4e);
                        tvHezi.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                        break;
                    case "盒子":
                        tvShuomingshu.setBackgroundResource(R.drawable.border_full_4c4e);
                        tvShuomingshu.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                        break;
                    case "说明书":
                        tvShenfenka.setBackgroundResource(R.drawable.border_full_4c4e);
                        tvShenfenka.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                        break;
                    case "发票":
                        tvFangchendai.setBackgroundResource(R.drawable.border_full_4c4e);
                        tvFangchendai.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                        break;
                    case "其他":
                        tvQita.setBackgroundResource(R.drawable.border_full_4c4e);
                        tvQita.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                        break;
                }
            }

        }
    }

    @Override
    public void initData() {

        // The WeChat API is created and registered with the app id from resources here, before
        // shareToWx can lead to wechatShare sending a request.
        wxapi = WXAPIFactory.createWXAPI(this, CommonUtils.getString(R.string.wxid), false);
        wxapi.registerApp(CommonUtils.getString(R.string.wxid));
        gson = new Gson();

        //商品名称输入限制
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The toast appears only when the text reaches exactly 30 characters; nothing in
                // this watcher trims longer input.
                if (s.length() == 30) {
                    MyToastUtils.showToast("最多输入30个字符");
                }
                // Every change to the name rebuilds the remark from the template, which overwrites
                // whatever etRemark held.
                replaceproTemplate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //商品备注限制
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter counts down from 200: for example, 185 characters shows 15, and more
                // than 200 characters shows a negative number. Text set by replaceproTemplate also
                // passes through this watcher and updates the counter.
                int surplus = 200 - s.length();
                tvRemarkSum.setText("您还可以输入" + surplus + "个字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etShoujia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A change to the selling price also rebuilds the remark, because the price fills
                // the {PPR} placeholder.
                replaceproTemplate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter receives both lists themselves, so later inserts and replacements show up
        // after notifyDataSetChanged.
        feedBackAdapter = new FeedBackAdapter(photo_list, photoList);
        gvPhoto.setAdapter(feedBackAdapter);
        if (intent.getStringExtra("peer") != null) {
            // For a "peer" product, the adapter's setNoClick is called as part of locking the
            // form.
            feedBackAdapter.setNoClick();
        }
        gvPhoto.setOnItemClickListener((parent, view, position, id) -> {
            // The last position is always the add tile. Any other position opens
            // GoodsImageActivity with the URL at the same index in photoList.
            if (position == photo_list.size() - 1) {
                if (intent.getStringExtra("peer") == null) {
                    // requestPermissions is asynchronous, so the flags tested next are the ones
                    // just read. The picker opens only if both permissions were already granted;
                    // otherwise the user has to tap again after granting.
                    requestPermission();
                    if (cameraSatePermission && sdCardWritePermission) {
                        // size < 10 allows up to 9 photos plus the add tile. For example, size 9
                        // (8 photos) still opens the picker, while size 10 shows the limit toast.
                        if (photo_list.size() < 10) {
                            if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission) {
                                MyToastUtils.showToast("请在应用管理中打开相机权限");
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, SELECT_PHOTO);
                        } else {
                            MyToastUtils.showToast("最多选择9张图片");
                        }
                    }
                }
            } else {
                Intent intent = new Intent(AddProActivity.this, GoodsImageActivity.class);
                intent.putExtra("url", photoList.get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are told apart by result code, not request code: 2 is brand, 3 is quality
        // and 4 is category, while 1 and any other code are ignored. The photo and video branches
        // below check the request code instead and run after this switch.
        switch (resultCode) {
            case 1:
                break;
            case 2:
                if (data != null) {
                    branduuid = data.getStringExtra("Branduuid");
                    String brandName = "";
                    brandName = data.getStringExtra("Brandname");
                    tvBrand.setText(brandName);
                    // Each picker result rebuilds the remark, because brand, quality and category
                    // can change the template's inputs.
                    replaceproTemplate();
                }
                break;
            case 3:
                if (data != null) {
                    qualityName = data.getStringExtra("qualityName");
                    qualityUuid = data.getStringExtra("qualityUuid");
                    tvQuality.setText(qualityName);
                    replaceproTemplate();
                }
                break;
            case 4:
                if (data != null) {
                    category_uuid = data.getStringExtra("classUuid");
                    String classname = data.getStringExtra("className");
                    tvClass.setText(classname);
                    replaceproTemplate();
                }
                break;
        }
        if (data != null && requestCode == SELECT_PHOTO) {
            //相册选择的图片
            Bitmap bitmap = BitmapFactory.decodeFile(CommonUtils.getPath(this, data.getData()));
            //获取压缩过后的文件
            File file = CommonUtils.savePicInLocal(bitmap);
            File picFile = CompressHelper.getDefault(this).compressToFile(file);
            uploadFile(picFile, URLConstant.BaseURL() + DjUrl.proUpload);

        }

        if (data != null && requestCode == REQUEST_CODE_CHOOSE) {
            // Matisse is set to maxSelectable(1), so only the first returned path is used.
            List<String> paths = Matisse.obtainPathResult(data);
            tempFile = new File(paths.get(0));
            if (tempFile != null) {
                ZProgressHUD zProgressHUD = ZProgressHUD.getInstance(this);
                zProgressHUD.setMessage("加载中");
                zProgressHUD.setSpinnerType(ZProgressHUD.LINE_SPINNER);
                zProgressHUD.show();
                OkHttpUtils
                        .postFile()
                        .url(URLConstant.BaseURL() + DjUrl.proVideoUpload)
                        .file(tempFile)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                zProgressHUD.dismissWithFailure();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                UploadPicBean bean = JsonUtil.parseJsonToBean(response, UploadPicBean.class);
                                // The upload response's imgUrl field carries the video's URL. It
                                // is kept for ProductAdd and for ivPlay, which becomes visible
                                // once the upload has finished.
                                video_url = bean.getImgUrl();
                                ivPlay.setVisibility(View.VISIBLE);
                                GlideImageLoader.loadImgNona(AddProActivity.this, video_url + "?vframe/jpg/offset/0", ivVideo);
                                zProgressHUD.dismissWithSuccess();
                            }
                        });
            }
        }
        // SELECT_VIDEO is the request code used by openCamera, which sets tempFile before starting the
        // recorder.
        if (data != null && requestCode == Constants.SELECT_VIDEO) {
            // tempFile must still hold the path that openCamera set; the returned data Intent is
            // not read in this branch.
            if (tempFile != null) {
                ZProgressHUD zProgressHUD = ZProgressHUD.getInstance(this);
                zProgressHUD.setMessage("加载中");
                zProgressHUD.setSpinnerType(ZProgressHUD.LINE_SPINNER);
                zProgressHUD.show();
                OkHttpUtils
                        .postFile()
                        .url(URLConstant.BaseURL() + DjUrl.proVideoUpload)
                        .file(tempFile)
                        .build()
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                zProgressHUD.dismissWithFailure();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                UploadPicBean bean = JsonUtil.parseJsonToBean(response, UploadPicBean.class);
                                video_url = bean.getImgUrl();
                                ivPlay.setVisibility(View.VISIBLE);
                                GlideImageLoader.loadImgNona(AddProActivity.this, video_url + "?vframe/jpg/offset/0", ivVideo);
                                zProgressHUD.dismissWithSuccess();
                            }
                        });
            }
        }
    }

    /**
     * Two requests share one progress HUD: the file is uploaded, then the returned URL is fetched
     * as a bitmap for the grid. The URL is added to photoList together with the tile, once the
     * bitmap arrives.
     */
    private void uploadFile(File file, String url) {
        ZProgressHUD zProgressHUD = ZProgressHUD.getInstance(this);
        zProgressHUD.setMessage("加载中");
        zProgressHUD.setSpinnerType(ZProgressHUD.LINE_SPINNER);
        zProgressHUD.show();
        // One HUD instance is captured by both nested callbacks. Whichever request ends the chain,
        // by failing or by delivering the bitmap, dismisses it.
        OkHttpUtils.postFile()
                .url(url)
                .file(file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        zProgressHUD.dismissWithFailure();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UploadPicBean uploadPicBean = JsonUtil.parseJsonToBean(response, UploadPicBean.class);
                        String url = uploadPicBean.getImgUrl();
                        OkHttpUtils
                                .get()
                                .url(url)
                                .build()
                                .execute(new BitmapCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // If the image fetch fails, the file stays uploaded but is
                                        // added to neither list, so it is not saved with the
                                        // product.
                                        zProgressHUD.dismissWithFailure();
                                    }

                                    @Override
                                    public void onResponse(Bitmap response, int id) {
                                        // The URL is appended and the bitmap inserted at size - 1
                                        // in the same callback, which keeps the lists aligned. For
                                        // example, [u1] with [b1, add] becomes [u1, u2] with [b1,
                                        // b2, add].
                                        photoList.add(photoList.size(), url);
                                        photo_list.add(photo_list.size() - 1, response);
                                        zProgressHUD.dismissWithSuccess();
                                        AddProActivity.this.runOnUiThread(() -> feedBackAdapter.notifyDataSetChanged());

                                    }
                                });
                    }
                });
    }

    //Otto框架刷新数据
    @Subscribe
    public void setContents(String msg) {
        // Otto delivers every posted String here, and only "refresh" redraws the grid.
        if (msg.equals("refresh")) {
            feedBackAdapter.notifyDataSetChanged();
        }
    }

    //动态权限申请
    private void requestPermission() {
        // Both flags are re-read from the current grant state on every call, before any request is
        // made.
        cameraSatePermission = (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        sdCardWritePermission = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        // Runtime requests exist only from API 23. Below that, the flags read above already show
        // the install-time state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!cameraSatePermission || !sdCardWritePermission) {
                // Request code 0 is the value onRequestPermissionsResult matches. Both permissions
                // are asked for together even if only one is missing.
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    //动态权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {  //响应权限申请的多种情况的回调
        if (requestCode == 0) {
            // Both results must be granted. Anything else, including an empty array from an
            // interrupted request, clears both flags and shows the toast.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                cameraSatePermission = sdCardWritePermission = true;
            } else {
                cameraSatePermission = sdCardWritePermission = false;
                MyToastUtils.showToast("权限禁止后就不能拍照或者相册选择");
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * This single handler serves every click attached by the ViewBinder, and the switch dispatches
     * on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_brand://品牌
                Intent brandIntent = new Intent(AddProActivity.this, ReleaseSelectBrandActivity.class);
                // The brand picker's choice comes back in onActivityResult under result code 2.
                startActivityForResult(brandIntent, 2);
                break;
            case R.id.rl_quality://品相
                Intent qualityIntent = new Intent(AddProActivity.this, ReleaseSelectQualityActivity.class);
                startActivityForResult(qualityIntent, 3);
                break;
            case R.id.tv_video:
                // tv_video opens a demo page in the web view. iv_play opens the current video_url
                // the same way.
                DJWebViewActivity.Companion.startWithUrl(DjUrl.getVideoDemoUrl(), this);
                break;
            case R.id.iv_play:
                DJWebViewActivity.Companion.startWithUrl(video_url, this);
                break;
            case R.id.rl_class: {
                Intent intent1 = new Intent(this, SelectClassActivity.class);
                intent1.putExtra("type", "add");
                // Request code 0 is not checked; onActivityResult reads the category choice from
                // result code 4.
                startActivityForResult(intent1, 0);
            }
            break;
            case R.id.iv_video:
                // iv_video offers two sources. Recording goes through openCamera and returns under
                // SELECT_VIDEO; choosing from the gallery uses Matisse, returning under
                // REQUEST_CODE_CHOOSE.
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("请选择添加视频的方式")
                        .positiveText("录制视频")
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            openCamera();
                        })
                        .negativeText("从图库选择")
                        .onNegative((dialog, which) -> {
                            Matisse.from(AddProActivity.this)
                                    .choose(MimeType.ofVideo(), false)
                                    .showSingleMediaType(true)
                                    .countable(true)
                                    .capture(false)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "evtabex.luqin.com.duojin.utils.MyFileProvider"))
                                    .maxSelectable(1)
                                    .imageEngine(new GlideEngine())
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .forResult(REQUEST_CODE_CHOOSE);

                        })
                        .show();
                break;
            //返回
            case R.id.action_back:
                finish();
                break;
            //男
            case R.id.tv_man:
                // The target-group codes are tv_man 0, tv_lady 1 and tv_neutral 2, and
                // changeSexBackGroud stores the chosen code as fit_people.
                changeSexBackGroud(0);
                break;
            //女
            case R.id.tv_lady:
                changeSexBackGroud(1);
                break;
            //中性
            case R.id.tv_neutral:
                changeSexBackGroud(2);
                break;
            //防尘袋
            case R.id.tv_fapiao:
                // Each chip passes the number that paretLastClick maps to a part name; tv_fapiao
                // passes 1, for example, which toggles "防尘袋".
                paretLastClick(1);
                break;
            //说明书
            case R.id.tv_shenfenka:
                paretLastClick(4);
                break;
            //身份卡
            case R.id.tv_hezi:
                paretLastClick(2);
                break;
            //盒子
            case R.id.tv_shuomingshu:
                paretLastClick(3);
                break;
            //发票
            case R.id.tv_fangchendai:
                paretLastClick(5);
                break;
            //其他
            case R.id.tv_qita:
                paretLastClick(6);
                break;
            //说明提示
            case R.id.tv_remark_tips:
                // The tip dialog only shows text from resources, and its OK button just dismisses
                // it.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(getString(R.string.tips));
                dialog.setMessage(getString(R.string.remark_tips));
                dialog.setPositiveButton(getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());
                dialog.create().show();
                break;
            //保存并继续
            case R.id.tv_save_tonext:
                // Checks run in this order: target group, at least one photo (photo_list larger
                // than its single add tile), at least one part, stock, then remark. The first
                // failure shows a toast and returns without sending anything.
                if (fit_people.isEmpty()) {
                    MyToastUtils.showToast("请选择适用人群");
                    return;
                }
                if (photo_list.size() == 1) {
                    MyToastUtils.showToast("请选择商品图片");
                    return;
                }
                if (partList.isEmpty()) {
                    MyToastUtils.showToast("请选择商品配件");
                    return;
                }
                part_list = gson.toJson(partList);//集合转json字符串
                final String product_name = etName.getText().toString();
                final String price_s = etJinjia.getText().toString();
                final String ori_price_s = etYuanjia.getText().toString();
                String in_price_s = etShoujia.getText().toString();
                String strStorage = etStock.getText().toString();
                if (TextUtils.isEmpty(strStorage)) {
                    MyToastUtils.showToast("请输入库存");
                    return;
                }
                String proModel = etModel.getText().toString();
                final String remark = etRemark.getText().toString();
                if (TextUtils.isEmpty(remark)) {
                    MyToastUtils.showToast("请添加卖家寄语");
                    return;
                }
                // peer is sent as the string "1" when swPeer is checked and "0" when it is not.
                String peer = "1";

                if (!swPeer.isChecked()) {
                    peer = "0";
                }

                // In edit mode proUuid goes in as the first constructor argument; a new product
                // uses the constructor without it.
                if (proName != null) {
                    productAdd = new ProductAdd(proUuid, product_name, publish_member_uuid, price_s, ori_price_s, in_price_s, strStorage, category_uuid,
                            qualityUuid, branduuid, proModel, photoList, video_url, partList, remark, fit_people, status, peer);
                } else {
                    productAdd = new ProductAdd(product_name, publish_member_uuid, price_s, ori_price_s, in_price_s, strStorage, category_uuid, qualityUuid, branduuid, proModel, photoList, video_url, partList, remark, fit_people, status, peer);
                }
                // An exhibition save also attaches the "exhibitionUuid" extra, with exhibition
                // status "0".
                if (type != null && type.equals("exhibition")) {
                    productAdd.setExhibition_uuid(getIntent().getStringExtra("exhibitionUuid"));
                    productAdd.setExhibition_status("0");
                }
                // The response is parsed into AddProBean. Only a message of exactly "success"
                // counts as saved; any other message is shown as a toast and the form stays open.
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.productAdd, productAdd, new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        AddProBean bean = JsonUtil.parseJsonToBean(result, AddProBean.class);
                        String message = bean.getMessage();
                        if (message.equals("success")) {

                            // After a successful exhibition save, a fresh form opens for the same
                            // exhibition and this one finishes, so items can be added one after
                            // another; publish ("保存并继续") does the same with a fresh publish form.
                            // A plain add/edit (null type, "保存并分享") goes on to sharing.
                            if (type != null && (type.equals("exhibition") || type.equals("publish"))) {
                                if (type.equals("exhibition")) {

                                    productAdd.setExhibition_uuid(getIntent().getStringExtra("exhibitionUuid"));
                                    productAdd.setExhibition_status("0");
                                    // The new instance receives only exhibitionUuid and type, so
                                    // its form starts empty.
                                    Intent intent = new Intent(AddProActivity.this, AddProActivity.class);
                                    intent.putExtra("exhibitionUuid", getIntent().getStringExtra("exhibitionUuid"));
                                    intent.putExtra("type", "exhibition");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    MyToastUtils.showToast("发布成功");
                                    // "refush" is posted on the AppBus for any other subscribers
                                    // before this screen restarts.
                                    AppBus.getInstance().post("refush");
                                    Intent intent = new Intent(AddProActivity.this, AddProActivity.class);
                                    intent.putExtra("type", "publish");
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                MyToastUtils.showToast("发布成功");
                                AppBus.getInstance().post("refush");
                                // Unless authStatus is "1", a warning appears before sharing.
                                // Cancelling that dialog skips sharing and leaves this activity
                                // open.
                                String status = SpUtils.INSTANCE.getString("authStatus", "");
                                if (!status.equals("1")) {
                                    new MaterialDialog.Builder(AddProActivity.this)
                                            .title("提示")
                                            .content("目前不可使用分期服务，分享的商品只支持查看详情，不支持购买")
                                            .positiveText("继续分享")
                                            .onPositive((dialog, which) -> {
                                                dialog.dismiss();
                                                // The share uses the uuid returned in the response
                                                // to build the page link and uses the remark as the
                                                // WeChat title.
                                                shareToWx(bean.getResult().getUuid(), remark);
                                            })
                                            .negativeText(CommonUtils.getString(R.string.cancel))
                                            .show();
                                } else {
                                    shareToWx(bean.getResult().getUuid(), remark);
                                }
                            }
                        } else {
                            MyToastUtils.showToast(message);
                        }
                    }

                    @Override
                    public void onError() {
                        MyToastUtils.showToast("保存失败，请重试");
                    }
                });


                break;
            //保存并完成
            case R.id.tv_save_toover:
                // tv_save_toover runs the same checks and builds the same ProductAdd as
                // tv_save_tonext. On success it only shows a toast, clears photo_list, posts
                // "refush" and finishes.
                if (fit_people.isEmpty()) {
                    MyToastUtils.showToast("请选择适用人群");
                    return;
                }
                if (photo_list.size() == 1) {
                    MyToastUtils.showToast("请选择商品图片");
                    return;
                }
                if (partList.isEmpty()) {
                    MyToastUtils.showToast("请选择商品配件");
                    return;
                }
                part_list = gson.toJson(partList);//集合转json字符串
                String product_name_wi = etName.getText().toString();
                String price_s_wi = etJinjia.getText().toString();
                String ori_price_s_wi = etYuanjia.getText().toString();
                String in_price_s_wi = etShoujia.getText().toString();
                String storage_str_wi = etStock.getText().toString();
                if (TextUtils.isEmpty(storage_str_wi)) {
                    MyToastUtils.showToast("请输入库存");
                    return;
                }
                String remark_wi = etRemark.getText().toString();
                if (TextUtils.isEmpty(remark_wi)) {
                    MyToastUtils.showToast("请添加卖家寄语");
                    return;
                }
                String proModel_wi = etModel.getText().toString();
                String peer_wi = "1";

                if (!swPeer.isChecked()) {
                    peer_wi = "0";
                }

                if (proName != null) {
                    productAdd = new ProductAdd(proUuid, product_name_wi, publish_member_uuid, price_s_wi, ori_price_s_wi, in_price_s_wi, storage_str_wi, category_uuid,
                            qualityUuid, branduuid, proModel_wi, photoList, video_url, partList, remark_wi, fit_people, status, peer_wi);
                } else {
                    productAdd = new ProductAdd(product_name_wi, publish_member_uuid, price_s_wi, ori_price_s_wi, in_price_s_wi, storage_str_wi, category_uuid, qualityUuid, branduuid, proModel_wi, photoList, video_url, partList, remark_wi, fit_people, status, peer_wi);
                }
                if (type != null && type.equals("exhibition")) {
                    productAdd.setExhibition_uuid(getIntent().getStringExtra("exhibitionUuid"));
                    productAdd.setExhibition_status("0");
                }
                // The same endpoint and success test are used as for save-and-continue, but no
                // sharing or restart follows.
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.productAdd, productAdd, new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        AddProBean bean = JsonUtil.parseJsonToBean(result, AddProBean.class);
                        String message = bean.getMessage();
                        if (message.equals("success")) {
                            MyToastUtils.showToast("发布成功");
                            photo_list.clear();
                            AppBus.getInstance().post("refush");
                            finish();
                        } else {
                            MyToastUtils.showToast(message);
                        }
                    }

                    @Override
                    public void onError() {
                        MyToastUtils.showToast("保存失败，请重试");
                    }
                });
                break;
            default:
                break;
        }
    }

    private void shareToWx(String uuid, String title) {
        // The share dialog has three choices: friend sends with flag 0, moments with flag 1, and
        // cancel finishes the activity. Each one dismisses the dialog first.
        shareDialog = new Dialog(AddProActivity.this, R.style.Theme_Light_Dialog_Vote);
        View view = View.inflate(AddProActivity.this, R.layout.dialog_share, null);
        LinearLayout llShareWenchat = (LinearLayout) view.findViewById(R.id.ll_weixin_friend);
        LinearLayout llShareWetchatCircle = (LinearLayout) view.findViewById(R.id.ll_weixin_circle);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        llShareWenchat.setOnClickListener(v -> {
            shareDialog.dismiss();
            wechatShare(0, uuid, title);
        });
        llShareWetchatCircle.setOnClickListener(v -> {
            shareDialog.dismiss();
            wechatShare(1, uuid, title);
        });
        tvCancel.setOnClickListener(v -> {
            shareDialog.dismiss();
            finish();
        });
        // The window layout is set to wrap its content before the content view is set and the
        // dialog is shown.
        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        shareDialog.setContentView(view);
        shareDialog.show();
    }

    //微信分享
    private void wechatShare(int flag, String uuid, String title) {
        // The link is the product detail page under WapURL, with the product uuid as the id query
        // value.
        String url = URLConstant.WapURL() + "/shop/detail.html?id=" + uuid;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        String nickname = SpUtils.INSTANCE.getString("nickname", "");
        // The description inserts the "nickname" stored in SpUtils, which is an empty string when
        // none is stored.
        msg.description = "快来" + nickname + "的店,先到先得呦";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share);
        msg.thumbData = Util.bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Flag 0 targets a chat session, and any other value targets the moments timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);
        // The activity finishes right after sendReq, without waiting for a reply from WeChat.
        finish();
    }

    //男女选择操作
    private void changeSexBackGroud(int sex) {
        // Highlights the newly chosen button and resets the previously chosen one. Choosing the
        // same button again changes nothing but still rebuilds the template. For example, going
        // from 0 to 2 highlights tvNeutral, resets tvMan, sets fit_people to "2" and sexLastClick
        // to 2. A value outside 0–2, such as a "renqun" extra of "5", matches no case:
        // sexLastClick becomes 5 and fit_people keeps its earlier value.
        if (sex != sexLastClick) {
            switch (sex) {
                case 0:
                    tvMan.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvMan.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                    fit_people = "0";
                    break;
                case 1:
                    tvLady.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvLady.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                    fit_people = "1";
                    break;
                case 2:
                    tvNeutral.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvNeutral.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                    fit_people = "2";
                    break;
            }
            switch (sexLastClick) {
                case 0:
                    tvMan.setBackgroundResource(R.drawable.bordernull_ccc);
                    tvMan.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                    break;
                case 1:
                    tvLady.setBackgroundResource(R.drawable.bordernull_ccc);
                    tvLady.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                    break;
                case 2:
                    tvNeutral.setBackgroundResource(R.drawable.bordernull_ccc);
                    tvNeutral.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                    break;
            }
            sexLastClick = sex;
        }
        replaceproTemplate();
    }


    //商品配件操作
    private void paretLastClick(int parent) {

        // Toggles one part name in partList and the look of its chip, with each number tied to one
        // fixed pair: 1 is "防尘袋" with tvFapiao, 2 "身份卡" with tvHezi, 3 "盒子" with tvShuomingshu, 4
        // "说明书" with tvShenfenka, 5 "发票" with tvFangchendai, and 6 "其他" with tvQita. initView
        // restores selections using these same pairs.
        switch (parent) {
            case 1:
                if (partList.contains("防尘袋")) {
                    partList.remove("防尘袋");
                    tvFapiao.setBackgroundResource(R.drawable.bordernull_ccc);
                    tvFapiao.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                } else {
                    partList.add("防尘袋");
                    tvFapiao.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvFapiao.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                }
                break;
            case 2:
                if (partList.contains("身份卡")) {
                    partList.remove("身份卡");
                    tvHezi.setBackgroundResource(R.drawable.bordernull_ccc);
                    tvHezi.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                } else {
                    partList.add("身份卡");
                    tvHezi.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvHezi.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                }
                break;
            case 3:
                if (partList.contains("盒子")) {
                    partList.remove("盒子");
                    tvShuomingshu.setBackgroundResource(R.drawable.bordernull_ccc);
                    tvShuomingshu.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                } else {
                    partList.add("盒子");
                    tvShuomingshu.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvShuomingshu.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                }
                break;
            case 4:
                if (partList.contains("说明书")) {
                    partList.remove("说明书");
                    tvShenfenka.setBackgroundResource(R.drawable.bordernull_ccc);
                    tvShenfenka.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                } else {
                    partList.add("说明书");
                    tvShenfenka.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvShenfenka.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                }
                break;
            case 5:
                if (partList.contains("发票")) {
                    partList.remove("发票");
                    tvFangchendai.setBackgroundResource(R.drawable.bordernull_ccc);
                    tvFangchendai.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                } else {
                    partList.add("发票");
                    tvFangchendai.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvFangchendai.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                }
                break;
            case 6:
                if (partList.contains("其他")) {
                    partList.remove("其他");
                    tvQita.setBackgroundResource(R.drawable.bordernull_ccc);
                    tvQita.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                } else {
                    partList.add("其他");
                    tvQita.setBackgroundResource(R.drawable.border_full_4c4e);
                    tvQita.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                }
                break;
        }
        // Adding or removing a part rebuilds the remark, because the part list fills {PPA}.
        replaceproTemplate();
    }

    //按条件更改商品说明
    private void replaceproTemplate() {
        // Only the plain add and edit screens (type null) use the template. Exhibition and publish
        // keep the remark exactly as typed.
        if (type != null) {
            return;
        }

        // Name, parts, quality and selling price must all be non-empty before anything is written,
        // so edits made earlier leave the remark untouched.
        if (etName.getText().toString().isEmpty() || partList.isEmpty() || tvQuality.getText().toString().isEmpty() || etShoujia.getText().toString().isEmpty()) {
            return;
        }
        String pna = proTemplate.replace("{PNA}", etName.getText().toString());

        String text = "";

        // Joins the parts with commas in selection order; for example, ["盒子", "发票"] gives "盒子,发票".
        for (int i = 0; i < partList.size(); i++) {
            String part = partList.get(i);
            if (i == partList.size() - 1) {
                text += part;
            } else {
                text += part + ",";
            }
        }

        String ppa = pna.replace("{PPA}", text);
        String pqu = ppa.replace("{PQU}", tvQuality.getText().toString());
        String ppw = pqu.replace("{PPR}", etShoujia.getText().toString());
        // For a shop with isAuthShop set, {PPI} becomes a fixed sentence; otherwise it is removed.
        if (SpUtils.INSTANCE.getBoolean("isAuthShop", false)) {
            ppw = ppw.replace("{PPI}", "本店支持分期");
        } else {
            ppw = ppw.replace("{PPI}", "");
        }
        // Writing the result replaces any remark the user typed by hand and also runs the remark
        // watcher, which updates the counter.
        etRemark.setText(ppw);

    }


    //录制视频
    private void openCamera() {

        // Records a video into tempFile, and the result returns under request code SELECT_VIDEO.
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // When storage is not mounted, the recorder is started without EXTRA_OUTPUT and tempFile
        // keeps whatever value it had before.
        if (hasSdcard()) {
            // The file name is the current time in yyyy_MM_dd_HH_mm_ss format plus ".mp4", placed
            // in the external storage root.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA);
            String filename = timeStampFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".mp4");
            if (currentapiVersion < 24) {
                // 从文件中创建uri
                Uri uri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // 前置摄像头
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            } else {
                //兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                // The MediaStore row's DATA column points at tempFile, so the recording ends up at
                // the path the SELECT_VIDEO branch later uploads.
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                //检查是否有存储权限，以免崩溃
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Without storage permission the method returns before starting the recorder,
                    // so no result comes back.
                    Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                    return;
                }

                Uri uri = new ContextWrapper(this).getContentResolver().
                        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        startActivityForResult(intent, Constants.SELECT_VIDEO);
    }

    private Boolean hasSdcard() {
        // Returns true only when the external storage state is MEDIA_MOUNTED; a read-only mount
        // counts as absent.
        if (Environment.getExternalStorageState().equals(  //判断sd卡是否挂载
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from the bus and unbinding the views here pairs with the register and bind
        // calls in initView.
        AppBus.getInstance().unregister(this);
        ButterKnife.unbind(this);
    }
}
