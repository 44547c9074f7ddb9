/*
 * Shows the current user's refund requests in a paged list, with pull-to-refresh and load-more
 * when the list is scrolled to the bottom. initView builds one RefundList request object, and
 * every call reuses it: refreshHttp resets its page to 1 and parserJson replaces the list, while
 * loadMore advances the page and appends to the list. currentPage, totalPage and isLoadingMore are
 * shared by both paths. The adapter and its list listeners are created only on the first non-empty
 * response. A "refund_detail" string on the app bus triggers a reload.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.RefundManagerAdapter;
import evtabex.luqin.com.duojin.bean.RefundListBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.RefundList;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class RefundManagerActivity extends BaseActivity {
    ListView lvList;
    SwipeRefreshLayout srlRefresh;
    TextView tvTitle;
    RelativeLayout rlEmpty;
    private String useruuid;
    private RefundList refundList;
    /**
     * This is the one backing list given to the adapter. It is changed in place with clear and
     * addAll, never replaced, so the adapter and the item-click lookup always see the same object.
     */
    private List<RefundListBean.ResultBean.ReListBean> total_lsit = new ArrayList<>();
    private RefundManagerAdapter refundManagerAdapter;
    /**
     * Both page counters come from the server's page info in parserJson, and loadMore moves
     * currentPage forward. isLoadingMore stops a second load-more request while one is still in
     * flight.
     */
    private int currentPage;
    private int totalPage;
    private boolean isLoadingMore;

    @Override
    public void initView() {
        setContentView(R.layout.activity_refundmanager);
        ButterKnife.bind(this);
        tvTitle.setText("退款管理");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The spinner starts at offset 0 and is pulled down to 300 pixels below the top, instead
        // of the default distance.
        srlRefresh.setProgressViewOffset(false, 0, 300);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHttp();
            }
        });
        // Built once here. Later requests only rewrite its page field, so the other constructor
        // values stay fixed for the life of the screen.
        refundList = new RefundList(useruuid, "1", "10", "1");
        AppBus.getInstance().register(this);// 注册时间监听显示退款详情的时候 更新退款详情
    }

    @Override
    public void initData() {
        refreshHttp();
    }

    @Subscribe
    public void setContents(String str) {
        if (str.equals("refund_detail")) {
            refreshHttp();
        }
    }

    private void parserJson(String result) {
        // The spinner is stopped before the reply is checked, so it stops whether the reply is a
        // success, an error message or an empty list.
        srlRefresh.setRefreshing(false);
        RefundListBean refundListBean = JsonUtil.parseJsonToBean(result, RefundListBean.class);
        if (refundListBean.getMessage().equals("success")) {
            List<RefundListBean.ResultBean.ReListBean> reList = refundListBean.getResult().getReList();
            RefundListBean.ResultBean.PageInfoBean pageInfo = refundListBean.getResult().getPageInfo();
            // When the list is empty, only the two views are swapped. total_lsit, the page
            // counters and the adapter are left as they were.
            if (reList.isEmpty()) {
                rlEmpty.setVisibility(View.VISIBLE);
                lvList.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.GONE);
                lvList.setVisibility(View.VISIBLE);
                // Clearing first makes a refresh replace every page loaded so far with page 1,
                // instead of appending it after them.
                total_lsit.clear();
                total_lsit.addAll(reList);
                // For example, if the page info says page 1 of 3, later loadMore calls can fetch
                // pages 2 and 3 before they report that everything is loaded.
                currentPage = pageInfo.getCurrentPage();
                totalPage = pageInfo.getTotalPage();
                // The adapter, the click listener and the scroll listener are attached only once.
                // Later refreshes just tell the existing adapter that total_lsit changed.
                if (refundManagerAdapter == null) {
                    refundManagerAdapter = new RefundManagerAdapter(total_lsit);
                    lvList.setAdapter(refundManagerAdapter);
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The click position indexes total_lsit directly, because the adapter
                            // was built over this same list. The id is passed under the extra key
                            // "uuuid".
                            String uuid = total_lsit.get(i).getUuid();
                            Intent intent = new Intent(RefundManagerActivity.this, RefundDetailActivity.class);
                            intent.putExtra("uuuid", uuid);
                            startActivity(intent);
                        }
                    });
                    lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView absListView, int i) {
                            // This check runs only when scrolling comes to rest, so one fling to
                            // the end asks for at most one load instead of one per scroll frame.
                            if (i == SCROLL_STATE_IDLE) {
                                // 没有滑动时
                                if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                                    //在最后一个位置
                                    loadMore();
                                }
                            }
                        }

                        @Override
                        public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                        }
                    });
                } else {
                    refundManagerAdapter.notifyDataSetChanged();
                }
            }
        } else {
            MyToastUtils.showToast(refundListBean.getMessage());
        }
    }

    /* 加载更多*/
    private void loadMore() {
        // A request is already running, so this trigger is dropped instead of asking for the same
        // page twice.
        if (isLoadingMore) {
            return;
        }
        // For example, with currentPage 2 and totalPage 3, page 3 is requested. At 3 of 3 only the
        // "all loaded" toast is shown.
        if (currentPage < totalPage) {
            isLoadingMore = true;
            MyToastUtils.showToast("正在加载更多");
            // The page number is advanced before the request is sent. Both the failure reply and
            // onError step it back, so a retry asks for the same page again.
            currentPage = currentPage + 1;
            refundList.page = currentPage + "";
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.refundList, refundList, new IModel.ICallback() {
                @Override
                public void onResult(String s) {
                    // The flag is cleared before the reply is checked, so every outcome allows the
                    // next load-more.
                    isLoadingMore = false;
                    RefundListBean moreBean = JsonUtil.parseJsonToBean(s, RefundListBean.class);
                    if (!moreBean.getMessage().equals("success")) {
                        currentPage = currentPage - 1;
                        MyToastUtils.showToast(moreBean.getMessage());
                        return;
                    }
                    List<RefundListBean.ResultBean.ReListBean> reList = moreBean.getResult().getReList();
                    // New rows are appended after the ones already shown. totalPage is not re-read
                    // from this reply.
                    total_lsit.addAll(reList);
                    refundManagerAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    isLoadingMore = false;
                    currentPage = currentPage - 1;
                }
            });
        } else {
            MyToastUtils.showToast("已经全部加载完毕");
        }
    }

    private void refreshHttp() {
        // 刷新数据
        refundList.page = "1";
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.refundList, refundList, new IModel.ICallback() {
            @Override
            public void onResult(String s) {
                parserJson(s);
            }

            @Override
            public void onError() {
                // Without this, the spinner would keep turning after a network failure, because
                // parserJson never runs on this path.
                srlRefresh.setRefreshing(false);
                MyToastUtils.showToast("加载失败，请稍后重试");
            }
        });
    }

    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so the finished activity no longer
        // receives bus strings.
        AppBus.getInstance().unregister(this);
    }
}
