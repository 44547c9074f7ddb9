/*
 * Lists a user's withdrawable records from the transList16 endpoint and lets the user pick some.
 * It keeps a running BigDecimal total and the chosen withdraw uuids, then hands both, with the
 * bank details, to WithdrawActivity. initView reads user and bank data and registers on the
 * AppBus. initData then requests the list, and parserJson fills the adapter and installs the
 * select-all handler. Single-row toggles arrive as bus Strings in setContents. total_list, list,
 * tranid_list and total_amount are shared by select-all, setContents and confirm, and must change
 * together.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.CanWithDrawAdapter;
import evtabex.luqin.com.duojin.bean.TransBalaceDetailBean16;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.TransBalance16;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.SmoothCheckBox;

public class SelectWithdrawActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvPrice;
    SmoothCheckBox scbCheck;
    ListView lvList;
    RelativeLayout rlEmpty;
    private String useruuid,token, bankName, bankMobile, realName, bankCard;
    private TransBalance16 transBalance;
    private CanWithDrawAdapter canWithDrawAdapter;
    private String withdrawCan;
    /**
     * Every record from the successful response, indexed by the row numbers that bus events carry.
     */
    private List<TransBalaceDetailBean16.ResultBean.AggregateListBean> total_list = new ArrayList<>();
    /**
     * Withdraw uuids of the selected rows, in selection order. The list is given to the adapter
     * and, on confirm, sent as the tranid_list extra.
     */
    private ArrayList<String> tranid_list = new ArrayList<>();
    /**
     * Sum of the selected amounts. Starting at scale 2 keeps two decimals in the label: 0.00 plus
     * 10.5 prints 10.50.
     */
    private BigDecimal total_amount = new BigDecimal("0.00");

    @Override
    public void initView() {
        setContentView(R.layout.activity_selectwithdraw);
        ButterKnife.bind(this);
        tvTitle.setText("选择提现笔数");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // Registered here and unregistered in onDestroy, so setContents receives posts only while
        // the activity exists.
        AppBus.getInstance().register(this);
        // Built here because initData sends it, so initView must run before initData.
        transBalance = new TransBalance16(useruuid, "1");
        realName = getIntent().getStringExtra("realName");
        bankMobile = getIntent().getStringExtra("bankMobile");
        bankName = getIntent().getStringExtra("bankName");
        bankCard = getIntent().getStringExtra("bankCard");
        withdrawCan = getIntent().getStringExtra("withdrawCan");
    }

    @Override
    public void initData() {
        // The reply goes to parserJson. onError does nothing, so a failed request leaves the
        // screen unchanged.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.transList16, transBalance, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parserJson(result);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void parserJson(String json) {
        TransBalaceDetailBean16 transBalace = JsonUtil.parseJsonToBean(json, TransBalaceDetailBean16.class);
        // Any message other than success is shown as a toast, and nothing is bound.
        if (transBalace.getMessage().equals("success")) {
            List<TransBalaceDetailBean16.ResultBean.AggregateListBean> allList = transBalace.getResult().getAggregateList();
            if(allList.isEmpty()){
                rlEmpty.setVisibility(View.VISIBLE);
            }else {
                // Appended rather than replaced, so the row indexes in setContents match allList
                // as long as this runs once.
                total_list.addAll(allList);
                rlEmpty.setVisibility(View.GONE);
                canWithDrawAdapter = new CanWithDrawAdapter(allList);
                canWithDrawAdapter.setTranid_list(tranid_list);
                lvList.setAdapter(canWithDrawAdapter);

                // Select-all gets a listener only when there is data, so on an empty list the
                // checkbox has no handler.
                scbCheck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                        if(isChecked){
                            canWithDrawAdapter.SelectAll(true);
                            canWithDrawAdapter.notifyDataSetChanged();
                            // Select-all rebuilds the selection from scratch instead of adding to
                            // it, so rows picked earlier are not counted twice. With rows of 10.50
                            // and 5.00, the total becomes 15.50 and list holds "0" and "1".
                            total_amount = new BigDecimal("0.00");
                            tranid_list.clear();
                            list.clear();
                            for(TransBalaceDetailBean16.ResultBean.AggregateListBean aggregateListBean:total_list){
                                // list.size() before the add equals the row's index. This produces
                                // "0", "1", ... in the same form setContents receives, so a later
                                // tap on that row removes it.
                                list.add(String.valueOf(list.size()));
                                tranid_list.add(aggregateListBean.getWithdrawUuid());
                                // Throws NumberFormatException if the server's amount is not a
                                // plain decimal string.
                                BigDecimal decimal = new BigDecimal(aggregateListBean.getTotalAmount());
                                total_amount = total_amount.add(decimal);
                            }
                            tvPrice.setText("合计：¥ " + total_amount.toString());
                        }else {
                            canWithDrawAdapter.SelectAll(false);
                            canWithDrawAdapter.notifyDataSetChanged();
                            tranid_list.clear();
                            list.clear();
                            total_amount = new BigDecimal("0.00");
                            tvPrice.setText("合计：¥ " + "0.0");
                        }
                    }
                });
            }
        } else {
            MyToastUtils.showToast(transBalace.getMessage());
        }
    }

    /**
     * Bus events carry either "canwithrefresh", which only redraws, or a row index as a decimal
     * string. An index toggles that row: a post for an unselected row adds its uuid and amount, a
     * post for a selected row (tapped or ticked by select-all) removes them. For example, posting
     * "0" for an unselected row of 10.50 moves the total from 0.00 to
     * 10.50, and posting it again moves it back to 0.00. A non-numeric or out-of-range index
     * throws.
     */
    @Subscribe
    public void setContents(String trans_id) {
        // A refresh request only redraws the rows and touches neither the selection nor the total.
        if(trans_id.equals("canwithrefresh")){
            canWithDrawAdapter.notifyDataSetChanged();
        }else {
            Log.e("接收到交表数据", trans_id);
            String withdrawUuid = total_list.get(Integer.parseInt(trans_id)).getWithdrawUuid();
            String totalAmount = total_list.get(Integer.parseInt(trans_id)).getTotalAmount();
            BigDecimal decimal = new BigDecimal(totalAmount);
            if(list.contains(trans_id)){
                list.remove(trans_id);
                tranid_list.remove(withdrawUuid);
                total_amount = total_amount.subtract(decimal);
            }else {
                list.add(trans_id);
                tranid_list.add(withdrawUuid);
                total_amount = total_amount.add(decimal);
            }
            tvPrice.setText("合计：¥ " + total_amount.toString());
            // Hands the selection to the adapter again before redrawing, so the rows show the
            // current ticks.
            canWithDrawAdapter.setTranid_list(tranid_list);
            canWithDrawAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Index strings of the selected rows, toggled on by taps or filled by select-all. Used only to
     * decide whether a tap adds or removes.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }

    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        }else if(id == R.id.tv_confirm){
            // Confirm needs at least one selected row. Otherwise a toast asks for one and nothing
            // opens.
            if(tranid_list.isEmpty()){
                MyToastUtils.showToast("请选择提现期数");
            }else {
                Intent intent = new Intent(SelectWithdrawActivity.this, WithdrawActivity.class);
                intent.putExtra("realName", realName);
                intent.putExtra("bankMobile", bankMobile);
                intent.putExtra("bankName", bankName);
                intent.putExtra("bankCard", bankCard);
                // The withdrawCan extra carries the selected total, not the withdrawCan value this
                // activity received.
                intent.putExtra("withdrawCan", total_amount.toString());
                intent.putStringArrayListExtra("tranid_list",tranid_list);
                startActivity(intent);
                // Finishing here means backing out of WithdrawActivity does not return to this
                // selection.
                finish();
            }

        }
    }

}
