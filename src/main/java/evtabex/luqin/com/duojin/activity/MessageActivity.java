/*
 * Lists system notifications page by page, with pull-to-refresh and loading more on scroll.
 * initView binds views and builds one MessageList request that every call reuses; initData fetches
 * the first page and installs the scroll listener. loadOrderData replaces the whole list through
 * showOrderData, while loadMore appends the next page to the same total_list the adapter reads.
 * loadGeneration ties each load-more response to the reload it started under, so a refresh makes
 * an older in-flight page be ignored.
 */
package evtabex.luqin.com.duojin.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.MessageAdapter;
import evtabex.luqin.com.duojin.bean.MessageBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.MessageList;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class MessageActivity extends BaseActivity {


    private String useruuid;
    private String token;
    private MessageAdapter messagaeAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<MessageBean.ResultBean.MessageListBean> total_list = new ArrayList<>();
    private int currentPage;
    private int totalPage;
    private MessageList message;
    /**
     * True while a load-more request is pending; it stops the scroll listener from starting a
     * second one.
     */
    private boolean isLoadingMore;
    /**
     * Bumped by every full load; a load-more callback whose captured value differs drops its
     * result.
     */
    private int loadGeneration;

    @Override
    public void initView() {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        message = new MessageList(useruuid, "10", "1");
        tvTitle.setText("系统通知");
        // 设置刷新进度的颜色
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        srlRefresh.setProgressViewOffset(false, 0, 300);
        // Refresh always restarts at page 1, overwriting whatever page loadMore last wrote into
        // the shared request.
        srlRefresh.setOnRefreshListener(() -> {
            message.page = "1";
            loadOrderData(message);
        });
    }

    @Override
    public void initData() {
        loadOrderData(message);
        //滑动监听
        lvView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //在静止的状态
                    //判断是不是最后一行可见
                    if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    private void loadMore() {
        // No load-more runs while one is pending or a refresh is running, since the refresh will
        // replace the list anyway.
        if (isLoadingMore || srlRefresh.isRefreshing()) {
            return;
        }
        if (currentPage < totalPage) {
            isLoadingMore = true;
            final int generation = loadGeneration;
            MyToastUtils.showToast("正在加载更多");
            // The page is advanced before the request, e.g. currentPage 1 of totalPage 3 asks for
            // page 2; the failure paths below step it back to 1.
            currentPage = currentPage + 1;
            message.page = currentPage + "";
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.message, message, new IModel.ICallback() {
                @Override
                public void onResult(String response) {
                    // Cleared before the generation check, so even a discarded response lets the
                    // next load-more through.
                    isLoadingMore = false;
                    // A refresh started after this request; that refresh's response resets
                    // currentPage, so nothing is rolled back here.
                    if (generation != loadGeneration) {
                        return;
                    }
                    MessageBean orderBean = JsonUtil.parseJsonToBean(response, MessageBean.class);
                    if (!"success".equals(orderBean.getMessage())) {
                        currentPage = currentPage - 1;
                        MyToastUtils.showToast(orderBean.getMessage());
                        return;
                    }
                    List<MessageBean.ResultBean.MessageListBean> messageList = orderBean.getResult().getMessageList();
                    total_list.addAll(messageList);
                    messagaeAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    isLoadingMore = false;
                    if (generation != loadGeneration) {
                        return;
                    }
                    currentPage = currentPage - 1;
                    MyToastUtils.showToast("加载失败");
                }
            });

        } else {
            MyToastUtils.showToast("已经全部加载完毕");
        }

    }

    /**
     * 加载消息数据
     */
    private void loadOrderData(MessageList message) {
        // Incremented before sending, so any load-more still in flight is treated as stale when it
        // returns.
        loadGeneration++;
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.message, message, new IModel.ICallback() {
            @Override
            public void onResult(String response) {
                MessageBean messageBean = JsonUtil.parseJsonToBean(response, MessageBean.class);
                // The spinner is stopped on every answer here and in onError.
                srlRefresh.setRefreshing(false);
                if (messageBean.getMessage().equals("success")) {
                    showOrderData(messageBean);
                } else {
                    MyToastUtils.showToast(messageBean.getMessage());
                }
            }

            @Override
            public void onError() {
                // 下拉刷新 隐藏
                srlRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 展示消息数据
     */
    private void showOrderData(MessageBean orderBean) {

        List<MessageBean.ResultBean.MessageListBean> messageList = orderBean.getResult().getMessageList();
        MessageBean.ResultBean.PageInfoBean pageInfo = orderBean.getResult().getPageInfo();
        // 首页数据替换已有列表
        total_list.clear();
        total_list.addAll(messageList);
        // The page counters come from the server response, so after a refresh loadMore continues
        // from the page reported there.
        currentPage = pageInfo.getCurrentPage();
        totalPage = pageInfo.getTotalPage();
        if (total_list.isEmpty()) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
        // The adapter is created on the first successful load and afterwards only notified,
        // because it holds total_list itself.
        if (messagaeAdapter == null) {
            messagaeAdapter = new MessageAdapter(this, total_list);
            lvView.setAdapter(messagaeAdapter);
        } else {
            messagaeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reached through the binder's listener on iv_back.
     */
    public void onClick() {
        this.finish();
    }

    TextView tvTitle;
    RelativeLayout rlEmpty;
    ListView lvView;
    SwipeRefreshLayout srlRefresh;
}
