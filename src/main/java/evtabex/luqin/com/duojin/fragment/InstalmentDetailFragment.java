/*
 * Shows the member's transaction list with sticky section headers, loading page 1 in initData and
 * further pages when the list is scrolled to its end. The first successful reply goes through
 * parserJson, which creates the adapter over total_list and installs the scroll and header
 * listeners. After that, loadMore appends later pages and a pull-to-refresh replaces the rows with
 * page 1. All requests share the transBalance object, whose page field is rewritten before each
 * one, while currentPage and totalPage decide whether another page may be requested. The model
 * callbacks check view fields for null, so replies that arrive after onDestroyView are dropped.
 */
package evtabex.luqin.com.duojin.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.StatisticsActivity;
import evtabex.luqin.com.duojin.adapter.RevenueDetailsAdapter;
import evtabex.luqin.com.duojin.bean.TransBalaceDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.TransBalance;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class InstalmentDetailFragment extends BaseFragment {
    SwipeRefreshLayout srlRefresh;
    RelativeLayout rlEmpty;
    StickyListHeadersListView lvList;
    /**
     * Page counts taken from the last parserJson reply; currentPage also moves in loadMore and
     * refreshHttp.
     */
    private int totalPage;
    private int currentPage;
    private RevenueDetailsAdapter revenueDetailsAdapter;
    /**
     * Backing list given to the adapter; rows from every loaded page pile up here, and refreshHttp
     * replaces them with page 1.
     */
    private List<TransBalaceDetailBean.ResultBean.TransListBean> total_list = new ArrayList<>();
    private TransBalance transBalance;
    private String useruuid;
    private String token;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup rootView) {
        View view = inflater.inflate(R.layout.fragment_instalmentdetail, null);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        ButterKnife.bind(this, view);
        //设置刷新控件颜色
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // While pulling, the refresh spinner moves from 0 to 300 pixels below the top.
        srlRefresh.setProgressViewOffset(false, 0, 300);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新请求服务端最新数据
                refreshHttp();
            }
        });
        return view;
    }

    /*
     * 网络请求获取 刷新后的 最新数据，覆盖之前的
     */
    private void refreshHttp() {
        // This relies on transBalance from initData. Until a successful parserJson has made
        // revenueDetailsAdapter, the reply goes through parserJson.
        transBalance.page = "1";//请求参数改为第一页
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.transList, transBalance, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // srlRefresh is null once ButterKnife.unbind has run in onDestroyView, so a reply
                // arriving after that is dropped.
                if (srlRefresh == null) {
                    return;
                }
                srlRefresh.setRefreshing(false);
                // With no adapter yet, parserJson builds the list, its listeners and the page
                // counts from this reply instead of the in-place update below.
                if (revenueDetailsAdapter == null) {
                    parserJson(result);
                    return;
                }
                TransBalaceDetailBean transBalaceDetailBean = JsonUtil.parseJsonToBean(result, TransBalaceDetailBean.class);
                // A reply without a result shows the server message and keeps the rows already
                // shown.
                if (transBalaceDetailBean.getResult() == null) {
                    MyToastUtils.showToast(transBalaceDetailBean.getMessage());
                    return;
                }

                List<TransBalaceDetailBean.ResultBean.TransListBean> trans_list = transBalaceDetailBean.getResult().getTransList();
                // The rows are replaced inside total_list, the same list given to the adapter in
                // parserJson, and currentPage returns to 1 so the next loadMore asks for page 2.
                total_list.clear();
                total_list.addAll(trans_list);
                revenueDetailsAdapter.notifyDataSetChanged();
                currentPage = 1;
                srlRefresh.setRefreshing(false);

            }

            @Override
            public void onError() {
                if (srlRefresh != null) {
                    srlRefresh.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void initData() {

        // The request object is kept in a field so that refreshHttp and loadMore can rewrite its
        // page field.
        transBalance = new TransBalance(useruuid, "1", "10", "1");
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.transList, transBalance, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // parserJson touches the bound views, so it runs only while srlRefresh is still
                // bound.
                if (srlRefresh != null) {
                    parserJson(result);
                }
            }

            @Override
            public void onError() {
                // rlEmpty also serves as the failure view, and the toast only shows while the view
                // is still bound.
                if (rlEmpty != null) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    MyToastUtils.showToast("加载失败");
                }
            }
        });

    }

    private void parserJson(String result) {
        TransBalaceDetailBean transBalaceDetailBean = JsonUtil.parseJsonToBean(result, TransBalaceDetailBean.class);
        String message = transBalaceDetailBean.getMessage();
        // Only the message "success" counts as a good reply, and message must not be null here;
        // any other message is shown as a toast.
        if (message.equals("success")) {
            List<TransBalaceDetailBean.ResultBean.TransListBean> trans_list = transBalaceDetailBean.getResult().getTransList();
            TransBalaceDetailBean.ResultBean.PageInfoBean pageInfo = transBalaceDetailBean.getResult().getPageInfo();
            currentPage = pageInfo.getCurrentPage();
            totalPage = pageInfo.getTotalPage();
            total_list.addAll(trans_list);
            // With no rows, the refresh layout is hidden and rlEmpty is shown; otherwise it is the
            // other way round.
            if (total_list.isEmpty()) {
                srlRefresh.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            } else {
                srlRefresh.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);

            }
            // Each call installs a new adapter and new listeners, all of which read total_list.
            revenueDetailsAdapter = new RevenueDetailsAdapter(total_list);
            lvList.setAdapter(revenueDetailsAdapter);
            //滚动监听
            lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Load-more fires when scrolling stops with the last row in view; for example,
                    // with a count of 10, getLastVisiblePosition must be 9.
                    if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                        //加载更多数据
                        loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            //区头条目点击
            lvList.setOnHeaderClickListener((l, header, itemPosition, headerId, currentlySticky) -> {
                // The header's itemPosition indexes total_list; the first ten characters of that
                // row's creation date go to StatisticsActivity under the key "string", so the date
                // must be at least ten characters long.
                Intent intent = new Intent(getActivity(), StatisticsActivity.class);
                intent.putExtra("string", total_list.get(itemPosition).getCreateDate().substring(0, 10));
                startActivity(intent);
            });

        } else {
            MyToastUtils.showToast(transBalaceDetailBean.getMessage());
        }
    }

    /**
     * 实现加载更多数据的方法
     */
    private void loadMore() {
        // Example: after page 1 of 3, currentPage becomes 2 and page "2" is sent; once currentPage
        // equals totalPage, only the all-loaded toast appears.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");

            // The page is advanced before the request and is set back on an error or a reply
            // without a result.
            currentPage++;
            transBalance.page = "" + currentPage;//请求参数加1
            // This request goes straight through OkHttpUtils, with the token header and the
            // JSON-serialized transBalance as its body, rather than through the application model
            // used by initData and refreshHttp.
            OkHttpUtils.postString()
                    .url(URLConstant.BaseURL() + DjUrl.transList)
                    .addHeader("token", token)
                    .content(new Gson().toJson(transBalance))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            currentPage--;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            TransBalaceDetailBean transBalaceDetailBean = JsonUtil.parseJsonToBean(response, TransBalaceDetailBean.class);
                            if (transBalaceDetailBean.getResult() == null) {
                                currentPage--;
                                MyToastUtils.showToast(transBalaceDetailBean.getMessage());
                                return;
                            }

                            List<TransBalaceDetailBean.ResultBean.TransListBean> trans_list = transBalaceDetailBean.getResult().getTransList();
                            // New rows are appended after the existing ones, and the adapter built
                            // over total_list is told to redraw.
                            total_list.addAll(trans_list);
                            revenueDetailsAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            MyToastUtils.showToast("已经全部加载完毕");

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets srlRefresh, rlEmpty and lvList to null, which the model callbacks check
        // before touching the views.
        ButterKnife.unbind(this);
    }

}
