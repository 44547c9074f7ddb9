/*
 * Shows a paged, pull-to-refresh list of the stored user's orders and opens an order's details on
 * tap. initData requests the first page, and parserJson builds the adapter over total_list, the
 * one list that all three load paths write into. refreshHttp replaces the list with page one, and
 * loadMore appends the next page when the list is scrolled to its last row. currentPage and
 * totalPage come from each response's page info and decide whether loadMore fetches or reports
 * that everything is loaded. A "refresh" string posted on AppBus also runs refreshHttp, between
 * the register in initView and the unregister in onDestroyView.
 */
package evtabex.luqin.com.duojin.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.OrderShippedActivity;
import evtabex.luqin.com.duojin.adapter.OrderAuthAdapter;
import evtabex.luqin.com.duojin.bean.OrderlistBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.OrderList;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class OrderAuthFragment extends BaseFragment {
    ListView lvList;
    SwipeRefreshLayout srlRefresh;
    FrameLayout flTitle;
    RelativeLayout rlEmpty;
    /**
     * The adapter is built on this same list, so change it in place and then notify the adapter.
     */
    private ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list = new ArrayList<>();
    private OrderAuthAdapter orderAuthAdapter;

    /**
     * Both are 0 until the first parse, so a loadMore before then shows the all-loaded toast.
     */
    private int totalPage, currentPage;
    private String token, useruuid;
    /**
     * initData must run before refreshHttp or loadMore, which reuse this object and change only
     * its page field.
     */
    private OrderList orderList;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order_auth, null);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so bus events reach the fragment only while
        // its view exists.
        AppBus.getInstance().register(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The spinner starts at offset 0 and can be pulled down to 300 px.
        srlRefresh.setProgressViewOffset(false, 0, 300);
        srlRefresh.setOnRefreshListener(() -> refreshHttp());
        return view;
    }

    @Override
    public void initData() {
        // Built once with fixed string arguments; later requests reuse it and change only page.
        orderList = new OrderList(useruuid, "1", "1", "10", "1");
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, orderList, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // lvList is null after unbind, so a response that arrives late is not parsed into
                // a destroyed view.
                if (lvList != null) {
                    parserJson(result);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 收到 "refresh" 事件时刷新列表
     */
    @Subscribe
    public void setContent(String name) {
        // Any other string posted on the bus is ignored.
        switch (name) {
            case "refresh":
                refreshHttp();
                break;
        }
    }

    private void parserJson(String result) {
        OrderlistBean bean = JsonUtil.parseJsonToBean(result, OrderlistBean.class);
        if (bean.getMessage().equals("success")) {
            List<OrderlistBean.ResultBean.OrderListBean> orderListBeans = bean.getResult().getOrderList();
            currentPage = bean.getResult().getPageInfo().getCurrentPage();
            totalPage = bean.getResult().getPageInfo().getTotalPage();
            // Appends to total_list; refreshHttp clears the list first when it sends its response
            // here.
            total_list.addAll(orderListBeans);
            showTitleOrEmpty(total_list, flTitle, rlEmpty);
            // Each call installs a new adapter and new listeners, all built over the same
            // total_list.
            orderAuthAdapter = new OrderAuthAdapter(total_list);
            lvList.setAdapter(orderAuthAdapter);
            //点击进入详情
            lvList.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(getActivity(), OrderShippedActivity.class);
                // position is used as an index into total_list, the list the adapter was built on.
                intent.putExtra("order_uuid", total_list.get(position).getUuid());
                startActivity(intent);

            });
            //监听到底部加载更多
            lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Fires only when scrolling stops with the last row on screen; for example,
                    // with 10 rows the count is 10, and a last visible position of 9 calls
                    // loadMore.
                    if (scrollState==SCROLL_STATE_IDLE&&view.getLastVisiblePosition()==view.getCount()-1) {
                        loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        } else {
            MyToastUtils.showToast(bean.getMessage());
        }
    }

    //刷新数据
    private void refreshHttp() {
        // Refresh resets page to "1", replaces total_list and sets currentPage to 1. totalPage
        // is taken from the refresh response.
        orderList.page = "1";
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, orderList, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // Returns before touching any view if the view has been unbound; the spinner is
                // then not reset.
                if (srlRefresh == null) {
                    return;
                }
                srlRefresh.setRefreshing(false);
                OrderlistBean orderlistBean = JsonUtil.parseJsonToBean(result, OrderlistBean.class);
                // On a non-success message the current list stays on screen unchanged.
                if (!orderlistBean.getMessage().equals("success")) {
                    MyToastUtils.showToast(orderlistBean.getMessage());
                    return;
                }
                List<OrderlistBean.ResultBean.OrderListBean> orderListBeans = orderlistBean.getResult().getOrderList();
                // Cleared before the adapter check, so the first-load path through parserJson also
                // starts from an empty list.
                total_list.clear();
                // A refresh before any successful initial load finds no adapter, so parserJson
                // builds the adapter and its listeners.
                if (orderAuthAdapter == null) {
                    parserJson(result);
                    return;
                }
                total_list.addAll(orderListBeans);
                orderAuthAdapter.notifyDataSetChanged();
                showTitleOrEmpty(total_list, flTitle, rlEmpty);
                // Resetting to 1 makes the next loadMore request page 2.
                currentPage = 1;
                totalPage = orderlistBean.getResult().getPageInfo().getTotalPage();
            }

            @Override
            public void onError() {
                if (srlRefresh != null) {
                    srlRefresh.setRefreshing(false);
                }
            }
        });
    }
    //加载更多
    private void loadMore() {
        // Example: after page 1 with totalPage 3, 1 < 3 so page 2 is fetched; once currentPage
        // reaches 3 the all-loaded toast is shown.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            // currentPage advances before the request is sent and steps back if the request
            // fails.
            currentPage++;
            orderList.page = "" + currentPage;
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, orderList, new IModel.ICallback() {
                @Override
                public void onResult(String result) {
                    // Appends this page's rows below those already shown; the adapter sees them
                    // through the shared total_list.
                    OrderlistBean orderlistBean = JsonUtil.parseJsonToBean(result, OrderlistBean.class);
                    List<OrderlistBean.ResultBean.OrderListBean> orderListBeans = orderlistBean.getResult().getOrderList();
                    total_list.addAll(orderListBeans);
                    orderAuthAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    // Restores the page number so the next scroll to the bottom requests the same
                    // page again.
                    currentPage--;
                }
            });
        }else {
            MyToastUtils.showToast("已经全部加载完毕");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops refresh events after the views have been unbound.
        AppBus.getInstance().unregister(this);
    }
}
