/*
 * Shows a list of item conditions fetched from the server and returns the one the user taps to the
 * activity that started this screen. initView sets the layout, binds the views and keeps the
 * launching intent. initData sends a GET request, and parseJson builds the adapter and the
 * item-click listener only after a response whose message is "success". A tap copies the chosen
 * entry's name and uuid into the kept intent and finishes with result code 3, so the caller reads
 * them under "qualityName" and "qualityUuid".
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import evtabex.luqin.com.duojin.view.MyListView;

public class ReleaseSelectQualityActivity extends BaseActivity {


    TextView tvTitle;
    MyListView lvList;
    /**
     * The intent that launched this screen is reused as the result intent, so any extras it
     * already carried go back to the caller along with the chosen quality.
     */
    private Intent intent;
    /**
     * This list is set only by a successful parseJson. The click listener indexes into it by list
     * position, and it is the same list the adapter displays, so positions line up.
     */
    private List<ClassAndBrandBean.ResultBean.QualitiesBean> qualities;

    @Override
    public void initView() {
        setContentView(R.layout.activity_releaseselectquality);
        // Binding must run before tvTitle is used on the next line, because the field stays null
        // until the binder fills it.
        ButterKnife.bind(this);
        tvTitle.setText("选择成色");
        //获取启动Activity携带数据
        intent = getIntent();
    }

    @Override
    public void initData() {
        OkHttpUtils.get()
                .url(URLConstant.BaseURL() + DjUrl.queryStatic)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtils.showToast("网络请求失败，请稍后重试");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseJson(response);
                    }
                });
    }

    private void parseJson(String json) {

        ClassAndBrandBean classAndBrandBean = JsonUtil.parseJsonToBean(json, ClassAndBrandBean.class);
        // Any other message, such as an error text from the server, is shown as a toast, and the
        // list is left with no adapter and no click handling.
        if (classAndBrandBean.getMessage().equals("success")) {

            qualities = classAndBrandBean.getResult().getQualities();
            MyListViewAdapter adapter = new MyListViewAdapter(qualities);
            lvList.setAdapter(adapter);
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ClassAndBrandBean.ResultBean.QualitiesBean qualitiesBean = qualities.get(position);
                    String name = qualitiesBean.getName();
                    String uuid = qualitiesBean.getUuid();
                    Bundle bundle = new Bundle();
                    bundle.putString("qualityName", name);
                    bundle.putString("qualityUuid", uuid);
                    intent.putExtras(bundle);
                    // Result code 3 is the only result code this screen sets; the extras ride on
                    // the launch intent.
                    setResult(3, intent);
                    finish();
                }
            });

        } else {

            MyToastUtils.showToast(classAndBrandBean.getMessage());
        }

    }

    class MyListViewAdapter extends BaseAdapter {

        List<ClassAndBrandBean.ResultBean.QualitiesBean> qualities;

        public MyListViewAdapter(List<ClassAndBrandBean.ResultBean.QualitiesBean> qualitiesBean) {
            this.qualities = qualitiesBean;
        }


        @Override
        public int getCount() {
            return qualities.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ClassAndBrandBean.ResultBean.QualitiesBean qualitiesBean = qualities.get(position);
            View view;
            // A recycled row is reused when the list passes one; otherwise a new row is inflated.
            // Both text views are filled on every call, so a reused row never keeps the previous
            // item's name or remark.
            if (convertView == null) {

                view = View.inflate(ReleaseSelectQualityActivity.this, R.layout.layout_selectquality, null);
            } else {
                view = convertView;
            }
            TextView tvname = (TextView) view.findViewById(R.id.tv_name);
            TextView tvremark = (TextView) view.findViewById(R.id.tv_remark);
            tvname.setText(qualitiesBean.getName());
            tvremark.setText(qualitiesBean.getRemark());
            return view;
        }
    }

    /**
     * This is the target of the back-image binding; it closes the screen without setting a result.
     */
    public void onClick() {
        finish();
    }
}
