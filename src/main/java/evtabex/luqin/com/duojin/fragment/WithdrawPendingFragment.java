/*
 * Presents a paged list of withdrawal records for one filter value, supporting pull-to-refresh, an
 * empty-state view and appending pages when the list is scrolled to its end. initView binds the
 * views and creates withDrawList, the one request object later sent by initData, refreshHttp and
 * loadMore. Replies to the first load and to refreshes go to parseJson, which rebuilds total_list,
 * saves the page counters and sets the click and scroll listeners. loadMore adds further pages to
 * the same total_list the adapter shows. onDestroyView drops the adapter so a recreated view
 * builds a new one.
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
 * 提现待审核
 */
public class WithdrawPendingFragment extends BaseFragment {

    /**
     * Set by the view binder and nulled in onDestroyView, hence the null checks on srlRefresh in
     * the callbacks.
     */
    StickyListHeadersListView lvList;
    SwipeRefreshLayout srlRefresh;
    RelativeLayout rlEmpty;
    private String useruuid;
    /**
     * Page most recently loaded. The server sets it in parseJson, loadMore raises it before each
     * request and lowers it on failure.
     */
    private int currentPage;
    private String token;
    /**
     * Server-reported page count, used by loadMore as its stopping point.
     */
    private int totalPage;
    private List<WithdrawListBean.ResultBean.TransListBean> total_list = new ArrayList<>();
    private WithDrawListAdapter withDrawListAdapter;
    /**
     * Reused for every request, so its page field is remembered. refreshHttp sets "1" and loadMore
     * the following page.
     */
    private WithDrawList withDrawList;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_withdrawpass, null);
        ButterKnife.bind(this, inflate);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // The second argument, "0" here, is the only one that differs from the reject and pass
        // fragments, which use "1" and "2".
        withDrawList = new WithDrawList(useruuid, "0", "10", "1");
        //刷新圆圈颜色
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
    private void refreshHttp() {
        // loadMore may have moved withDrawList to a later page, so a refresh goes back to page 1.
        withDrawList.page = "1";
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getWithdrawList, withDrawList, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parseJson(result);

            }

            @Override
            public void onError() {
                // The view may have been unbound by the time this failure arrives.
                if (srlRefresh != null) {
                    srlRefresh.setRefreshing(false);
                }
                MyToastUtils.showToast("网络异常");
            }
        });

    }

    @Override
    public void initData() {
        // Relies on withDrawList built in initView. A failure here is silent, unlike in
        // refreshHttp.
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
        // A reply arriving after onDestroyView finds null views and is dropped.
        if (srlRefresh == null) {
            return;
        }
        // Stops the spinner whether the reply came from the first load or a refresh.
        srlRefresh.setRefreshing(false);
        WithdrawListBean withdrawListBean = JsonUtil.parseJsonToBean(result, WithdrawListBean.class);
        if (withdrawListBean.getMessage().equals("success")) {
            WithdrawListBean.ResultBean.PageInfoBean pageInfo = withdrawListBean.getResult().getPageInfo();
            currentPage = pageInfo.getCurrentPage();
            totalPage = pageInfo.getTotalPage();
            List<WithdrawListBean.ResultBean.TransListBean> transList = withdrawListBean.getResult().getTransList();
            // Clearing makes each reply replace the list. For example, 20 rows followed by an
            // 8-row first page leaves 8.
            total_list.clear();
            // An empty page shows rlEmpty and hides the refresh layout together with the list it
            // contains.
            if (transList.isEmpty()) {
                rlEmpty.setVisibility(View.VISIBLE);
                srlRefresh.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.GONE);
                srlRefresh.setVisibility(View.VISIBLE);
                total_list.addAll(transList);
                // The adapter is made once per view over total_list. Later replies edit that list
                // in place and notify, so total_list keeps the same instance.
                if (withDrawListAdapter == null) {
                    withDrawListAdapter = new WithDrawListAdapter(total_list);
                    lvList.setAdapter(withDrawListAdapter);
                } else {
                    withDrawListAdapter.notifyDataSetChanged();
                }
            }
            // Reassigned on each successful reply. The click position indexes total_list, the list
            // the adapter displays.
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
                    // Fires when scrolling stops with the final row visible. For example, count 10
                    // with last visible position 9 matches.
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
        // Example: with currentPage 1 and totalPage 4, page "2" is sent. Once currentPage equals
        // totalPage, only the toast is shown.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            currentPage++;
            withDrawList.page = currentPage+"";
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getWithdrawList, withDrawList, new IModel.ICallback() {
                @Override
                public void onResult(String result) {
                    WithdrawListBean withdrawListBean = JsonUtil.parseJsonToBean(result, WithdrawListBean.class);
                    if (!withdrawListBean.getMessage().equals("success")) {
                        // Rolls the counter back so the same page is requested on the next scroll.
                        currentPage--;
                        MyToastUtils.showToast(withdrawListBean.getMessage());
                        return;
                    }
                    List<WithdrawListBean.ResultBean.TransListBean> transList = withdrawListBean.getResult().getTransList();
                    // Appends the new page. The adapter is notified only if one exists, since
                    // onDestroyView clears it.
                    total_list.addAll(transList);
                    if (withDrawListAdapter != null) {
                        withDrawListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError() {
                    // Undoes the increment so the next scroll retries this page. loadMore rewrites
                    // the page field from currentPage before that request.
                    currentPage--;
                    MyToastUtils.showToast("网络异常");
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
        // Makes the next successful parseJson build a new adapter for the newly bound list view.
        withDrawListAdapter = null;
    }
}
