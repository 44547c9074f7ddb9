/*
 * Shows a paged, pull-to-refresh list of orders from the order-list endpoint, requested with "0"
 * as the request body's third argument. initData loads page 1 through parserJson, which fills the
 * list, builds the adapter and wires item clicks and scroll-to-end paging. refreshHttp reloads
 * page 1 from a swipe or a "refresh" bus event, and loadMore appends further pages. The one shared
 * OrderList request has its page field rewritten before each call, and loadSerial keeps next-page
 * replies from landing on a list a refresh has replaced.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.OrderDetailsActivity;
import evtabex.luqin.com.duojin.adapter.OrderTobePaidAdapter;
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

public class OrderToBePaidFragment extends BaseFragment {

    @Bind(R.id.lv_list)
    ListView lvList;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @Bind(R.id.fl_title)
    FrameLayout flTitle;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * The adapter holds this same instance, and item clicks look up rows in it by position.
     */
    private ArrayList<OrderlistBean.ResultBean.OrderListBean> total_list = new ArrayList<>();
    /**
     * currentPage is the last page requested or loaded; loadMore fetches only while it is below
     * totalPage.
     */
    private int currentPage;
    private int totalPage;
    private OrderTobePaidAdapter orderTobePaidAdapter;
    private String useruuid;
    private String token;
    private OrderList orderList;
    // Bumped whenever page 1 replaces the list, so older next-page replies can be dropped.
    private int loadSerial;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order_tobepaid, null);
        //绑定
        ButterKnife.bind(this, view);
        // Empty-string defaults mean missing stored values are sent as "" rather than null.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // Registering lets setContent receive "refresh" events; onDestroyView unregisters.
        AppBus.getInstance().register(this);


        srlRefresh.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Sets the spinner's travel from offset 0 to 300 pixels.
        srlRefresh.setProgressViewOffset(false, 0, 300);
        //刷新数据
        srlRefresh.setOnRefreshListener(() -> refreshHttp());

        return view;
    }

    @Override
    public void initData() {
        //设置请求体
        orderList=new OrderList(useruuid,"1","0","10","1");
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, orderList, new IModel.ICallback() {
            @Override
            public void onResult(String json) {
                // A null list view means the views were unbound before the reply arrived, so the
                // reply is ignored.
                if (lvList != null) {
                    parserJson(json);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    //解析数据
    private void parserJson(String json) {
        OrderlistBean orderlistBean = JsonUtil.parseJsonToBean(json, OrderlistBean.class);
        // Anything other than "success" is shown as a toast and leaves every field unchanged.
        if (orderlistBean.getMessage().equals("success")) {
            List<OrderlistBean.ResultBean.OrderListBean> orderListBeen = orderlistBean.getResult().getOrderList();
            currentPage = orderlistBean.getResult().getPageInfo().getCurrentPage();
            totalPage = orderlistBean.getResult().getPageInfo().getTotalPage();
            total_list.addAll(orderListBeen);

            //总订单数为0，显示什么都没有
            showTitleOrEmpty(total_list, flTitle, rlEmpty);
            // The adapter is created only here. loadMore calls notifyDataSetChanged on it, so it
            // needs one successful parse first; while there is none, refreshHttp hands its reply
            // here.
            orderTobePaidAdapter = new OrderTobePaidAdapter(getActivity(), total_list);
            lvList.setAdapter(orderTobePaidAdapter);
            // The clicked position indexes total_list to get the order uuid handed to the details
            // screen.
            lvList.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("order_uuid", total_list.get(position).getUuid());
                startActivity(intent);
            });
            lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Runs once scrolling stops with the last row in view; with 10 rows that is
                    // last visible position 9 against count 10 minus 1.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                            && view.getLastVisiblePosition()==view.getCount()-1){
                        loadMore();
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

    @Subscribe
    public void setContent(String event) {
        // Other strings on the bus are ignored.
        if (event.equals("refresh")) {
            refreshHttp();
        }
    }

    //刷新数据
    private void refreshHttp() {
        orderList.page=1+"";
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, orderList, new IModel.ICallback() {
            @Override
            public void onResult(String json) {
                if (srlRefresh == null) {
                    return;
                }
                // The spinner stops as soon as any reply arrives, before the reply is checked.
                srlRefresh.setRefreshing(false);
                // No adapter yet means no successful first load. The list is cleared so the full
                // parse starts from page 1 alone rather than appending to older rows.
                if (orderTobePaidAdapter == null) {
                    total_list.clear();
                    parserJson(json);
                    return;
                }
                OrderlistBean orderlistBean = JsonUtil.parseJsonToBean(json, OrderlistBean.class);
                if (!orderlistBean.getMessage().equals("success")) {
                    MyToastUtils.showToast(orderlistBean.getMessage());
                    return;
                }
                List<OrderlistBean.ResultBean.OrderListBean> orderListBeen = orderlistBean.getResult().getOrderList();
                // Replaces the contents of the list the adapter already holds, so notifying it is
                // enough.
                total_list.clear();
                total_list.addAll(orderListBeen);
                // Any next-page request sent before this point now carries a stale serial and will
                // be dropped.
                loadSerial++;
                orderTobePaidAdapter.notifyDataSetChanged();
                showTitleOrEmpty(total_list, flTitle, rlEmpty);
                // Resetting currentPage makes the next loadMore ask for page 2. totalPage takes
                // the value from this reply.
                currentPage = 1;
                // With totalPage 4 from this reply, loadMore may ask for pages 2 through 4.
                totalPage = orderlistBean.getResult().getPageInfo().getTotalPage();
            }

            @Override
            public void onError() {
                // On failure only the spinner stops; the list and page counters keep their values.
                if (srlRefresh != null) {
                    srlRefresh.setRefreshing(false);
                }
            }
        });
    }

    //加载更多
    private void loadMore() {
        // With currentPage 2 and totalPage 4 this requests page 3; once they are equal only the
        // "all loaded" toast appears.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            // currentPage moves forward before the reply arrives; both failure paths move it back.
            orderList.page=++currentPage+"";
            final int serial = loadSerial;
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, orderList, new IModel.ICallback() {
                @Override
                public void onResult(String json) {
                    // A refresh has replaced the list since this request was sent, so its page
                    // would mix old and new rows, and currentPage already belongs to the refresh.
                    if (serial != loadSerial) {
                        return;
                    }
                    OrderlistBean orderlistBean = JsonUtil.parseJsonToBean(json, OrderlistBean.class);
                    if (!orderlistBean.getMessage().equals("success")) {
                        // Steps back so the next scroll to the end asks for the same page again.
                        currentPage--;
                        MyToastUtils.showToast(orderlistBean.getMessage());
                        return;
                    }
                    List<OrderlistBean.ResultBean.OrderListBean> orderListBeen = orderlistBean.getResult().getOrderList();
                    total_list.addAll(orderListBeen);
                    orderTobePaidAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    // Rolls back only when no refresh intervened, because a refresh has already
                    // set currentPage to 1.
                    if (serial == loadSerial) {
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
        // Clearing the view fields is what the null checks in the reply callbacks rely on;
        // unregistering stops bus refreshes once the views are gone.
        ButterKnife.unbind(this);
        AppBus.getInstance().unregister(this);
    }
}
