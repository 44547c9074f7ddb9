/*
 * Shows the processing history of one refund as a list. initView reads the refund id from the
 * intent extra "uuid" and the user id from stored preferences. initData sends both to the
 * refund-info endpoint, and parserJson turns a "success" reply into a new RejectProgressAdapter
 * over the detail list. An empty list or any other message is reported by toast instead, and the
 * back icon closes the screen.
 */
package evtabex.luqin.com.duojin.activity;

import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.RejectProgressAdapter;
import evtabex.luqin.com.duojin.bean.RefundGetInfoBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.refundGetInfo;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class RejectProgressActivity extends BaseActivity {
    TextView tvTitle;
    ListView lvList;
    private String uuid;
    private String useruuid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_rejectprogress);
        ButterKnife.bind(this);
        tvTitle.setText("处理进度");
        uuid = getIntent().getStringExtra("uuid");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // String concatenation prints "null" here when the extra is missing, so the log shows
        // whether an id arrived.
        Log.e("uuid", uuid + "退款uuid");
    }

    @Override
    public void initData() {
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.refundGetInfo, new refundGetInfo(useruuid, uuid), new IModel.ICallback() {
            @Override
            public void onResult(String s) {
                parserJson(s);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void parserJson(String s) {
        RefundGetInfoBean refundGetInfoBean = JsonUtil.parseJsonToBean(s, RefundGetInfoBean.class);
        // Only the exact message "success" counts. Any other text is shown to the user as it was
        // received.
        if (refundGetInfoBean.getMessage().equals("success")) {
            List<RefundGetInfoBean.ResultBean.DetailListBean> detailList = refundGetInfoBean.getResult().getDetailList();
            if (!detailList.isEmpty()) {
                // A new adapter is built over the parsed list on each reply. When the list is
                // empty, no adapter is set and the list view stays blank.
                RejectProgressAdapter rejectProgressAdapter = new RejectProgressAdapter(detailList);
                lvList.setAdapter(rejectProgressAdapter);
            } else {
                MyToastUtils.showToast("当前暂无处理进度");
            }
        } else {
            MyToastUtils.showToast(refundGetInfoBean.getMessage());
        }
    }

    public void onClick() {
        finish();
    }
}
