/*
 * Shows the current seller's product qualities in a grid and returns the tapped quality's uuid and
 * name with result code 2. initView binds the views and keeps the launching intent. initData
 * fetches the qualities through the app model, and parserJson fills the grid and installs a tap
 * handler that reuses that intent as the result. The iv_message icon, shown with a close image,
 * finishes the activity without setting a result.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.SelectQualityAdapter;
import evtabex.luqin.com.duojin.bean.BuyerListBySeller;
import evtabex.luqin.com.duojin.bean.SearchBySellerBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class SelectQualityActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivMessage;
    GridView gvView;
    private String useruuid;
    private String token;
    private Intent intent;
    private List<SearchBySellerBean.ResultBean.QualitiesBean> qualities;

    @Override
    public void initView() {
        setContentView(R.layout.activity_selectquality);
        ButterKnife.bind(this);
        // The back view is hidden; closing is handled by iv_message instead.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("选择成色");
        ivMessage.setImageResource(R.drawable.guanbi);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // The launching intent is kept and later reused as the result intent, so its original
        // extras are sent back along with uuid and name.
        intent = getIntent();
    }


    @Override
    public void initData() {
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.queryStaticBySeller, new BuyerListBySeller(useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parserJson(result);
            }

            // A failed load shows no message and leaves the grid without an adapter.
            @Override
            public void onError() {

            }
        });
    }


    public void onClick() {
        finish();
    }

    private void parserJson(String json) {
        SearchBySellerBean baseBean = JsonUtil.parseJsonToBean(json, SearchBySellerBean.class);
        // Any message other than "success" is only shown as a toast, and no adapter is set.
        if (baseBean.getMessage().equals("success")) {
            qualities = baseBean.getResult().getQualities();
            SelectQualityAdapter qualityAdapter = new SelectQualityAdapter(qualities);
            gvView.setAdapter(qualityAdapter);

            // The listener reads the qualities field when the tap happens and uses position
            // directly as the index into it.
            gvView.setOnItemClickListener((parent, view, position, id) -> {
                String uuid = qualities.get(position).getUuid();
                String name = qualities.get(position).getName();
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                bundle.putString("name", name);
                intent.putExtras(bundle);
                setResult(2, intent);
                finish();
            });
        } else {
            MyToastUtils.showToast(baseBean.getMessage());
        }
    }
}
