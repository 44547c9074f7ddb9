/*
 * Lets the user pick a subcategory and returns it to the caller. initData fetches the same static
 * data as the brand screen. parseJson reads the categories list and gives each of the first five
 * categories its own four-column grid of children, making that category's section visible. Tapping
 * a child's label puts its uuid and name on the launching intent, sets result code 1 and finishes,
 * and the back button only finishes.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.ClassAndBrandBean;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;

/**
 * 分类页面
 */
public class ReleaseSelectClassActivity extends BaseActivity {

    TextView tvTitle;
    RecyclerView rlvXiangbao;
    LinearLayout llXiangbao;
    RecyclerView rlvPeishi;
    LinearLayout llPeishi;
    RecyclerView rlvXiexue;
    LinearLayout llXiexue;
    RecyclerView rlvShoushi;
    LinearLayout llShoushi;
    RecyclerView rlvFuzhuang;
    LinearLayout llFuzhuang;
    /**
     * The intent that launched this screen, reused to carry the chosen class back as result data.
     */
    private Intent intent;

    @Override
    public void initView() {
        setContentView(R.layout.activity_releaseselectclass);
        ButterKnife.bind(this);
        intent = getIntent();
        tvTitle.setText("选择分类");
    }

    @Override
    public void initData() {

        // parseJson writes to the views bound in initView, so those views must be bound before the
        // response arrives.
        OkHttpUtils.get().url(URLConstant.BaseURL() + DjUrl.queryStatic)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtils.showToast("网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                parseJson(response);
            }
        });
    }

    private void parseJson(String response) {
        ClassAndBrandBean classAndBrandBean = JsonUtil.parseJsonToBean(response, ClassAndBrandBean.class);
        // A message other than "success" is shown as a toast and no section is made visible.
        if (classAndBrandBean.getMessage().equals("success")) {
            List<ClassAndBrandBean.ResultBean.CategoriesBean> categories = classAndBrandBean.getResult().getCategories();
            // Category index 0 to 4 fills the Xiangbao, Peishi, Xiexue, Shoushi and Fuzhuang
            // sections in that order. Categories after the fifth are not shown, and with fewer
            // than five categories this loop leaves the later sections untouched.
            for (int i = 0; i < categories.size(); i++) {
                List<ClassAndBrandBean.ResultBean.CategoriesBean.ChildrenBean> children = categories.get(i).getChildren();
                // Four spans, orientation 1 (vertical), not reversed; each category gets a new
                // manager because a layout manager can serve only one RecyclerView at a time.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(ReleaseSelectClassActivity.this, 4, 1, false);
                // The same adapter type serves every section, each instance over its own
                // category's children.
                XiangbaoAdapter xiangbaoAdapter = new XiangbaoAdapter(children);
                if (i == 0) {
                    llXiangbao.setVisibility(View.VISIBLE);
                    rlvXiangbao.setLayoutManager(gridLayoutManager);
                    rlvXiangbao.setAdapter(xiangbaoAdapter);
                } else if (i == 1) {
                    llPeishi.setVisibility(View.VISIBLE);
                    rlvPeishi.setLayoutManager(gridLayoutManager);
                    rlvPeishi.setAdapter(xiangbaoAdapter);
                } else if (i == 2) {
                    llXiexue.setVisibility(View.VISIBLE);
                    rlvXiexue.setLayoutManager(gridLayoutManager);
                    rlvXiexue.setAdapter(xiangbaoAdapter);
                } else if (i == 3) {
                    llShoushi.setVisibility(View.VISIBLE);
                    rlvShoushi.setLayoutManager(gridLayoutManager);
                    rlvShoushi.setAdapter(xiangbaoAdapter);
                } else if (i == 4) {
                    llFuzhuang.setVisibility(View.VISIBLE);
                    rlvFuzhuang.setLayoutManager(gridLayoutManager);
                    rlvFuzhuang.setAdapter(xiangbaoAdapter);
                }
            }
        } else {
            MyToastUtils.showToast(classAndBrandBean.getMessage());
        }
    }

    /**
     * Bound to the back button; leaving this way sets no result here, so the caller gets the
     * default canceled result with no class extras.
     */
    public void onClick() {
        finish();
    }

    class XiangbaoAdapter extends RecyclerView.Adapter<RecyViewHolder> {

        List<ClassAndBrandBean.ResultBean.CategoriesBean.ChildrenBean> children;

        public XiangbaoAdapter(List<ClassAndBrandBean.ResultBean.CategoriesBean.ChildrenBean> children) {
            this.children = children;
        }

        @Override
        public RecyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each new holder gets its own inflated label view, and the holder's constructor
            // caches the label lookup.
            View VDtextview = View.inflate(ReleaseSelectClassActivity.this, R.layout.item_qualites, null);
            RecyViewHolder recyViewHolder = new RecyViewHolder(VDtextview);
            return recyViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyViewHolder holder, final int position) {
            // The child is captured for the click listener, so a tap returns the child bound at
            // this position.
            final ClassAndBrandBean.ResultBean.CategoriesBean.ChildrenBean childrenBean = children.get(position);
            holder.tvQualitie.setText(children.get(position).getName());
            holder.tvQualitie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String classUuid = childrenBean.getUuid();
                    String className=childrenBean.getName();
                    Bundle bundle = new Bundle();
                    bundle.putString("classUuid", classUuid);
                    bundle.putString("className", className);
                    intent.putExtras(bundle);
                    // This screen returns result code 1 with keys classUuid and className, while
                    // the brand screen uses code 2 with Branduuid and Brandname.
                    setResult(1, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return children.size();
        }


    }

    /**
     * Looks up the label once when the holder is created, so each bind only sets text and a
     * listener.
     */
    private class RecyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQualitie;

        public RecyViewHolder(View view) {
            super(view);
            tvQualitie = (TextView) view.findViewById(R.id.tv_qualitie);
        }
    }
}
