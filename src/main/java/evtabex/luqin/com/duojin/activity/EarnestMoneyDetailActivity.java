/*
 * Lists the merchant's deposit records. initView builds a single request for the stored useruuid,
 * and initData posts it to the depositList endpoint. parseJson switches between the list and an
 * empty placeholder, attaches the adapter, and opens EarnestMonryGetActivity with a record's uuid
 * when a row is tapped. The back view's listener calls onClick, which closes the screen.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.EarnestMoneyDetailAdapter;
import evtabex.luqin.com.duojin.bean.EarnestMoneyDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.EarnestMoneyDetail;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class EarnestMoneyDetailActivity extends BaseActivity {

    TextView tvTitle;
    ListView lvList;
    RelativeLayout rlEmpty;

    private String useruuid;
    private EarnestMoneyDetail earnestMoneyDetail;
    private List<EarnestMoneyDetailBean.ResultBean.DepositListBean> depositList;
    private EarnestMoneyDetailAdapter earnestMoneyDetailAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_earnestmoneydetail);
        ButterKnife.bind(this);
        tvTitle.setText("保证金明细");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // The request is built once here, so initData always sends the useruuid read on the line
        // above.
        earnestMoneyDetail=new EarnestMoneyDetail(useruuid,"1000","1");
    }

    @Override
    public void initData() {
        // onError does nothing, so on a failed request neither the list's nor the placeholder's
        // visibility is changed.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.depositList,
                earnestMoneyDetail, new IModel.ICallback() {
                    @Override
                    public void onResult(String content) {
                        parseJson(content);
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    private void parseJson(String content) {
        EarnestMoneyDetailBean earnestMoneyDetailBean = JsonUtil.parseJsonToBean(content, EarnestMoneyDetailBean.class);
        if (earnestMoneyDetailBean.getMessage().equals("success")) {
            depositList = earnestMoneyDetailBean.getResult().getDepositList();
            // After this branch exactly one of the two views is visible: the placeholder for an
            // empty list, the list otherwise.
            if (depositList.isEmpty()) {
                rlEmpty.setVisibility(View.VISIBLE);
                lvList.setVisibility(View.GONE);
            }else {
                lvList.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
            }
            // The first successful parse creates the adapter around depositList and attaches it;
            // any later parse only notifies the existing adapter.
            if(earnestMoneyDetailAdapter==null){
                earnestMoneyDetailAdapter = new EarnestMoneyDetailAdapter(depositList);
                lvList.setAdapter(earnestMoneyDetailAdapter);
            }else {
                earnestMoneyDetailAdapter.notifyDataSetChanged();
            }

            //点击责进入到保证金明细部分
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position indexes the depositList field as it stands at tap time,
                    // and only that record's uuid is passed on under the key "uuid".
                    EarnestMoneyDetailBean.ResultBean.DepositListBean earnestMoneyDetailBean = depositList.get(position);
                    String uuid = earnestMoneyDetailBean.getUuid();
                    Intent intent = new Intent(EarnestMoneyDetailActivity.this, EarnestMonryGetActivity.class);
                    intent.putExtra("uuid", uuid);
                    startActivity(intent);
                }
            });

        } else {
            MyToastUtils.showToast(earnestMoneyDetailBean.getMessage());
        }
    }

    public void onClick() {
        finish();
    }
}
