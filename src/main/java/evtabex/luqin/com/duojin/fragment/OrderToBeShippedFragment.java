/*
 * Shows the user's orders in a paged list fetched from the order-list endpoint, with
 * pull-to-refresh, load-more at the bottom, and a title or empty-state view. initView binds views,
 * registers on the app bus and reads the stored user id. initData builds the shared request object
 * and loads the first page, and parserJson then installs the adapter and the list listeners.
 * refreshHttp and loadMore reuse that request object, changing only its page, and all three paths
 * write total_list and currentPage. onDestroyView unbinds and unregisters, and callbacks that
 * arrive later check for null views.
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
import evtabex.luqin.com.duojin.activity.OrderTobeShippedActivity;
import evtabex.luqin.com.duojin.adapter.OrderToBeShippedAdapter;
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

public class OrderToBeShippedFragment extends BaseFragment {

    ListView lvList;
    SwipeRefreshLayout srlRefresh;
    FrameLayout flTitle;
    RelativeLayout rlEmpty;
    /**
     * Rows loaded so far across all pages: refresh replaces its contents and load-more appends to
     * it.
     */
    private ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list = new ArrayList<>();

    private OrderToBeShippedAdapter orderToBeShippedAdapter;
    private OrderList orderList;

    private String useruuid;
    private String token;

    /**
     * Both come from the server's page info, and loadMore compares them to decide whether another
     * page exists.
     */
    private int currentPage;
    private int totalPage;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order_tobeshipeed, null);
        ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView, so setContent receives bus events only
        // while the view exists.
        AppBus.getInstance().register(this);

        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");

        srlRefresh.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        srlRefresh.setProgressViewOffset(false, 0, 300);
        // Pulling down reloads page 1 through refreshHttp.
        srlRefresh.setOnRefreshListener(() -> refreshHttp());

        return view;
    }

    @Override
    public void initData() {

        // Created here and reused by refreshHttp and loadMore, which change only its page field,
        // so this must run before either of them or they dereference null.
        orderList = new OrderList(useruuid, "1", "2", "10", "1");

        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList,
                orderList, new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        parserJson(result);
                    }

                    @Override
                    public void onError() {
                        MyToastUtils.showToast("加载失败");
                    }
                });

    }

    private void parserJson(String result) {
        // ButterKnife.unbind nulls lvList once the view is destroyed, so a late response is
        // dropped here.
        if (lvList == null) {
            return;
        }

        OrderlistBean orderlistBean = JsonUtil.parseJsonToBean(result, OrderlistBean.class);
        if (orderlistBean.getMessage().equals("success")) {
            List<OrderlistBean.ResultBean.OrderListBean> orderListBean = orderlistBean.getResult().getOrderList();
            currentPage = orderlistBean.getResult().getPageInfo().getCurrentPage();
            totalPage = orderlistBean.getResult().getPageInfo().getTotalPage();
            // Appends rather than replaces, which is why refreshHttp clears total_list before
            // routing a result through here; otherwise page 1 would be listed twice.
            total_list.addAll(orderListBean);
            showTitleOrEmpty(total_list, flTitle, rlEmpty);
            // Each successful parse installs a new adapter and new click and scroll listeners,
            // replacing any earlier ones.
            orderToBeShippedAdapter = new OrderToBeShippedAdapter(total_list);
            lvList.setAdapter(orderToBeShippedAdapter);

            lvList.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(getActivity(), OrderTobeShippedActivity.class);
                // Opens the detail screen with the tapped order's uuid under the extra key
                // "uuuid". The position indexes total_list directly.
                intent.putExtra("uuuid", total_list.get(position).getUuid());
                startActivity(intent);
            });

            lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Fires only when scrolling stops with the last row visible. For example, with
                    // 10 rows getCount() is 10, so the last visible position must be 9.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                        loadMore();
                    }

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });


        } else
            MyToastUtils.showToast(orderlistBean.getMessage());
    }

    /**
     * Otto delivers every String posted on the bus here. Only "shippedcomplete" triggers a reload,
     * and other events are ignored.
     */
    @Subscribe
    public void setContent(String event) {
        if (event.equals("shippedcomplete")) {
            refreshHttp();
        }
    }

    private void refreshHttp() {
        // Resets to the first page on the shared request object, whose page field loadMore also
        // changes.
        orderList.page = "1";
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList,
                orderList, new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        // Same guard as in parserJson: the refresh view is nulled once the view is
                        // destroyed.
                        if (srlRefresh == null) {
                            return;
                        }
                        OrderlistBean orderlistBeans;
                        orderlistBeans = JsonUtil.parseJsonToBean(result, OrderlistBean.class);
                        // The spinner is stopped before any branch, so it ends whether the server
                        // reports success or an error message.
                        srlRefresh.setRefreshing(false);
                        // With no adapter yet, because no earlier load succeeded, the full
                        // parserJson path runs so the adapter and listeners get installed. The
                        // list is cleared first because parserJson appends.
                        if (orderToBeShippedAdapter == null) {
                            total_list.clear();
                            parserJson(result);
                            return;
                        }
                        if (!orderlistBeans.getMessage().equals("success")) {
                            MyToastUtils.showToast(orderlistBeans.getMessage());
                            return;
                        }
                        List<OrderlistBean.ResultBean.OrderListBean> orderListBeans = orderlistBeans.getResult().getOrderList();
                        // Replaces the rows and resets currentPage to 1, so the next load-more
                        // asks for page 2. totalPage keeps its earlier value.
                        total_list.clear();
                        total_list.addAll(orderListBeans);
                        orderToBeShippedAdapter.notifyDataSetChanged();
                        currentPage = 1;
                    }

                    @Override
                    public void onError() {
                        // A network failure only stops the spinner, and the list keeps its current
                        // rows.
                        if (srlRefresh != null) {
                            srlRefresh.setRefreshing(false);
                        }
                    }

                });
    }

    private void loadMore() {
        // Example: with currentPage 2 and totalPage 3 this requests page "3". With currentPage 3
        // the all-loaded toast shows instead.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            // Incremented before the request. Both failure paths decrement it, so the same page is
            // asked for again on the next scroll to the bottom.
            currentPage++;
            orderList.page = currentPage + "";
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList,
                    orderList, new IModel.ICallback() {
                        @Override
                        public void onResult(String result) {
                            OrderlistBean orderlistBeans;
                            orderlistBeans = JsonUtil.parseJsonToBean(result, OrderlistBean.class);
                            if (!orderlistBeans.getMessage().equals("success")) {
                                currentPage--;
                                MyToastUtils.showToast(orderlistBeans.getMessage());
                                return;
                            }
                            List<OrderlistBean.ResultBean.OrderListBean> orderListBeans = orderlistBeans.getResult().getOrderList();
                            // The new page's rows go after the existing ones, and the adapter is
                            // told to redraw.
                            total_list.addAll(orderListBeans);
                            orderToBeShippedAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {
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
        // Unbinding nulls the view fields that pending callbacks test. Unregistering stops bus
        // delivery to a fragment whose view is gone.
        ButterKnife.unbind(this);
        AppBus.getInstance().unregister(this);
    }

}
