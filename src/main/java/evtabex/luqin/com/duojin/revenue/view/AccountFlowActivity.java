/*
 * Shows a paged list of account transactions and opens a detail screen for a tapped entry.
 * initView binds the views, creates a CleanPresenter with this view and builds the TransList
 * request from the stored user uuid. The presenter field is filled only through setPresenter,
 * which must have run before initData calls loadCleanData. loadCleanlistBean hands out the shared
 * request, and replies arrive in showCleanData or showErrorMessage. Pull-to-refresh restarts at
 * page 1 and empties the list; load-more moves to the next page while one remains. Each reply is
 * appended to total_list, which the inner adapter and the click handler read directly.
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

/**
 * 资金流水
 */
public class AccountFlowActivity extends BaseActivity implements CleanListContract.View{


    /**
     * Package-private so the binder can assign them; filled by ButterKnife.bind in initView and
     * nulled by the binder's unbind.
     */
    TextView tvTitle;
    ListView lvList;
    SmartRefreshLayout srflRefresh;
    private CleanListContract.Presenter presenter;
    /**
     * The page position reported by the last successful reply; load-more compares the two to
     * decide whether another page exists.
     */
    private int currentPage;
    private int totalPage;
    /**
     * All rows loaded since the last refresh, in arrival order; after a change the adapter must be
     * notified or the ListView shows stale rows.
     */
    private List<TransListBean1.ResultBean.TransListBean> total_list = new ArrayList<>();
    /**
     * The single request object given to the presenter; its string page field is set to "1" on
     * refresh and to currentPage on load-more.
     */
    private TransList transList;
    /**
     * Stays null until the first reply arrives, which is why refresh checks it before notifying.
     */
    private CleanAdapter cleanAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_accountflow);
        ButterKnife.bind(this);
        tvTitle.setText(CommonUtils.getString(R.string.revenue_account_flow));
        // The new presenter is not kept here; presenter is assigned only via setPresenter.
        new CleanPresenter(this);

        transList = new TransList(SpUtils.INSTANCE.getString("useruuid",""),"",
                "10","1");
    }

    @Override
    public void initData() {
        presenter.loadCleanData();
        // Refresh resets the page and drops old rows before reloading, so the reply fills an empty
        // list instead of duplicating rows.
        srflRefresh.setOnRefreshListener(refreshLayout -> {
            transList.page = "1";
            total_list.clear();
            if (cleanAdapter != null) {
                cleanAdapter.notifyDataSetChanged();
            }
            presenter.loadCleanData();
        });

        // Example: after a reply with currentPage 2 and totalPage 3, load-more asks for page 3;
        // once currentPage reaches totalPage it only stops the footer animation.
        srflRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (currentPage < totalPage){
                currentPage++;
                transList.page = currentPage+"";
                presenter.loadCleanData();
            }else {
                srflRefresh.finishLoadmore();
            }
        });

    }

    /**
     * Returns the shared object, so the presenter sees whatever page the listeners last set.
     */
    @Override
    public Object loadCleanlistBean() {
        return transList;
    }

    /**
     * This screen loads no single transaction, so it offers no detail request.
     */
    @Override
    public Object loadDetailBean() {
        return null;
    }

    @Override
    public void showCleanData(TransListBean1 bean) {
        // Both indicators are stopped because the reply may answer either a refresh or a
        // load-more.
        srflRefresh.finishLoadMore();
        srflRefresh.finishRefresh();
        TransListBean1.ResultBean.PageInfoBean pageInfo = bean.getResult().getPageInfo();
        // The page position is taken from the server reply rather than from the page that was
        // requested.
        currentPage = pageInfo.getCurrentPage();
        totalPage = pageInfo.getTotalPage();
        List<TransListBean1.ResultBean.TransListBean> trans_list = bean.getResult().getTrans_list();
        // Rows are always appended, never replaced; only refresh empties the list.
        total_list.addAll(trans_list);

        if (cleanAdapter == null) {
            cleanAdapter = new CleanAdapter();
            lvList.setAdapter(cleanAdapter);
        } else {
            cleanAdapter.notifyDataSetChanged();
        }

        // The handler is set again on every reply and reads total_list at tap time. Status "2"
        // opens CloseDetailActivity and any other status opens CleanDetailActivity, each given the
        // row's uuid.
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            String status = total_list.get(position).getStatus();
            String uuid = total_list.get(position).getUuid();

            if (status.equals("2")) {
                Intent intent = new Intent(AccountFlowActivity.this, CloseDetailActivity.class);
                intent.putExtra("uuid", uuid);
                startActivity(intent);

            } else {
                Intent intent = new Intent(AccountFlowActivity.this, CleanDetailActivity.class);
                intent.putExtra("uuid", uuid);
                startActivity(intent);

            }

        });

    }

    /**
     * On the list screen the detail callback and the loading hooks do nothing.
     */
    @Override
    public void showDetailData(GetTransBean.ResultBean bean) {

    }

    @Override
    public void joinDetail(String uuid) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void setPresenter(CleanListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorMessage(String msg) {
        // Only a list load reports here, so the page it asked for is stepped back.
        currentPage = Integer.parseInt(transList.page) - 1;
        // Example: a failed request for page 3 leaves currentPage at 2, so the next load-more asks
        // for page 3 again; the indicators stop either way.
        srflRefresh.finishLoadMore();
        srflRefresh.finishRefresh();
        MyToastUtils.showToast(msg);
    }

    /**
     * Called by the binder's click listener; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Count and rows both come straight from the activity's total_list, so positions match the
     * click handler's.
     */
    class CleanAdapter extends MyBaseAdapter {

        @Override
        public int getListCount() {
            return total_list.size();
        }

        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {

            TransListBean1.ResultBean.TransListBean bean = total_list.get(position);

            // A row is inflated only when no recycled view is given; a reused row keeps its
            // earlier text and visibility, so visibility, name and time are set on every branch.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_clean, null);
            }
            TextView tvName = (TextView) ViewHolder.get(convertView, R.id.tv_name);
            TextView tvTime = (TextView) ViewHolder.get(convertView, R.id.tv_time);
            TextView tvStatus = (TextView) ViewHolder.get(convertView, R.id.tv_status);
            TextView tvPrice = (TextView) ViewHolder.get(convertView, R.id.tv_price);
            TextView tvExhibition = (TextView) ViewHolder.get(convertView, R.id.tv_exhibition);

            // The exhibition label shows whenever the row has any order source; a null source
            // hides it.
            if (bean.getOrder_source() == null){
                tvExhibition.setVisibility(View.GONE);
            }else {
                tvExhibition.setVisibility(View.VISIBLE);
            }

            String status = bean.getStatus();

            // Statuses 0, 1, 4 and 5 show the goods name, 2 shows the transaction id, and any
            // other status blanks the name.
            if (status.equals("0") || status.equals("1") || status.equals("4") || status.equals("5")){
                tvName.setText(bean.getGoods_name());
            }else if (status.equals("2")){
                tvName.setText(bean.getTransaction_id());
            }else {
                tvName.setText("");
            }

            // Status 1 shows the predicted date instead of the transaction date.
            if (status.equals("1")){
                tvTime.setText(bean.getPredict_date());

            }else {
                tvTime.setText(bean.getTransaction_date());
            }

            // type(0-全额收入，1-提现结款，2-返点奖励，3-全额退款, 4-首付退款，5-尾款退款，6-首付收入，7-尾款收入)
            String type = bean.getType();
            // Income types are shown in green, withdrawal in colorTextLeft and refunds in
            // colorAccent; a type outside 0 to 7 sets neither text nor colour, so the row keeps
            // what it had.
            if(type.equals("0")){
                tvStatus.setText("全额收入");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            }else if(type.equals("1")){
                tvStatus.setText("提现结款");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
            }else if(type.equals("2")){
                tvStatus.setText("返点奖励");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            }else if(type.equals("3")){
                tvStatus.setText("全额退款");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            }else if(type.equals("4")){
                tvStatus.setText("首付退款");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            }else if(type.equals("5")){
                tvStatus.setText("尾款退款");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
            }else if(type.equals("6")){
                tvStatus.setText("首付收入");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            }else if(type.equals("7")){
                tvStatus.setText("尾款收入");
                tvStatus.setTextColor(CommonUtils.getColor(R.color.colorTextGreen));
            }

            // The amount is shown as the bean returns it, prefixed with the yuan sign.
            tvPrice.setText("¥" + bean.getAmount());
            return convertView;
        }

    }
}
