/*
 * Shows one settled transaction in full. The uuid extra picks the record, loadDetailBean combines
 * it with the stored user uuid into a GetTrans query, and showDetailData fills the header from the
 * response's pay part and withdraw part. The withdraw part's transaction list is kept in transList
 * and drawn by CloseAdapter inside a MyListView. It shares CleanListContract with the list screen
 * but answers only the detail half: the list callbacks return null or do nothing. initData asks
 * the presenter for data, so setPresenter must have run by then.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.revenue.bean.GetTrans;
import evtabex.luqin.com.duojin.revenue.bean.GetTransBean;
import evtabex.luqin.com.duojin.revenue.bean.TransListBean1;
import evtabex.luqin.com.duojin.revenue.contract.CleanListContract;
import evtabex.luqin.com.duojin.revenue.presenter.CleanPresenter;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.MyListView;

public class CloseDetailActivity extends BaseActivity implements CleanListContract.View {

    TextView tvTitle;
    TextView tvPrice;
    TextView tvStatus;
    TextView tvFlow;
    TextView tvAccount;
    TextView tvTime;
    TextView tvCommissionAmountTitle;
    TextView tvCommissionAmount;
    MyListView mlvList;
    private CleanListContract.Presenter presenter;
    private String uuid;
    private List<GetTransBean.ResultBean.WithdrawTransBean.TransListBean> transList;

    @Override
    public void initView() {

        setContentView(R.layout.activity_closedetail);
        ButterKnife.bind(this);
        // The new presenter is not kept here; the presenter field is filled only through
        // setPresenter.
        new CleanPresenter(this);
        // uuid is read now but used only later, when loadDetailBean builds the query.
        uuid = getIntent().getStringExtra("uuid");
        tvTitle.setText("详情");
    }

    @Override
    public void initData() {
        presenter.loadDetailData();
    }

    @Override
    public void setPresenter(CleanListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorMessage(String msg) {
        MyToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public Object loadCleanlistBean() {
        return null;
    }

    @Override
    public void showCleanData(TransListBean1 transListBean) {

    }

    @Override
    public Object loadDetailBean() {
        // Builds a fresh query on each call from the stored "useruuid" (empty string if unset) and
        // the uuid extra.
        return new GetTrans(SpUtils.INSTANCE.getString("useruuid", ""),uuid);
    }

    @Override
    public void showDetailData(GetTransBean.ResultBean resultBean) {
        String order_source = resultBean.getPayTrans().getOrderSource();
        // The null check comes first so a missing order source skips the block; only source "0"
        // reveals the commission title and fills the amount.
        if (order_source!=null){
            if (order_source.equals("0")){
                tvCommissionAmountTitle.setVisibility(View.VISIBLE);
                tvCommissionAmount.setText(resultBean.getPayTrans().getCommissionAmount());
            }
        }

        // The header price gets the ¥ sign; the row prices in CloseAdapter are shown bare.
        tvPrice.setText("\u00A5"+resultBean.getPayTrans().getAmount());
        tvFlow.setText(resultBean.getPayTrans().getTransactionId());
        tvAccount.setText(resultBean.getWithdrawTrans().getBank());
        tvTime.setText(resultBean.getWithdrawTrans().getWithdrawDate());
        // transList must be set before the adapter is attached, because getListCount and
        // getListView read this field.
        transList = resultBean.getWithdrawTrans().getTransList();
        mlvList.setAdapter(new CloseAdapter());
    }

    class CloseAdapter extends MyBaseAdapter{

        @Override
        public int getListCount() {
            return transList.size();
        }

        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {

            GetTransBean.ResultBean.WithdrawTransBean.TransListBean transListBean = transList.get(position);

            // A new row is inflated on every call and convertView is not reused, so no text
            // carries over from another row.
            View v_item = View.inflate(parent.getContext(),R.layout.item_close,null);


            TextView tvOrderId= (TextView) v_item.findViewById(R.id.tv_order_id);
            TextView tvType = (TextView) v_item.findViewById(R.id.tv_type);
            TextView tvPrice = (TextView) v_item.findViewById(R.id.tv_price);

            tvOrderId.setText(transListBean.getOrderId());
            String type = transListBean.getType();//7:尾款收入;6:首付收入;0:全额收入;1:提现结款;2:返点奖励;3:全额退款;4:首付退款,5:尾款退款
            // Short labels for the item type; a type outside 0–7 leaves the layout's default text
            // in tvType.
            if (type.equals("0")){
                tvType.setText("全额");
            }
            if (type.equals("1")){
                tvType.setText("提现");
            }
            if (type.equals("2")){
                tvType.setText("返点");
            }
            if (type.equals("3")){
                tvType.setText("全额退款");
            }
            if (type.equals("4")){
                tvType.setText("首付退款");
            }
            if (type.equals("5")){
                tvType.setText("尾款退款");
            }
            if (type.equals("6")){
                tvType.setText("首付");
            }
            if (type.equals("7")){
                tvType.setText("尾款");
            }
            tvPrice.setText(transListBean.getAmount());

            return v_item;
        }

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void joinDetail(String uuid) {

    }
}
