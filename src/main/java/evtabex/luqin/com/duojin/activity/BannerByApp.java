/*
 * Shows one banner's detail page. initView reads the uuid, title and url extras, sets the title
 * and loads the header image from url. initData asks the server for the page matching uuid.
 * parserJson then fills rtvView with the returned text and image entries in list order.
 */
package evtabex.luqin.com.duojin.activity;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.BannerDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.BannerDetail;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.RichTextView;

public class BannerByApp extends BaseActivity {
    TextView tvTitle;
    RichTextView rtvView;
    ImageView ivPhoto;
    private String token;
    private String uuid;
    private String title;
    private String url;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bannerbyapp);
        ButterKnife.bind(this);
        // A missing uuid extra leaves this null, and initData still sends it in the request.
        uuid = getIntent().getStringExtra("uuid");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        token = SpUtils.INSTANCE.getString("token", "");
        tvTitle.setText(title);
        GlideImageLoader.loadImgNona(this, url, ivPhoto);
    }

    @Override
    public void initData() {
        // The reply goes straight to parserJson; errors are ignored and the page then shows only
        // its title and header image.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.homepageGet, new BannerDetail(uuid), new IModel.ICallback() {
            @Override
            public void onError() {

            }

            @Override
            public void onResult(String resultBackPay) {
                parserJson(resultBackPay);

            }
        });
    }

    /**
     * Inserts each content entry into rtvView in list order. A "pic" entry adds its images
     * at consecutive indexes starting from the next free position; any other type becomes text at
     * the next free index.
     */
    private void parserJson(String resultBackPay) {
        BannerDetailBean bean = JsonUtil.parseJsonToBean(resultBackPay, BannerDetailBean.class);
        BannerDetailBean.ResultBean.CustomPageBean customPage = bean.getResult().getCustomPage();
        List<BannerDetailBean.ResultBean.CustomPageBean.ContentsBean> contents = customPage.getContents();
        int next = 0;
        for (int i = 0; i < contents.size(); i++) {
            BannerDetailBean.ResultBean.CustomPageBean.ContentsBean contentsBean = contents.get(i);
            if (contentsBean.getType().equals("pic")) {
                // For example, contents [text, pic with 2 images, text] use index 0 for the text,
                // 1 and 2 for the images, and 3 for the last text.
                int index = next;
                for (String url : contentsBean.getPics()) {
                    // Logs every image url at error level before it is inserted.
                    Log.e("url", url);
                    rtvView.addImageViewAtIndex(index, url);
                    index++;
                }
                next = index;
            } else {
                rtvView.addTextViewAtIndex(next++, contentsBean.getValue().toString());
            }
        }
    }

    public void onClick() {
        finish();
    }
}
