/*
 * Lists delivery companies fetched by GET from queryDeliveryCo and returns the one tapped.
 * parserJson sets the adapter and the item listener only after a "success" message. A tap puts the
 * company's name and code into the launching intent and finishes with result code 1.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.bean.ExpressBean;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;

public class SelectExpressActivity extends BaseActivity {

    private Intent intent;
    ListView lvList;
    TextView tvTitle;

    @Override
    public void initView() {
        setContentView(R.layout.activity_selectexpress);
        ButterKnife.bind(this);
        tvTitle.setText("选择物流公司");
        intent = getIntent();
    }

    @Override
    public void initData() {
        // onError is empty, so a failed request leaves the list blank with no message.
        OkHttpUtils.get().url(URLConstant.BaseURL() + DjUrl.queryDeliveryCo).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parserJson(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void parserJson(String response) {
        ExpressBean expressBean = JsonUtil.parseJsonToBean(response, ExpressBean.class);
        // Any other message is shown as a toast, and no adapter is set.
        if (expressBean.getMessage().equals("success")) {
            List<ExpressBean.ResultBean> result = expressBean.getResult();
            SelectExpressAdapter selectExpressAdapter = new SelectExpressAdapter(result);
            lvList.setAdapter(selectExpressAdapter);
            // The listener uses the same list that backs the adapter, so the tapped position
            // indexes that list directly.
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ExpressBean.ResultBean resultBean = result.get(position);
                    String name = resultBean.getName();
                    String code = resultBean.getCode();
                    Bundle bundle=new Bundle();
                    bundle.putString("name",name);
                    bundle.putString("code",code);
                    // The reused launching intent keeps any extras the caller sent alongside name
                    // and code.
                    intent.putExtras(bundle);
                    setResult(1,intent);
                    finish();
                }
            });

        } else {
            MyToastUtils.showToast(expressBean.getMessage());

        }
    }

    class SelectExpressAdapter extends MyBaseAdapter {
        List<ExpressBean.ResultBean> result;

        public SelectExpressAdapter(List<ExpressBean.ResultBean> result) {
            this.result = result;
        }

        @Override
        public int getListCount() {
            return result.size();
        }

        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {
            ExpressBean.ResultBean resultBean = result.get(position);

            // The row view is reused when the list supplies one, and only its text is replaced.
            if(convertView==null)
            {
                convertView = View.inflate(SelectExpressActivity.this, R.layout.item_express,null);
            }
            TextView tvExpress = (TextView) convertView.findViewById(R.id.tv_express);
            tvExpress.setText(resultBean.getName());
            return convertView;
        }
    }

    /**
     * The back icon finishes without setting a result, so the caller receives RESULT_CANCELED with
     * no extras.
     */
    public void onClick() {
        finish();
    }

}
