/*
 * Displays a paged list of withdrawal records for one filter value, with pull-to-refresh, an
 * empty-state view and page loading at the bottom of the list. initView binds the views and builds
 * withDrawList, a single request object that initData, refreshHttp and loadMore all send. The
 * first load and each refresh go through parseJson, which replaces total_list, stores the server's
 * page counters and sets the listeners. loadMore appends later pages to that same total_list,
 * which the adapter displays. onDestroyView clears the adapter so the next view creates its own.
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

public class WithdrawPassFragment extends BaseFragment {

    /**
     * Assigned by the view binder and nulled in onDestroyView. Callbacks therefore test srlRefresh
     * before using any view.
     */
    StickyListHeadersListView lvList;
    SwipeRefreshLayout srlRefresh;
    RelativeLayout rlEmpty;
    private String useruuid;
    /**
     * Most recently loaded page: set from the server in parseJson, incremented in loadMore before
     * the request and decremented if that request fails.
     */
    private int currentPage;
    private String token;
    /**
     * Total pages reported by the server. It is the upper bound that loadMore checks.
     */
    private int totalPage;
    private WithDrawListAdapter withDrawListAdapter;
    private List<WithdrawListBean.ResultBean.TransListBean> total_list = new ArrayList<>();
    /**
     * Shared by all requests, so its page field persists. A refresh resets it to "1", and loadMore
     * advances it.
     */
    private WithDrawList withDrawList;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_withdrawpass, null);
        ButterKnife.bind(this, inflate);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // The second argument, "2" here, is the only one that differs from the reject and pending
        // fragments, which pass "1" and "0".
        withDrawList = new WithDrawList(useruuid, "2", "10", "1");
        //顶部刷新圆圈颜色
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //刷新位置设置
        srlRefresh.setProgressViewOffset(false, 0, 300);

        //刷新监听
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
    private void refreshHttp( ) {
        // A prior loadMore may have left a later page in withDrawList, so a refresh starts again
        // from page 1.
        withDrawList.page="1";
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getWithdrawList, withDrawList, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parseJson(result);

            }

            @Override
            public void onError() {
                // Guards against the view having been unbound before the failure arrives.
                if (srlRefresh != null) {
                    srlRefresh.setRefreshing(false);
                }
                MyToastUtils.showToast("刷新失败");
            }
        });

    }

    @Override
    public void initData() {
        // Needs withDrawList from initView. Errors on this first load are ignored without a toast.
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
        // Views are null once onDestroyView has run, so a late reply is ignored.
        if (srlRefresh == null) {
            return;
        }
        // Stops the refresh indicator for the first load as well as for a manual refresh.
        srlRefresh.setRefreshing(false);
        WithdrawListBean withdrawListBean = JsonUtil.parseJsonToBean(result, WithdrawListBean.class);
        if (withdrawListBean.getMessage().equals("success")) {
            WithdrawListBean.ResultBean.PageInfoBean pageInfo = withdrawListBean.getResult().getPageInfo();
            currentPage = pageInfo.getCurrentPage();
            totalPage = pageInfo.getTotalPage();
            // Clearing first means a reply replaces the list. For example, 30 rows followed by a
            // 10-row first page leaves 10.
            total_list.clear();
            List<WithdrawListBean.ResultBean.TransListBean> transList = withdrawListBean.getResult().getTransList();
            // No rows on the first page shows rlEmpty and hides the refresh layout together with
            // the list inside it.
            if (transList.isEmpty()) {
                rlEmpty.setVisibility(View.VISIBLE);
                srlRefresh.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.GONE);
                srlRefresh.setVisibility(View.VISIBLE);
                total_list.addAll(transList);
                // Only the first non-empty reply for each view creates the adapter over total_list. After that
                // the list is mutated in place and the adapter notified, so the field must not be
                // reassigned.
                if (withDrawListAdapter == null) {
                    withDrawListAdapter = new WithDrawListAdapter(total_list);
                    lvList.setAdapter(withDrawListAdapter);
                } else {
                    withDrawListAdapter.notifyDataSetChanged();
                }
            }
            // Set again on each successful reply, replacing the earlier listener. The position
            // indexes total_list, the same list the adapter was built over.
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
                    // Triggers only when scrolling settles with the final row shown. For example,
                    // a count of 10 and a last visible position of 9 match getCount() - 1.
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
        // Example: with currentPage 2 and totalPage 2, nothing is requested and the toast says
        // everything is loaded. With 1 of 2, page "2" is sent.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            currentPage++;
            withDrawList.page = currentPage+"";
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getWithdrawList, withDrawList, new IModel.ICallback() {
                @Override
                public void onResult(String result) {
                    WithdrawListBean withdrawListBean = JsonUtil.parseJsonToBean(result, WithdrawListBean.class);
                    if (!withdrawListBean.getMessage().equals("success")) {
                        // Restores the counter so the next scroll requests the same page again.
                        currentPage--;
                        MyToastUtils.showToast(withdrawListBean.getMessage());
                        return;
                    }
                    List<WithdrawListBean.ResultBean.TransListBean> transList = withdrawListBean.getResult().getTransList();
                    // Adds to the existing rows instead of replacing them. It notifies the adapter
                    // only when one exists, since it is cleared with the view.
                    total_list.addAll(transList);
                    if (withDrawListAdapter != null) {
                        withDrawListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError() {
                    // Restores currentPage after the failed request. loadMore rewrites the page
                    // field from currentPage before the next request.
                    currentPage--;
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
        // Ensures the next successful parseJson creates a fresh adapter for the newly bound list
        // view.
        withDrawListAdapter = null;
    }
}
