/*
 * Shows one filtered, paged list of withdrawal records with pull-to-refresh, an empty-state view
 * and loading of further pages on scroll. initView binds the views, reads the stored user id and
 * builds the shared request object withDrawList. initData and refreshHttp both send that request
 * and pass the reply to parseJson, which resets the list, records the server's page counters and
 * sets the item and scroll listeners. loadMore moves the same request object to the next page and
 * appends that page to total_list, the one list the adapter displays. onDestroyView drops the
 * adapter so the next view gets a fresh one.
 */
package evtabex.luqin.com.duojin.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.WithdrawDetailActivity;
import evtabex.luqin.com.duojin.adapter.WithDrawListAdapter;
import evtabex.luqin.com.duojin.bean.WithdrawListBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.WithDrawList;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

/**
 * 提现否决
 */
public class WirhdrawRejectFragment extends BaseFragment {
    /**
     * Filled by the view binder and set back to null in onDestroyView, which is why the reply
     * callbacks check srlRefresh before touching any view.
     */
    StickyListHeadersListView lvList;
    SwipeRefreshLayout srlRefresh;
    RelativeLayout rlEmpty;
    private String useruuid;
    /**
     * Last page loaded. parseJson takes it from the server, and loadMore raises it before a
     * request and lowers it again when that request fails.
     */
    private int currentPage;
    private String token;
    /**
     * Page count reported by the server. loadMore stops requesting once currentPage reaches it.
     */
    private int totalPage;
    private List<WithdrawListBean.ResultBean.TransListBean> total_list = new ArrayList<>();
    private WithDrawListAdapter withDrawListAdapter;
    /**
     * One request object reused by every call, so its page field carries over between requests.
     * refreshHttp sets it to "1" and loadMore sets it to the next page.
     */
    private WithDrawList withDrawList;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {

        View inflate = inflater.inflate(R.layout.fragment_withdrawpass, null);
        ButterKnife.bind(this, inflate);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // Among the three withdrawal list fragments, only the second argument differs: "1" here,
        // "2" in WithdrawPassFragment and "0" in WithdrawPendingFragment.
        withDrawList = new WithDrawList(useruuid, "1", "10", "1");
        //顶部刷新圆圈颜色
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //刷新位置设置
        srlRefresh.setProgressViewOffset(false, 0, 300);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHttp();

            }

        });
        return inflate;
    }

    /**
     * 刷新网络请求
     */
    private void refreshHttp() {
        // Resets to page 1 because loadMore may have left a later page in the shared request
        // object. The reply then replaces the whole list.
        withDrawList.page = "1";
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getWithdrawList, withDrawList, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parseJson(result);

            }

            @Override
            public void onError() {
                // The view may already be destroyed and unbound when this failure arrives.
                if (srlRefresh != null) {
                    srlRefresh.setRefreshing(false);
                }
                MyToastUtils.showToast("刷新失败");
            }
        });

    }

    @Override
    public void initData() {
        // Sends withDrawList as initView left it, so initView must have run first. A failed first
        // load shows nothing, unlike a failed refresh.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getWithdrawList, withDrawList, new IModel.ICallback() {

            @Override
            public void onResult(String result) {
                parseJson(result);

            }

            @Override
            public void onError() {

            }
        });
    }

    private void parseJson(String result) {
        // After onDestroyView the bound views are null, so a reply that arrives late is dropped
        // here.
        if (srlRefresh == null) {
            return;
        }
        // Stops the spinner for both a pull-to-refresh and the first load.
        srlRefresh.setRefreshing(false);
        WithdrawListBean withdrawListBean = JsonUtil.parseJsonToBean(result, WithdrawListBean.class);
        if (withdrawListBean.getMessage().equals("success")) {
            WithdrawListBean.ResultBean.PageInfoBean pageInfo = withdrawListBean.getResult().getPageInfo();
            currentPage = pageInfo.getCurrentPage();
            totalPage = pageInfo.getTotalPage();
            // Clearing before adding makes a reply replace the list instead of extending it. For
            // example, if 25 rows are shown and the new first page has 10 rows, 10 rows remain.
            total_list.clear();
            List<WithdrawListBean.ResultBean.TransListBean> transList = withdrawListBean.getResult().getTransList();
            // An empty first page shows rlEmpty and hides the whole refresh layout, list included.
            if (transList.isEmpty()) {
                rlEmpty.setVisibility(View.VISIBLE);
                srlRefresh.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.GONE);
                srlRefresh.setVisibility(View.VISIBLE);
                total_list.addAll(transList);
                // The adapter is created once per view with total_list. Later replies change that
                // list in place and notify, so total_list is never reassigned.
                if (withDrawListAdapter == null) {
                    withDrawListAdapter = new WithDrawListAdapter(total_list);
                    lvList.setAdapter(withDrawListAdapter);
                } else {
                    withDrawListAdapter.notifyDataSetChanged();
                }
            }
            // Both listeners are set again on every successful reply, and each replaces the
            // previous one. The click uses position as an index into total_list, the list the
            // adapter shows.
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), WithdrawDetailActivity.class);
                    intent.putExtra("id", total_list.get(position).getUuid());
                    startActivity(intent);
                }
            });
            lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Runs only when scrolling stops with the final row visible. With 10 rows, the
                    // last visible position 9 equals getCount() - 1, so loadMore runs.
                    if (scrollState == SCROLL_STATE_IDLE&&view.getLastVisiblePosition()==view.getCount()-1) {
                        loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });

        } else {
            MyToastUtils.showToast(withdrawListBean.getMessage());
        }
    }

    private void loadMore() {
        // Example: with currentPage 1 and totalPage 3, page "2" is requested. Once currentPage is
        // 3, only the toast appears.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            currentPage++;
            withDrawList.page = currentPage+"";
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getWithdrawList, withDrawList, new IModel.ICallback() {
                @Override
                public void onResult(String result) {
                    WithdrawListBean withdrawListBean = JsonUtil.parseJsonToBean(result, WithdrawListBean.class);
                    if (!withdrawListBean.getMessage().equals("success")) {
                        // Rolls the counter back so the next scroll asks for the same page again.
                        currentPage--;
                        MyToastUtils.showToast(withdrawListBean.getMessage());
                        return;
                    }
                    List<WithdrawListBean.ResultBean.TransListBean> transList = withdrawListBean.getResult().getTransList();
                    // Appends without clearing, so the list grows page by page. The adapter is
                    // notified only if it exists, because onDestroyView drops it.
                    total_list.addAll(transList);
                    if (withDrawListAdapter != null) {
                        withDrawListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError() {
                    // Undoes the increment and puts the request's page field back to match it, so
                    // the next scroll retries the same page.
                    currentPage--;
                    withDrawList.page = currentPage+"";
                }
            });
        } else {
            MyToastUtils.showToast("已经全部加载完毕");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // With the adapter gone, the next successful parseJson builds a new one and attaches it to
        // the newly bound list view.
        withDrawListAdapter = null;
    }
}
