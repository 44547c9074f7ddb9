/*
 * Shows the user's transactions in a sticky-header list, loaded page by page from the transList16
 * endpoint. initData loads page 1 through parserJson, which builds the adapter and list listeners
 * once data arrives. Pull-to-refresh reloads page 1 into the same backing list. Stopping a scroll
 * at the last row calls loadMore, which appends the next page. currentPage and totalPage come from
 * the server's page info. Tapping a group header opens the statistics screen for that row's date.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.BusinessDetailsAdapter;
import evtabex.luqin.com.duojin.bean.TransBalaceDetailBean16;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.TransBalance16;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class BusinessDetailsActivity extends BaseActivity {

    StickyListHeadersListView lvList;
    SwipeRefreshLayout srlRefresh;
    TextView tvTitle;
    RelativeLayout rlEmpty;
    private TransBalance16 transBalance;
    /**
     * The one backing list shared with the adapter. Because the adapter holds this same reference,
     * clear/addAll followed by notifyDataSetChanged is enough to update the screen.
     */
    private List<TransBalaceDetailBean16.ResultBean.AggregateListBean> total_list = new ArrayList<>();
    /**
     * currentPage and totalPage gate loadMore, which requests another page only while currentPage
     * < totalPage.
     */
    private int currentPage;
    private int totalPage;
    private BusinessDetailsAdapter revenueDetailsAdapter;
    private String useruuid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_businessdetails);
        ButterKnife.bind(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        tvTitle.setText("交易明细");
        // One request object is reused for every call, and later only its page field is changed.
        transBalance = new TransBalance16(useruuid, "0", "10", "1");

        //设置圆圈的颜色
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //设置圆圈出现的位置
        srlRefresh.setProgressViewOffset(false, 0, 300);
        //刷新相应的方法
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHttp();
            }
        });
    }

    @Override
    public void initData() {
        //仅为了加载第一页
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.transList16, transBalance, new IModel.ICallback() {
            @Override
            public void onResult(String jsonStr) {
                //解析json
                parserJson(jsonStr);
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Appends the parsed rows to total_list rather than replacing them, so a caller wanting fresh
     * data must clear the list first. With no rows at all it shows the empty view and hides the
     * list. Otherwise it creates a new adapter and sets all list listeners on every call.
     */
    private void parserJson(String jsonStr) {
        TransBalaceDetailBean16 transBalaceDetailBean = JsonUtil.parseJsonToBean(jsonStr, TransBalaceDetailBean16.class);
        String result = transBalaceDetailBean.getMessage();
        if (result.equals("success")) {
            List<TransBalaceDetailBean16.ResultBean.AggregateListBean> aggregateList = transBalaceDetailBean.getResult().getAggregateList();
            TransBalaceDetailBean16.ResultBean.PageInfoBean pageInfo = transBalaceDetailBean.getResult().getPageInfo();
            // Page info is stored only here, so the loadMore limit reflects the most recent
            // parserJson call.
            currentPage = pageInfo.getCurrentPage();
            totalPage = pageInfo.getTotalPage();
            total_list.addAll(aggregateList);
            if (total_list.isEmpty()) {
                rlEmpty.setVisibility(View.VISIBLE);
                srlRefresh.setVisibility(View.GONE);
            } else {
                srlRefresh.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                revenueDetailsAdapter = new BusinessDetailsAdapter(total_list);
                lvList.setAdapter(revenueDetailsAdapter);
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The tapped position goes to the adapter as a string, and the list is
                        // redrawn so the adapter's change shows.
                        revenueDetailsAdapter.show("" + position);
                        revenueDetailsAdapter.notifyDataSetChanged();
                    }
                });
                lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Fires only when scrolling stops with the last row visible. For example,
                        // with 10 rows, a last visible position of 9 equals count − 1 and triggers
                        // a load.
                        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                            loadMore();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    }
                });
                lvList.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
                        Intent intent = new Intent(BusinessDetailsActivity.this, StatisticsActivity.class);
                        // Uses the first ten characters of the row's createDate as the extra, so
                        // createDate must have at least ten characters or substring throws.
                        intent.putExtra("string", total_list.get(itemPosition).getCreateDate().substring(0, 10));
                        startActivity(intent);

                    }
                });

            }
        } else MyToastUtils.showToast(transBalaceDetailBean.getMessage());


    }

    /**
     * 下拉刷新，重新加载第一页
     */
    private void refreshHttp() {
        // Refresh always restarts from the first page.
        transBalance.page = "1";
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.transList16, transBalance, new IModel.ICallback() {
            @Override
            public void onResult(String jsonStr) {
                //解析json
                if (revenueDetailsAdapter == null) {
                    // If no adapter exists yet, because the first load was empty or failed, this
                    // goes through parserJson on a cleared list so the adapter and listeners get
                    // set up.
                    total_list.clear();
                    parserJson(jsonStr);
                    srlRefresh.setRefreshing(false);
                    return;
                }
                // When an adapter already exists, its rows are swapped in place, keeping the
                // adapter and listeners. A non-success message leaves the old rows showing.
                TransBalaceDetailBean16 transBalaceDetailBean = JsonUtil.parseJsonToBean(jsonStr, TransBalaceDetailBean16.class);
                if (!"success".equals(transBalaceDetailBean.getMessage())) {
                    MyToastUtils.showToast(transBalaceDetailBean.getMessage());
                    srlRefresh.setRefreshing(false);
                    return;
                }
                List<TransBalaceDetailBean16.ResultBean.AggregateListBean> aggregateList = transBalaceDetailBean.getResult().getAggregateList();
                total_list.clear();
                total_list.addAll(aggregateList);
                revenueDetailsAdapter.notifyDataSetChanged();
                // Only currentPage is reset here. totalPage keeps its earlier value because this
                // path does not read page info.
                currentPage = 1;//将当前页置为1
                srlRefresh.setRefreshing(false);

            }

            @Override
            public void onError() {
                // On a network error only the spinner stops, and the list is unchanged.
                srlRefresh.setRefreshing(false);
            }
        });
    }

    private void loadMore() {
        // For example, with currentPage 2 and totalPage 3, page 3 is requested. At 3 of 3 the "all
        // loaded" toast is shown instead.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            // Incremented before the request so the page field carries the next number. It is
            // decremented again on a failure message or an error, so the same page is retried next
            // time.
            currentPage++;
            transBalance.page = "" + currentPage;
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.transList16, transBalance, new IModel.ICallback() {
                @Override
                public void onResult(String jsonStr) {
                    //解析json
                    TransBalaceDetailBean16 transBalaceDetailBean = JsonUtil.parseJsonToBean(jsonStr, TransBalaceDetailBean16.class);
                    if (!"success".equals(transBalaceDetailBean.getMessage())) {
                        // Undo the increment so the failed page is requested again on the next
                        // scroll to the bottom.
                        currentPage--;
                        MyToastUtils.showToast(transBalaceDetailBean.getMessage());
                        return;
                    }
                    List<TransBalaceDetailBean16.ResultBean.AggregateListBean> aggregateList = transBalaceDetailBean.getResult().getAggregateList();
                    total_list.addAll(aggregateList);
                    revenueDetailsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    currentPage--;
                }
            });
        } else MyToastUtils.showToast("已经全部加载完毕");
    }

    /**
     * Bound to the back view and closes the screen.
     */
    public void onClick() {
        finish();
    }

}
