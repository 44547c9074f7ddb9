/*
 * Shows product categories, each with its child categories nested under it, and returns the one
 * tapped. initView binds the views and keeps the launching intent. initData chooses the endpoint
 * by whether the intent has a "type" extra, and jarserJson stores the categories and sets the
 * outer adapter. Each outer row wires the category name and its inner child list so that a tap
 * writes the chosen uuid and name into that same intent, sets a result code and finishes.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.bean.BuyerListBySeller;
import evtabex.luqin.com.duojin.bean.ClassAndBrandBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.utils.ViewHolder;
import evtabex.luqin.com.duojin.view.MyListView;

/**
 * 选择商品的分类
 */
public class SelectClassActivity extends BaseActivity {

    ListView lvList;
    TextView tvTitle;

    private Intent intent;
    private String useruuid;
    private String token;
    private List<ClassAndBrandBean.ResultBean.CategoriesBean> categories;

    @Override
    public void initView() {
        setContentView(R.layout.activity_selectclass);
        ButterKnife.bind(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        intent = getIntent();
        tvTitle.setText("选择分类");
    }

    @Override
    public void initData() {
        // Without a "type" extra the seller-scoped queryStaticBySeller endpoint is used; with any
        // value, including an empty one, queryStatic is used.
        String url = intent.getStringExtra("type") == null ? URLConstant.BaseURL() + DjUrl.queryStaticBySeller : URLConstant.BaseURL() + DjUrl.queryStatic;
        DuojinApplication.getModel().getData(url, new BuyerListBySeller(useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                jarserJson(result);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void jarserJson(String result) {
        ClassAndBrandBean classAndBrandBean = JsonUtil.parseJsonToBean(result, ClassAndBrandBean.class);
        // Any other message is shown as a toast, and the list stays empty.
        if (classAndBrandBean.getMessage().equals("success")) {
            ClassAndBrandBean.ResultBean resultBean = classAndBrandBean.getResult();
            categories = resultBean.getCategories();
            lvList.setAdapter(new MyAdapter());
        } else {
            MyToastUtils.showToast(classAndBrandBean.getMessage());
        }
    }

    class MyAdapter extends MyBaseAdapter {
        @Override
        public int getListCount() {
            return categories.size();
        }

        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {
            // Each bind sets new listeners and a new inner adapter, so a recycled row always
            // reflects the category at this position.
            ClassAndBrandBean.ResultBean.CategoriesBean categoriesBean = categories.get(position);
            if (convertView == null) {
                convertView = View.inflate(SelectClassActivity.this, R.layout.item_selectclass, null);
            }
            TextView tvClassname = ViewHolder.get(convertView, R.id.tv_classname);
            MyListView lvList = ViewHolder.get(convertView, R.id.lv_list);
            tvClassname.setText(categoriesBean.getName());
            // The extras are written before type is checked. When type is present, the screen
            // stays open, and a later child tap adds className and classUuid to the same intent,
            // so the result carries both pairs.
            tvClassname.setOnClickListener(v -> {
                String className = categoriesBean.getName();
                String classUuid = categoriesBean.getUuid();
                Bundle bundle = new Bundle();
                bundle.putString("uuid", classUuid);
                bundle.putString("name", className);
                intent.putExtras(bundle);
                //先判断是否是选择分级分类
                String type = intent.getStringExtra("type");
                if (null != type) return;
                // Result code 0 has the value of Activity.RESULT_CANCELED, so the caller tells
                // this top-level choice apart from a child choice, which uses code 4, only by the
                // extras it finds.
                setResult(0, intent);
                finish();
            });
            List<ClassAndBrandBean.ResultBean.CategoriesBean.ChildrenBean> children = categoriesBean.getChildren();
            lvList.setAdapter(new MyListAdapter(children));
            // A child tap finishes with code 4 whether or not a type was given.
            lvList.setOnItemClickListener((parent1, view, position1, id) -> {
                ClassAndBrandBean.ResultBean.CategoriesBean.ChildrenBean childrenBean = children.get(position1);
                String className = childrenBean.getName();
                String classUuid = childrenBean.getUuid();
                Bundle bundle = new Bundle();
                bundle.putString("className", className);
                bundle.putString("classUuid", classUuid);
                intent.putExtras(bundle);
                setResult(4, intent);
                finish();
            });
            return convertView;
        }
    }

    class MyListAdapter extends MyBaseAdapter {
        List<ClassAndBrandBean.ResultBean.CategoriesBean.ChildrenBean> children;

        public MyListAdapter(List<ClassAndBrandBean.ResultBean.CategoriesBean.ChildrenBean> children) {
            this.children = children;
        }

        @Override
        public int getListCount() {
            return children.size();
        }

        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {
            ClassAndBrandBean.ResultBean.CategoriesBean.ChildrenBean childrenBean = children.get(position);
            // Each child row is inflated fresh, without reusing convertView.
            View view = View.inflate(SelectClassActivity.this, R.layout.item_selectlistclass, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            tvName.setText(childrenBean.getName());
            return view;
        }
    }

    /**
     * The back icon finishes without setting a result.
     */
    public void onClick() {
        finish();
    }

}
