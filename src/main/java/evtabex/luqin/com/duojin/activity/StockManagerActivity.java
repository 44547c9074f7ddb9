/*
 * Shows the signed-in seller's products in a paged, pull-to-refresh ListView that can be sorted by
 * three tabs. initData loads the first page through the application model, and parseJson stores
 * the items in total_list, builds the adapter, and adds the item-click and scroll listeners. When
 * scrolling stops at the last row, loadMore fetches the next page and appends it. refreshHttp
 * posts page "1" directly with the token header and replaces the list. One FindBySeller request
 * object is shared by every load: the sort tabs change its sort_by, and bus events and search
 * results replace it.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.StockManagerAdapter;
import evtabex.luqin.com.duojin.bean.FindBySellerBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.FindBySeller;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class StockManagerActivity extends BaseActivity {

    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.iv_3)
    ImageView iv3;
    @Bind(R.id.lv_list)
    ListView lvList;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private String token;
    private String useruuid;
    private FindBySeller findBySeller;
    public StockManagerAdapter stockManagerAdapter;
    private ArrayList<FindBySellerBean.ResultBean.ProListBean> total_list;//存放数据的
    /**
     * currentPage is the last page loaded and totalPage is the server's page count; loadMore asks
     * for another page only while currentPage < totalPage.
     */
    private int currentPage;
    private int totalPage;
    /**
     * Starts at 1, so tab 1 counts as selected at first and clicking it changes nothing.
     */
    private int lastClick = 1;//上一次点了谁
    private IWXAPI wxapi;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;

    @Override
    public void initView() {
        setContentView(R.layout.activity_stockmanager);
        ButterKnife.bind(this);
        AppBus.getInstance().register(this);
    }

    @Override
    public void initData() {
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // This request object is kept and changed in place by refresh, load-more, sort and search,
        // so each later request sends its current fields.
        findBySeller = new FindBySeller(useruuid, "", "10", "1");
        total_list = new ArrayList<>();
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Sets the refresh spinner's start and end offsets to 0 and 300 pixels.
        srlRefresh.setProgressViewOffset(false, 0, 300);
        // A pull gesture calls refreshHttp, which turns the spinner on itself and turns it off
        // when the request ends.
        srlRefresh.setOnRefreshListener(this::refreshHttp);
        // The WeChat API object is registered with the app id from resources and passed to the
        // adapter.
        wxapi = WXAPIFactory.createWXAPI(this, CommonUtils.getString(R.string.wxid), false);
        wxapi.registerApp(CommonUtils.getString(R.string.wxid));
        //从网络上请求数据
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.findBySeller, findBySeller, new IModel.ICallback() {
            @Override
            public void onResult(String s) {
                parseJson(s);
            }

            @Override
            public void onError() {
                // When the first load fails, the empty view replaces the title row; the list keeps
                // no adapter.
                rlEmpty.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Acts only on a "success" message. The adapter and both list listeners are created only when
     * items arrive, so stockManagerAdapter stays null after an empty first load until a refresh
     * returns items.
     */
    private void parseJson(String s) {
        FindBySellerBean bean = JsonUtil.parseJsonToBean(s, FindBySellerBean.class);
        // Any message other than "success" is shown as a toast and the list is left unchanged.
        if (bean.getMessage().equals("success")) {
            ArrayList<FindBySellerBean.ResultBean.ProListBean> proList = bean.getResult().getProList();
            // Appends rather than replaces, so refreshHttp clears total_list before it calls this
            // method.
            total_list.addAll(proList);
            if (total_list.isEmpty()) {
                rlEmpty.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.GONE);
            } else {
                llTitle.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                // The page counters are updated only when items exist, so an empty result leaves
                // them at their previous values.
                currentPage = bean.getResult().getPageInfo().getCurrentPage();
                totalPage = bean.getResult().getPageInfo().getTotalPage();
                // A new adapter and new listeners are made on every call, replacing the old ones
                // on the ListView.
                stockManagerAdapter = new StockManagerAdapter(StockManagerActivity.this, total_list, wxapi);
                lvList.setAdapter(stockManagerAdapter);
                lvList.setOnItemClickListener((parent, view, position, id) -> {
                    // position indexes total_list directly, because this code adds no header rows
                    // to the list.
                    FindBySellerBean.ResultBean.ProListBean bean1 = total_list.get(position);
                    Intent intent = new Intent(StockManagerActivity.this, AddProActivity.class);
                    intent.putExtra("uuid", bean1.getUuid());
                    intent.putExtra("name", bean1.getProductName());
                    intent.putExtra("class", bean1.getCategoryInfo().getName());
                    intent.putExtra("classuuid", bean1.getCategoryInfo().getUuid());
                    intent.putExtra("brandname", bean1.getBrandInfo().getBrandName());
                    intent.putExtra("branduuid", bean1.getBrandInfo().getUuid());
                    intent.putExtra("jinhuojia", bean1.getInPrice());
                    intent.putExtra("xianjia", bean1.getPrice());
                    intent.putExtra("tonghangjia", bean1.getPeerPrice());
                    // Product type and video URL are sent as "" when null, so AddProActivity
                    // always receives a string for them.
                    intent.putExtra("model", bean1.getProduct_type() == null ? "" : bean1.getProduct_type());
                    intent.putExtra("videoUrl", bean1.getVideo_url() == null ? "" : bean1.getVideo_url());
                    intent.putExtra("qualityname", bean1.getQualityInfo().getName());
                    intent.putExtra("qualityuuid", bean1.getQualityInfo().getUuid());
                    intent.putExtra("renqun", bean1.getFitPeople());
                    intent.putStringArrayListExtra("imglist", bean1.getImgList());
                    intent.putStringArrayListExtra("part_list", bean1.getPartList());
                    // Storage is concatenated into a String extra.
                    intent.putExtra("storage", "" + bean1.getStorage());
                    intent.putExtra("remark", bean1.getRemark());
                    intent.putExtra("peer", bean1.getSourceProductUuid());
                    startActivity(intent);
                });
                lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        switch (scrollState) {
                            case SCROLL_STATE_FLING://滑动
                                break;
                            case SCROLL_STATE_IDLE://空闲
                                // Fires only when scrolling comes to rest with the last row
                                // visible, for example with 10 rows when getLastVisiblePosition()
                                // is 9.
                                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {//已经到底
                                    loadMore();//加载更多
                                }
                                break;
                            case SCROLL_STATE_TOUCH_SCROLL://触摸滑动
                                break;
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    }
                });
            }
        } else {
            MyToastUtils.showToast(bean.getMessage());
        }
    }

    /**
     * Goes around the model and posts the request as JSON with the stored token header, always for
     * page 1 under the current sort and filter.
     */
    private void refreshHttp() {
        srlRefresh.setRefreshing(true);
        findBySeller.page = "1";
        //从网络上请求数据
        OkHttpUtils.postString().url(URLConstant.BaseURL() + DjUrl.findBySeller).addHeader("token", token).content(new Gson().toJson(findBySeller)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // srlRefresh is null after onDestroy unbinds the views, so a reply that arrives
                // after the screen is gone returns here without touching views.
                if (srlRefresh == null) {
                    return;
                }
                srlRefresh.setRefreshing(false);
                MyToastUtils.showToast("刷新失败");
            }

            @Override
            public void onResponse(String s, int id) {
                if (srlRefresh == null) {
                    return;
                }
                FindBySellerBean bean = JsonUtil.parseJsonToBean(s, FindBySellerBean.class);
                ArrayList<FindBySellerBean.ResultBean.ProListBean> proList = bean.getResult().getProList();
                // Clearing first makes the reply replace the list instead of adding to it.
                total_list.clear();
                total_list.addAll(proList);
                // Unlike parseJson, an empty refresh hides the list rather than the title row.
                if (total_list.isEmpty()) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.GONE);
                } else {
                    lvList.setVisibility(View.VISIBLE);
                    rlEmpty.setVisibility(View.GONE);
                    totalPage = bean.getResult().getPageInfo().getTotalPage();
                }
                // the adapter only exists once a load returned items; otherwise it is built here
                // when this refresh returned items
                if (stockManagerAdapter != null) {
                    stockManagerAdapter.notifyDataSetChanged();
                } else if (!total_list.isEmpty()) {
                    // parseJson appends, so the list is emptied first; for example, 10 refreshed
                    // items would otherwise become 20.
                    total_list.clear();
                    parseJson(s);
                }
                // After any successful reply, including an empty one, load-more starts again from
                // page 1.
                currentPage = 1;
                srlRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Example: with currentPage 2 and totalPage 3, the counter becomes 3 and page "3" is
     * requested; at 3 of 3 a toast reports that everything is loaded.
     */
    private void loadMore() {
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            currentPage++;
            findBySeller.page = "" + currentPage;
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.findBySeller, findBySeller, new IModel.ICallback() {
                @Override
                public void onResult(String s) {
                    // The adapter exists here, because the scroll listener that calls loadMore is
                    // only added in parseJson after the adapter is created.
                    ArrayList<FindBySellerBean.ResultBean.ProListBean> proList = JsonUtil.parseJsonToBean(s, FindBySellerBean.class).getResult().getProList();
                    total_list.addAll(proList);
                    stockManagerAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    // Undoing the increment lets the next scroll to the bottom ask for the same
                    // page again.
                    currentPage--;
                }
            });
        } else {
            //已经全部加载完毕
            MyToastUtils.showToast("已经全部加载完毕");
        }
    }

    /**
     * Only the bus string "refush" starts a refresh; every other string is ignored.
     */
    @Subscribe
    public void setContent(String content) {
        if (content.equals("refush")) {
            refreshHttp();
        }
    }

    /**
     * A FindBySeller posted on the bus becomes the shared request, and refreshHttp then sets that
     * object's page to "1".
     */
    @Subscribe
    public void content(FindBySeller findBySeller) {
        this.findBySeller = findBySeller;
        refreshHttp();
    }

    /**
     * The back button finishes the screen, the three tabs change the sort, and the message icon
     * opens CommoditySearchActivity with the current request passed as "bean".
     */
    @OnClick({R.id.rl_back, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_1:
                changeBackGround(1);
                break;
            case R.id.ll_2:
                changeBackGround(2);
                break;
            case R.id.ll_3:
                changeBackGround(3);
                break;
            case R.id.iv_message:
                Intent intent = new Intent(this, CommoditySearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", findBySeller);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * For any request or result code, the "bean" extra in the returned data becomes the new
     * request and the list is refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        findBySeller = (FindBySeller) data.getSerializableExtra("bean");
        refreshHttp();
    }

    /**
     * Does nothing when the tapped tab is already selected. Otherwise it highlights the new tab,
     * sets sort_by ("sell_count_desc" for tab 2, "" for tabs 1 and 3), restores the previous tab's
     * colors and icon, and refreshes. Example: with lastClick 1, tapping tab 2 turns tab 2
     * accent-colored, restores tab 1, and refreshes sorted by sales.
     */
    private void changeBackGround(int clickid) {
        if (lastClick != clickid) {
            switch (clickid) {
                case 1:
                    tv1.setTextColor(CommonUtils.getColor(R.color.colorAccent));
                    iv1.setBackgroundResource(R.drawable.xiala1);
                    findBySeller.sort_by = "";
                    break;
                case 2:
                    tv2.setTextColor(CommonUtils.getColor(R.color.colorAccent));
                    iv2.setBackgroundResource(R.drawable.xiala1);
                    findBySeller.sort_by = "sell_count_desc";
                    break;
                case 3:
                    tv3.setTextColor(CommonUtils.getColor(R.color.colorAccent));
                    iv3.setBackgroundResource(R.drawable.xiala1);
                    findBySeller.sort_by = "";
                    break;
            }//根据标志点击之后给其设置为变颜色
            switch (lastClick) {
                case 1:
                    tv1.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                    iv1.setBackgroundResource(R.drawable.xiala2);
                    break;
                case 2:
                    tv2.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                    iv2.setBackgroundResource(R.drawable.xiala2);
                    break;
                case 3:
                    tv3.setTextColor(CommonUtils.getColor(R.color.colorTextLeft));
                    iv3.setBackgroundResource(R.drawable.xiala2);
                    break;
            }//将上次点击的颜色还原
            refreshHttp();
            // Recorded only after the old tab has been restored, because the second switch reads
            // lastClick to know which tab to reset.
            lastClick = clickid;//刷新上一次点击
        }
    }

    /**
     * Unregistering stops bus events from reaching a destroyed screen, and unbinding nulls the
     * views, which the null checks in refreshHttp's callbacks depend on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
        ButterKnife.unbind(this);
    }
}
