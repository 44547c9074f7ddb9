/*
 * Lists a user's transactions for one settlement category, chosen by the "type" extra ("0", "1" or
 * "2"), with pull-to-refresh and paged loading. initView builds a single TransList query. The
 * refresh and load-more listeners change its page field and ask the presenter to load, and results
 * come back through showCleanData, which appends rows to total_list and updates CleanAdapter.
 * currentPage and totalPage are copied from each response's page info and decide whether load-more
 * asks for another page. The type also picks each row's name and date fields and, on tap, which
 * detail screen opens with the row's uuid.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.revenue.bean.GetTransBean;
import evtabex.luqin.com.duojin.revenue.bean.TransList;
import evtabex.luqin.com.duojin.revenue.bean.TransListBean1;
import evtabex.luqin.com.duojin.revenue.contract.CleanListContract;
import evtabex.luqin.com.duojin.revenue.presenter.CleanPresenter;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.utils.ViewHolder;

public class CleanListActivity extends BaseActivity implements CleanListContract.View {

    TextView tvTitle;
    ListView lvList;
    SmartRefreshLayout srflRefresh;
    private Intent intent;
    private String type;
    private CleanAdapter cleanAdapter;
    private int currentPage;
    private int totalPage;
    private TransList transList;
    private List<TransListBean1.ResultBean.TransListBean> total_list=new ArrayList<>();

    private CleanListContract.Presenter presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_cleanlist);
        ButterKnife.bind(this);
        new CleanPresenter(this);
        intent = getIntent();
        // type drives the title here, the row fields in CleanAdapter and the target screen in
        // joinDetail; a value other than "0", "1" or "2" leaves the title as the layout has it.
        type = intent.getStringExtra("type");
        // 0 暂不可结算 1 待结算 2 已结算
        if (type.equals("0")) {
            tvTitle.setText("暂不可结算");
        }

        if (type.equals("1")) {
            tvTitle.setText("待结算");

        }

        if (type.equals("2")) {
            tvTitle.setText("已结算");

        }
        // One query object lives for the whole screen and carries the stored "useruuid" (empty
        // string if unset) and the type; afterwards only its page field is changed.
        transList = new TransList(SpUtils.INSTANCE.getString("useruuid", ""), type, "10", "1");
    }

    @Override
    public void initData() {

        // The first load uses the query as built; the presenter field is set only through
        // setPresenter and must already be set here.
        presenter.loadCleanData();

        srflRefresh.setOnRefreshListener((refreshLayout) -> {
            // Refresh goes back to page "1" and empties the rows first, so the new first page
            // replaces the list instead of being appended to it.
            transList.page = "1";
            total_list.clear();
            // The adapter exists only after the first successful response, so a refresh before
            // that just reloads.
            if (cleanAdapter != null) cleanAdapter.notifyDataSetChanged();
            presenter.loadCleanData();
        });
        srflRefresh.setOnLoadMoreListener((refreshLayout) -> {
            // Example: with currentPage 2 and totalPage 5 the query asks for page "3"; at 5 of 5
            // only the spinner is stopped.
            if (currentPage < totalPage) {
                currentPage = currentPage + 1;
                transList.page = "" + currentPage;
                presenter.loadCleanData();
            } else {
                srflRefresh.finishLoadMore();
            }
        });
    }


    @Override
    public void setPresenter(CleanListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorMessage(String msg) {
        // Only a list load reports here, so the page it asked for is stepped back.
        currentPage = Integer.parseInt(transList.page) - 1;
        // Example: a failed request for page "3" sets currentPage to 2, so the next pull-up asks
        // for page 3 again.
        srflRefresh.finishLoadMore();
        srflRefresh.finishRefresh();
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
        return transList;
    }

    @Override
    public void showCleanData(TransListBean1 transListBean) {
        // Both spinners are stopped because a response may answer either a refresh or a load-more.
        srflRefresh.finishLoadMore();
        srflRefresh.finishRefresh();
        TransListBean1.ResultBean.PageInfoBean page_info = transListBean.getResult().getPageInfo();
        // The server's page info overwrites the counters the load-more listener advanced.
        currentPage = page_info.getCurrentPage();
        totalPage = page_info.getTotalPage();
        List<TransListBean1.ResultBean.TransListBean> trans_list = transListBean.getResult().getTrans_list();
        // Pages accumulate; only a refresh clears the list before a load.
        total_list.addAll(trans_list);
        // The adapter is built once and reads total_list directly, so later pages only need a
        // notify.
        if (cleanAdapter==null){
            cleanAdapter = new CleanAdapter();
            lvList.setAdapter(cleanAdapter);
        }else{
            cleanAdapter.notifyDataSetChanged();
        }
        // The listener is set again on each response; position indexes total_list because the
        // adapter draws that same list in order.
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            joinDetail(total_list.get(position).getUuid());
        });
    }

    @Override
    public Object loadDetailBean() {
        return null;
    }

    @Override
    public void showDetailData(GetTransBean.ResultBean resultBean) {

    }

    class CleanAdapter extends MyBaseAdapter{

        @Override
        public int getListCount() {
            return total_list.size();
        }

        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {

            TransListBean1.ResultBean.TransListBean transListBean = total_list.get(position);

            // Recycled rows are reused, so the fields below are set on each call to overwrite the
            // previous row's values.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_clean, null);
            }

            TextView tvName = (TextView) ViewHolder.get(convertView, R.id.tv_name);//标题
            TextView tvTime = (TextView) ViewHolder.get(convertView, R.id.tv_time);//时间
            TextView tvStatus = (TextView) ViewHolder.get(convertView, R.id.tv_status);//状态
            TextView tvPrice = (TextView) ViewHolder.get(convertView, R.id.tv_price);//金额
            TextView tvExhibition = (TextView) ViewHolder.get(convertView, R.id.tv_exhibition);//来源


            // Name column: goods name for types "0" and "1", transaction id for "2".
            if (type.equals("0")||type.equals("1")){
                tvName.setText(transListBean.getGoods_name());

            }

            if (type.equals("2")){
                tvName.setText(transListBean.getTransaction_id());
            }

            // Only type "1" shows the predicted date; the other types show the transaction date.
            if (type.equals("1")){
                tvTime.setText(transListBean.getPredict_date());
            }else{
                tvTime.setText(transListBean.getTransaction_date());
            }

            // Visibility is set in both branches because a recycled row may carry the other state.
            if (transListBean.getOrder_source()==null){
                tvExhibition.setVisibility(View.GONE);
            }else{
                tvExhibition.setVisibility(View.VISIBLE);
            }
            // The item's own type picks label and colour: income kinds use colorTextGreen,
            // withdrawal colorTextLeft, refunds colorAccent; a value outside 0–7 keeps what the
            // recycled row showed.
            String t = transListBean.getType();
            if (t.equals("0")) {//全额
                tvStatus.setText("全额收入");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            } else if (t.equals("1")) {//提现
                tvStatus.setText("提现结款");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
            } else if (t.equals("2")) {//返点
                tvStatus.setText("返点奖励");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            } else if (t.equals("3")) {//全额退款
                tvStatus.setText("全额退款");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            } else if (t.equals("4")) {//首付退款
                tvStatus.setText("首付退款");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            } else if (t.equals("5")) {//尾款退款
                tvStatus.setText("尾款退款");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            } else if (t.equals("6")) {//首付收入
                tvStatus.setText("首付收入");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            } else if (t.equals("7")) {//尾款收入
                tvStatus.setText("尾款收入");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            }

            tvPrice.setText("\u00A5"+transListBean.getAmount());


            return convertView;
        }

    }


    /**
     * Called by the view binder's back-button listener; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void joinDetail(String uuid) {

        // Types "0" and "1" open CleanDetailActivity and "2" opens CloseDetailActivity, each given
        // the row's uuid, replacing the launching intent in the field; any other type opens
        // nothing.
        if (type.equals("1")||type.equals("0")){//暂不可结算、待结算
            intent = new Intent(this, CleanDetailActivity.class);
            intent.putExtra("uuid", uuid);
            startActivity(intent);
        }
        if (type.equals("2")){//已结算
            intent = new Intent(this, CloseDetailActivity.class);
            intent.putExtra("uuid", uuid);
            startActivity(intent);
        }

    }
}
