/*
 * Collects a suggestion, an optional phone number and photos, then posts them in one submit call.
 * initView must run before initData: it finds the grid and puts the "add" placeholder tile into
 * photo_list, and initData then wraps that list and photoList in the grid's adapter. A tap on the
 * add tile opens the picker. Each path it returns goes through uploadFile, which uploads the file,
 * downloads the returned URL as a bitmap, and adds the URL and the bitmap to the two shared lists.
 * Deletions done inside the adapter arrive over the Otto bus as "refresh", and the submit button
 * sends whatever URLs photoList holds at that moment.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zhihu.matisse.Matisse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.FeedBackAdapter;
import evtabex.luqin.com.duojin.bean.DelClerkBean;
import evtabex.luqin.com.duojin.bean.UploadPicBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.SubmmitSuggest;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MatisseUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.MyGridView;
import evtabex.luqin.com.duojin.view.ZProgressHUD;
import okhttp3.Call;

/**
 * 问题反馈: the suggestion text, a contact phone and up to nine photos, each uploaded as soon as it
 * is picked, are sent to submmitSuggest with the saved useruuid; on success the screen closes.
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * Ties the picker launched from initData to the check in onActivityResult; the value only has
     * to be the same in both places.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    TextView tvTitle;
    EditText etContent;
    EditText etTel;
    MyGridView gvPhoto;
    /**
     * The grid's tiles; the "add" tile stays last, so size() - 1 is the number of photos.
     */
    private ArrayList<Bitmap> photo_list = new ArrayList<>();
    /**
     * The uploaded photos' URLs, index for index with photo_list.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    private FeedBackAdapter feedBackAdapter;
    /**
     * Read from preferences in initView and sent unchanged with the suggestion, so it is the empty
     * string when none was saved.
     */
    private String useruuid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_feedback);
        tvTitle = findViewById(R.id.tv_title);
        etContent = findViewById(R.id.et_content);
        etTel = findViewById(R.id.et_tel);
        gvPhoto = findViewById(R.id.gv_photo);
        findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::onClick);
        // Paired with the unregister in onDestroy; without this, setContent never receives the
        // adapter's "refresh" and the grid would not redraw after a delete.
        AppBus.getInstance().register(this);
        tvTitle.setText("意见反馈");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // The placeholder is the only tile at first, so an empty form shows just the add button.
        photo_list.add(BitmapFactory.decodeResource(getResources(), R.drawable.tianjia));
    }

    @Override
    public void initData() {
        // The adapter is handed both lists themselves, so adding to them here takes effect on the
        // next notifyDataSetChanged.
        feedBackAdapter = new FeedBackAdapter(photo_list, photoList);
        gvPhoto.setAdapter(feedBackAdapter);
        gvPhoto.setOnItemClickListener((parent, view, position, id) -> {
            // Only the last tile, the add tile, reacts; taps on photo tiles do nothing in this
            // listener.
            if (position == photo_list.size() - 1) {
                if (photo_list.size() < 10) {
                    // The pick limit is what is left of nine: with 3 photos the list size is 4, so
                    // at most 10 - 4 = 6 more can be picked, for 9 in all.
                    MatisseUtil.selectPhoto(this, false, 10 - photo_list.size(), REQUEST_CODE_CHOOSE);
                } else {
                    MyToastUtils.showToast("最多选择9张图片");
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    MyToastUtils.showToast("请输入反馈内容");
                    // Nothing is sent without text; the phone number and the photos may be empty.
                    return;
                }
                // Only photos whose upload and bitmap download both succeeded have a URL in
                // photoList, so a failed one is never submitted.
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.submmitSuggest, new SubmmitSuggest(useruuid, content, photoList, etTel.getText().toString()), new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        DelClerkBean bean = JsonUtil.parseJsonToBean(result, DelClerkBean.class);
                        // Only the exact message "success" closes the screen; any other message is
                        // shown as a toast and the form stays filled.
                        if (bean.getMessage().equals("success")) {
                            MyToastUtils.showToast("提交成功");
                            finish();
                        } else {
                            MyToastUtils.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError() {
                        MyToastUtils.showToast("提交失败，请稍后重试");
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker is cancelled, so nothing is uploaded then.
        if (data != null && requestCode == REQUEST_CODE_CHOOSE) {
            // Each picked file gets its own upload, progress HUD and callbacks.
            for (String path : Matisse.obtainPathResult(data)) {
                uploadFile(new File(path));
            }
        }
    }

    /**
     * Uploads the photo, then fetches the returned URL as the tile's bitmap, as the product
     * screen's photo grid does.
     */
    private void uploadFile(File file) {
        ZProgressHUD zProgressHUD = ZProgressHUD.getInstance(this);
        zProgressHUD.setMessage("加载中");
        zProgressHUD.setSpinnerType(ZProgressHUD.LINE_SPINNER);
        zProgressHUD.show();
        OkHttpUtils.postFile()
                .url(URLConstant.BaseURL() + DjUrl.proUpload)
                .file(file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        zProgressHUD.dismissWithFailure();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The upload reply gives the stored image URL, and that URL is what submit
                        // later sends.
                        String url = JsonUtil.parseJsonToBean(response, UploadPicBean.class).getImgUrl();
                        // The tile shows the image downloaded from the server rather than the
                        // local file, so a tile appears only after both requests succeed.
                        OkHttpUtils.get()
                                .url(url)
                                .build()
                                .execute(new BitmapCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        zProgressHUD.dismissWithFailure();
                                    }

                                    @Override
                                    public void onResponse(Bitmap bitmap, int id) {
                                        photoList.add(url);
                                        // Inserting at size() - 1 keeps the add tile last: with 2
                                        // photos (size 3) the bitmap goes to index 2 and the add
                                        // tile moves to index 3.
                                        photo_list.add(photo_list.size() - 1, bitmap);
                                        feedBackAdapter.notifyDataSetChanged();
                                        zProgressHUD.dismissWithSuccess();
                                    }
                                });
                    }
                });
    }

    /**
     * FeedBackAdapter posts "refresh" after a photo is deleted.
     */
    @Subscribe
    public void setContent(String msg) {
        // Other strings posted on the shared bus are ignored.
        if (msg.equals("refresh")) {
            feedBackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery once the screen is gone, so the adapter is not touched after destroy.
        AppBus.getInstance().unregister(this);
    }
}
