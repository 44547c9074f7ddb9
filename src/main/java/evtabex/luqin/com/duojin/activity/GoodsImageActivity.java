package evtabex.luqin.com.duojin.activity;

import android.widget.ImageView;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;

/**
 * 商品图片: shows one product photo (extra "url") on its own screen; a tap closes it.
 */
public class GoodsImageActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_goodsimage);
    }

    @Override
    public void initData() {
        ImageView ivImage = findViewById(R.id.iv_image);
        GlideImageLoader.loadImgFitCenter(this, getIntent().getStringExtra("url"), ivImage);
        ivImage.setOnClickListener(v -> finish());
    }
}
