/*
 * Shows the user's orders in a pull-to-refresh list that loads more pages as the user scrolls to
 * the end. initView binds the views, registers on AppBus and reads the stored user id; initData
 * then requests page 1, and parserJson fills total_list, builds the adapter and installs the click
 * and scroll listeners. Reaching the bottom calls loadMore, which appends the next page, while a
 * pull or a matching bus event calls refreshHttp, which replaces the list. All three requests
 * reuse the one orderList object and rewrite its page field, and they share currentPage, totalPage
 * and refreshGeneration.
 */
package evtabex.luqin.com.duojin.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.OrderDetailsActivity;
import evtabex.luqin.com.duojin.activity.OrderShippedActivity;
import evtabex.luqin.com.duojin.activity.OrderTobeShippedActivity;
import evtabex.luqin.com.duojin.adapter.OrderInstalmentAdapter;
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

public class InstalmentFragment extends BaseFragment {
    ListView lvList;
    SwipeRefreshLayout srlRefresh;
    FrameLayout flTitle;
    RelativeLayout rlEmpty;
    private OrderList orderList;
    private int totalPage;
    private int currentPage;
    private String useruuid;
    /**
     * Backs the adapter built in parserJson. Every path changes this one list in place and then
     * notifies the adapter, so the click listener's position lookups read the same rows the list
     * shows.
     */
    private ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list = new ArrayList<OrderlistBean.ResultBean.OrderListBean>();
    private OrderInstalmentAdapter orderInstalmentAdapter;
    private String token;
    /**
     * Counts successful refreshes; a loadMore reply from before the latest one is dropped.
     */
    private int refreshGeneration;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_instalment, null);
        ButterKnife.bind(this, view);
        // Lets setContent receive strings posted on the bus; onDestroyView unregisters it again.
        AppBus.getInstance().register(this);
        // Read once per view creation, with an empty string when nothing is stored; useruuid goes
        // into the request that initData builds.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // No scaling; the spinner travels from 0 to 300 pixels below the top.
        srlRefresh.setProgressViewOffset(false, 0, 300);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHttp();
            }
        });
        return view;
    }

    /**
     * Reloads page 1 and replaces the whole list. Needs initData to have built orderList. If the
     * first load has not created the adapter yet, the reply is handled as the first load;
     * otherwise totalPage keeps the value from the first load.
     */
    private void refreshHttp() {
        // Rewrites the shared request object, so any later loadMore sets page again from
        // currentPage before sending.
        orderList.page = "1";
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, orderList, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                // A null adapter means no first load has succeeded yet, for instance when initData
                // failed. The reply then takes the full path, which also sets both counters and
                // installs the listeners.
                if (orderInstalmentAdapter == null) {
                    parserJson(result);
                    srlRefresh.setRefreshing(false);
                    return;
                }
                OrderlistBean orderlistBean = JsonUtil.parseJsonToBean(result, OrderlistBean.class);
                if (!orderlistBean.getMessage().equals("success")) {
                    MyToastUtils.showToast(orderlistBean.getMessage());
                    srlRefresh.setRefreshing(false);
                    return;
                }
                List<OrderlistBean.ResultBean.OrderListBean> orderListBeans = orderlistBean.getResult().getOrderList();
                total_list.clear();
                total_list.addAll(orderListBeans);

                orderInstalmentAdapter.notifyDataSetChanged();

                currentPage = 1;
                // Bumping the generation voids loadMore replies still in flight. Example: loadMore
                // sends page 3 under generation 0, then a refresh succeeds and makes it 1. When
                // the page 3 reply arrives, 0 differs from 1, so it is dropped instead of being
                // appended after the new page 1.
                refreshGeneration++;
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onError() {
                // On failure the current rows stay and only the spinner stops.
                srlRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void initData() {
        // The page starts at "1"; the other arguments are sent as they stand.
        orderList = new OrderList(useruuid, "1","", "1", "10", "1");
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, orderList, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parserJson(result);
            }

            // Failure is silent here. The adapter stays null, so a later pull to refresh goes
            // through parserJson as the first load.
            @Override
            public void onError() {

            }

        });
    }

    /**
     * Only this first-load path sets both page counters and chooses between the title and the
     * empty view.
     */
    private void parserJson(String result) {
        OrderlistBean orderlistBean = JsonUtil.parseJsonToBean(result, OrderlistBean.class);
        if (orderlistBean.getMessage().equals("success")) {
            List<OrderlistBean.ResultBean.OrderListBean> orderListBeans = orderlistBean.getResult().getOrderList();
            // The server's page info seeds the counters that loadMore compares.
            currentPage = orderlistBean.getResult().getPageInfo().getCurrentPage();
            totalPage = orderlistBean.getResult().getPageInfo().getTotalPage();
            total_list.clear();
            total_list.addAll(orderListBeans);
            showTitleOrEmpty(total_list, flTitle, rlEmpty);
            orderInstalmentAdapter = new OrderInstalmentAdapter(total_list);
            lvList.setAdapter(orderInstalmentAdapter);
            // The listener reads total_list at click time, so it sees rows added by loadMore or
            // replaced by a refresh.
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    String orderStatus = total_list.get(position).getOrderStatus();
                    // Status "0" opens the details screen, "1" the to-be-shipped screen, and any
                    // other value the shipped screen; each screen gets the row's uuid as
                    // order_uuid.
                    if (orderStatus.equals("0")){
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("order_uuid", total_list.get(position).getUuid());
                        startActivity(intent);
                    }else if (orderStatus.equals("1")){
                        Intent intent=new Intent(getActivity(), OrderTobeShippedActivity.class);
                        intent.putExtra("order_uuid", total_list.get(position).getUuid());
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(getActivity(), OrderShippedActivity.class);
                        intent.putExtra("order_uuid", total_list.get(position).getUuid());
                        startActivity(intent);
                    }
                }
            });
            //设置滚动监听
            lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                    // Fires only once scrolling stops with the last row on screen. Example: with
                    // 10 rows, last visible position 9 equals 10 - 1, so loadMore runs, and its
                    // own check then decides whether a request goes out.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            loadMore();
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        } else {
            MyToastUtils.showToast(orderlistBean.getMessage());
        }
    }
    /**
     * Bus subscriber: "refresh" and "shippedcomplete" both reload page 1, and any other posted
     * string is ignored.
     */
    @Subscribe
    public void setContent(String  reresh){
        if (reresh.equals("refresh")||reresh.equals("shippedcomplete")) {
            refreshHttp();
        }

    }
    /**
     * 更多连接
     */
    private void loadMore() {
        // currentPage is advanced before the request is sent, so it counts pages requested; a
        // failed request gives its page back.
        // Example: with totalPage 3 after page 1, two calls fetch pages 2 and 3, and a third shows
        // the all-loaded toast.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            currentPage++;
            orderList.page = currentPage + "";
            // Captures the generation this page belongs to, for the checks in both callbacks.
            final int requestGeneration = refreshGeneration;
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, orderList, new IModel.ICallback() {
                @Override
                public void onResult(String result) {
                    if (requestGeneration != refreshGeneration) {
                        return;
                    }
                    OrderlistBean orderlistBean = JsonUtil.parseJsonToBean(result, OrderlistBean.class);
                    if (!orderlistBean.getMessage().equals("success")) {
                        // Gives the page back so the next scroll to the bottom asks for it again.
                        currentPage--;
                        MyToastUtils.showToast(orderlistBean.getMessage());
                        return;
                    }
                    List<OrderlistBean.ResultBean.OrderListBean> orderListBeans = orderlistBean.getResult().getOrderList();
                    total_list.addAll(orderListBeans);
                    orderInstalmentAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    // Only gives the page back if no refresh happened meanwhile. A refresh has
                    // already reset currentPage to 1, and decrementing it would leave 0.
                    if (requestGeneration == refreshGeneration) {
                        currentPage--;
                    }
                }
            });
        } else {
            MyToastUtils.showToast("已经全部加载完毕");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields through the view binder, and unregistering stops bus
        // events from reaching this instance.
        ButterKnife.unbind(this);
        AppBus.getInstance().unregister(this);
    }
}
