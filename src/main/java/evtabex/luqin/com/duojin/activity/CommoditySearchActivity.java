/*
 * Collects search filters into a FindBySeller taken from the "bean" extra, then posts it on AppBus
 * and closes. Category, brand and quality come back from separate picker activities through
 * onActivityResult. Stock, source and peer choices come from OptionPicker dialogs, and the keyword
 * is read from etKey at submit time. Each choice sets a bean field and also updates the matching
 * label, so the screen shows what will be posted.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.postbean.FindBySeller;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.SpUtils;

/**
 * 商品查询
 */

public class CommoditySearchActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivMessage;
    TextView tvFenlei;
    TextView tvPinpai;
    TextView tvChengse;
    TextView tvKucun;
    EditText etKey;
    private String categoryUuid;
    private String branduuid;
    private String qualityUuid;
    private String categoryPuuid;
    private String token;
    private Intent intent;
    private String useruuid;
    TextView tvSource;
    TextView tvPeer;
    /**
     * The single filter object that every picker and the submit step write into; it is posted
     * whole on AppBus.
     */
    private FindBySeller bean;

    @Override
    public void initView() {
        setContentView(R.layout.activity_commoditysearch);
        ButterKnife.bind(this);
        // The back icon is hidden, and iv_message shows a close image instead; onClick finishes on
        // it.
        ivBack.setVisibility(View.GONE);
        ivMessage.setImageResource(R.drawable.guanbi);
        tvTitle.setText("商品查询");
        // The bean is read once here, and every later handler writes into it.
        bean = (FindBySeller) getIntent().getSerializableExtra("bean");
        useruuid  = SpUtils.INSTANCE.getString("useruuid", "");
        token  = SpUtils.INSTANCE.getString("token", "");
    }

    @Override
    public void initData() {

    }

    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
            // Each picker activity is started with its own request code: 0, 1 or 2.
            case 2131296876: //分类
                startActivityForResult(new Intent(this, SelectClassActivity.class), 0);
                break;
            case 2131296877: //品牌
                startActivityForResult(new Intent(this, SelectBrandActivity.class), 1);
                break;
            case 2131296878: //成色
                startActivityForResult(new Intent(this, SelectQualityActivity.class), 2);
                break;
            case 2131296879: //库存
                OptionPicker picker = new OptionPicker(this, new String[]{
                        "全部库存", "有货", "无货"
                });
                picker.setOffset(2);
                // Index 1 preselects the second label, "有货".
                picker.setSelectedIndex(1);
                picker.setTextSize(11);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Mapping: "全部库存" gives an empty string, meaning no stock filter; "有货"
                        // gives "0"; the else branch covers "无货" and gives "1".
                        if (item.equals("全部库存")) {
                            bean.has_storage = "";
                            tvKucun.setText("全部库存");
                        }else if(item.equals("有货")) {
                            bean.has_storage = "0";
                            tvKucun.setText("有货");
                        }else {
                            bean.has_storage = "1";
                            tvKucun.setText("无货");

                        }
                    }
                });
                picker.show();
                break;
            case R.id.tv_shaixuan: //筛选
                // The keyword is taken from etKey only at this point and may be an empty string;
                // the bean is posted before the screen closes.
                String key = etKey.getText().toString();
                bean.keyword = key;
                AppBus.getInstance().post(bean);
                finish();
                break;
            case R.id.rl_5:
                OptionPicker picker1 = new OptionPicker(this, new String[]{
                        "自营商品", "帮同行卖", "全部"
                });
                picker1.setOffset(2);
                picker1.setSelectedIndex(1);
                picker1.setTextSize(11);
                picker1.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // "自营商品" gives "0" and "帮同行卖" gives "1"; anything else, which here is
                        // "全部", gives an empty string.
                        if (item.equals("自营商品")) {
                            bean.source = "0";
                            tvSource.setText("自营商品");
                        }else if(item.equals("帮同行卖")) {
                            bean.source = "1";
                            tvSource.setText("帮同行卖");
                        }else {
                            bean.source = "";
                            tvSource.setText("全部");
                        }
                    }
                });
                picker1.show();
                break;
            case R.id.rl_6:
                OptionPicker picker2 = new OptionPicker(this, new String[]{
                        "全部", "是", "否"
                });
                picker2.setOffset(2);
                picker2.setSelectedIndex(1);
                picker2.setTextSize(11);
                picker2.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Label order differs from the values: "是" gives "1", "否" gives "0", and
                        // "全部" gives an empty string.
                        if (item.equals("是")) {
                            bean.is_circle = "1";
                            tvPeer.setText("是");
                        }else if(item.equals("否")) {
                            bean.is_circle = "0";
                            tvPeer.setText("否");
                        }else {
                            bean.is_circle = "";
                            tvPeer.setText("全部");
                        }
                    }
                });
                picker2.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch is chosen by the result code that the returning activity set, and each branch
        // reads its own extra keys.
        switch (resultCode) {
            case 0: //选择分类
                // A result without data leaves both the bean and the label unchanged.
                if (data != null) {
                    // The uuid goes into category_puuid here, while case 4 fills category_uuid
                    // instead.
                    bean.category_puuid = data.getStringExtra("uuid");
                    String className = data.getStringExtra("name");
                    tvFenlei.setText(className);
                }
                break;
            case 1://选择品牌
                if (data != null) {
                    // Brand results use the keys "Branduuid" and "Brandname" rather than "uuid"
                    // and "name".
                    bean.brand_uuid = data.getStringExtra("Branduuid");
                    String brandname = data.getStringExtra("Brandname");
                    tvPinpai.setText(brandname);
                }
                break;
            case 2: //选择成色
                if (data != null) {
                    bean.quality_uuid = data.getStringExtra("uuid");
                    String name = data.getStringExtra("name");
                    tvChengse.setText(name);
                }
                break;
            // Reads "className" and "classUuid" into category_uuid. tvFenlei is shared with case
            // 0, so the label shows whichever category result arrived last.
            case 4:
                if (data != null) {
                    String className = data.getStringExtra("className");
                    String classUuid = data.getStringExtra("classUuid");
                    tvFenlei.setText(className);
                    bean.category_uuid = classUuid;
                }
                break;
        }
    }
}
