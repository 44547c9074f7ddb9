/*
 * Shows a seller's buyers as a paged list that can be sorted, searched and refreshed. initView
 * binds the views and reads the stored user id and token, and initData sends the first page
 * request, whose reply goes to parserJson to fill total_list, set the adapter and install the item
 * and scroll listeners. Later actions all work through the one shared buyerListBySeller request
 * object: sort tabs set s_order, search sets keyword, refreshHttp resets page to 1 and replaces
 * the list, and loadMore asks for the next page once the list is scrolled to its end and appends
 * it. requestGeneration ties each load-more reply to the refresh before it, so a reply that
 * predates a refresh is dropped.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.VipManagerAdapter;
import evtabex.luqin.com.duojin.bean.BuyerListBySeller;
import evtabex.luqin.com.duojin.bean.BuyerListBySellerBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class VipManagerActivity extends BaseActivity {
    TextView tvTitle;
    TextView tv1;
    ImageView iv1;
    TextView tv2;
    ImageView iv2;
    TextView tv3;
    ImageView iv3;
    ListView lvList;
    SwipeRefreshLayout srlRefresh;
    LinearLayout llTiele;
    RelativeLayout rlEmpty;
    EditText etSearchId;
    ImageView ivDetele;
    TextView tvSearch;
    private String useruuid;
    private String token;
    /**
     * Index of the highlighted sort tab, 1 to 3; it starts at 1, the tab whose sort key is the
     * empty string that the first request also uses, and changeBackGround reads it to know which
     * tab to reset.
     */
    private int lastClick = 1;
    /**
     * currentPage and totalPage come from server replies; loadMore asks for another page only
     * while currentPage is below totalPage.
     */
    private int currentPage;
    private int totalPage;
    /**
     * Incremented by each refreshHttp; a loadMore captures it when sending and acts on the reply
     * only if it is still equal, so a page fetched before a refresh is neither appended to the
     * refreshed list nor allowed to roll back the page counter.
     */
    private int requestGeneration;
    private VipManagerAdapter vipManagerAdapter;
    /**
     * Backing list shared by the adapter and the item click handler; it is changed in place and
     * never replaced, so the adapter always sees the current contents.
     */
    private List<BuyerListBySellerBean.ResultBean.BuyerListBean> total_list = new ArrayList<>();
    /**
     * Request body reused by every list call; page, s_order and keyword are changed in place, so a
     * sort or search choice carries over into later refreshes and page loads.
     */
    private BuyerListBySeller buyerListBySeller;


    @Override
    public void initView() {
        setContentView(R.layout.activity_vipmanager);
        // Must follow setContentView so the bound fields exist before the lines below use them.
        ButterKnife.bind(this);
        tvTitle.setText("会员管理");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        srlRefresh.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The spinner starts at offset 0 and ends 200 px down, without scaling.
        srlRefresh.setProgressViewOffset(false, 0, 200);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads page 1 with whatever sort and keyword the shared request
                // currently holds.
                refreshHttp();
            }
        });
    }

    @Override
    public void initData() {
        // The object created here is the one refreshHttp, loadMore and onClick later change. A
        // failed first request is ignored and leaves the adapter unset, which refreshHttp then
        // handles.
        buyerListBySeller = new BuyerListBySeller(useruuid, "", "10", "1", "");
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getBuyerListBySeller,
                buyerListBySeller, new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        parserJson(result);
                    }

                    @Override
                    public void onError() {
                    }
                });
        // Shows the clear icon only while the search box has text: typing "a" shows it, deleting
        // back to empty hides it.
        etSearchId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivDetele.setVisibility(View.VISIBLE);
                } else {
                    ivDetele.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Parses a list reply, appends its buyers to total_list and sets up the list view; used for
     * the first load and for a refresh that arrives before any adapter exists. A message other
     * than "success" only shows that message as a toast and leaves the list untouched.
     */
    private void parserJson(String result) {
        BuyerListBySellerBean listBySellerBean = JsonUtil.parseJsonToBean(result, BuyerListBySellerBean.class);
        if (listBySellerBean.getMessage().equals("success")) {
            List<BuyerListBySellerBean.ResultBean.BuyerListBean> buyer_list =
                    listBySellerBean.getResult().getBuyerList();
            BuyerListBySellerBean.ResultBean.PageInfoBean pageInfo = listBySellerBean.getResult().getPageInfo();
            currentPage = pageInfo.getCurrentPage();
            totalPage = pageInfo.getTotalPage();
            // Appends rather than replaces; on the first load total_list is empty, so it ends up
            // holding just this page.
            total_list.addAll(buyer_list);
            showTitleOrEmpty();
            // vipManagerAdapter is set only here. loadMore calls notifyDataSetChanged on it and relies
            // on this having run first; refreshHttp and a repeated tab click check it for null.
            vipManagerAdapter = new VipManagerAdapter(total_list);
            lvList.setAdapter(vipManagerAdapter);

            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(VipManagerActivity.this, VipDetailActivity.class);
                    // position indexes total_list, the same list handed to the adapter.
                    intent.putExtra("member_buyer_uuid", total_list.get(position).getMemberBuyerUuid());
                    startActivity(intent);
                }
            });
            lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Fires only after scrolling stops with the last row visible; with 10 rows
                    // getCount() is 10 and the last visible position must be 9.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                            && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        // 加载更多
                        loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });

        } else {
            MyToastUtils.showToast(listBySellerBean.getMessage());
        }

    }

    /**
     * Reloads page 1 with the current sort and keyword and replaces total_list with the reply. The
     * request body is posted as JSON with the token header directly through OkHttpUtils rather
     * than through the app model.
     */
    private void refreshHttp() {
        // Needed because loadMore leaves page at the last page it fetched.
        buyerListBySeller.page = "1";
        // Makes any loadMore still in flight stale, since its callback compares against this
        // counter.
        requestGeneration++;
        OkHttpUtils.postString().url(URLConstant.BaseURL() + DjUrl.getBuyerListBySeller).addHeader("token", token)
                .content(new Gson().toJson(buyerListBySeller))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both outcomes stop the pull-to-refresh spinner, whether the refresh came from a
                // pull, a sort tab or a search.
                srlRefresh.setRefreshing(false);
                MyToastUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                srlRefresh.setRefreshing(false);
                // If the first load never succeeded there is no adapter yet, so the full setup
                // path in parserJson runs instead.
                if (vipManagerAdapter == null) {
                    parserJson(response);
                    return;
                }
                BuyerListBySellerBean buyerListBySellerBean = JsonUtil.parseJsonToBean(response, BuyerListBySellerBean.class);
                if (!buyerListBySellerBean.getMessage().equals("success")) {
                    MyToastUtils.showToast(buyerListBySellerBean.getMessage());
                    return;
                }
                List<BuyerListBySellerBean.ResultBean.BuyerListBean> buyerList = buyerListBySellerBean.getResult().getBuyerList();
                // Clearing and refilling keeps the same list instance that the adapter holds.
                total_list.clear();
                total_list.addAll(buyerList);
                showTitleOrEmpty();
                vipManagerAdapter.notifyDataSetChanged();
                // totalPage is taken from this response, so paging after a refresh uses the new
                // count.
                totalPage = buyerListBySellerBean.getResult().getPageInfo().getTotalPage();
                // Reset so the next loadMore asks for page 2.
                currentPage = 1;
            }
        });
    }

    /**
     * Asks for the page after currentPage while one remains and appends it. With currentPage 2 and
     * totalPage 3 it sets page to "3" and moves currentPage to 3 before sending; with both at 3 it
     * only shows the all-loaded toast.
     */
    private void loadMore() {
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            // Advanced before the reply arrives; onError undoes it.
            currentPage++;
            final int generation = requestGeneration;
            buyerListBySeller.page = "" + currentPage;
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getBuyerListBySeller,
                    buyerListBySeller, new IModel.ICallback() {
                        @Override
                        public void onResult(String result) {
                            // A refresh happened after this request was sent, so the page belongs
                            // to the old list and is dropped.
                            if (generation != requestGeneration) {
                                return;
                            }
                            BuyerListBySellerBean bean = JsonUtil.parseJsonToBean(result, BuyerListBySellerBean.class);
                            List<BuyerListBySellerBean.ResultBean.BuyerListBean> buyer_list =
                                    bean.getResult().getBuyerList();
                            total_list.addAll(buyer_list);
                            vipManagerAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {
                            if (generation == requestGeneration) {
                                // Undoing the increment lets the next scroll to the end ask for
                                // the same page again; skipped after a refresh, which has already
                                // reset the counter.
                                currentPage--;
                            }
                        }
                    });
        } else {
            MyToastUtils.showToast("已经全部加载完毕");
        }

    }


    /**
     * Single handler for every view wired by the binder, told apart by id. Each sort tab updates
     * the highlight, stores its sort key in the shared request and refreshes. The search button
     * stores the box text as keyword and refreshes, so an empty box searches with keyword "".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case 2131296876:
                changeBackGround(1);
                buyerListBySeller.s_order = "";
                refreshHttp();
                break;
            case 2131296877:
                changeBackGround(2);
                buyerListBySeller.s_order = "count";
                refreshHttp();
                break;
            case 2131296878:
                changeBackGround(3);
                buyerListBySeller.s_order = "amount";
                refreshHttp();
                break;
            case R.id.iv_detele:
                // Clears only the text; the keyword already in the request stays until the next
                // search, and the text watcher hides this icon.
                etSearchId.setText("");
                break;
            case R.id.tv_search:
                buyerListBySeller.keyword = etSearchId.getText().toString();
                refreshHttp();
                break;
        }
    }

    // Highlights the newly chosen sort tab and resets the previously chosen one
    private void changeBackGround(int index) {
        // Clicking the tab that is already active changes no colours and only redraws the list, if
        // one exists.
        if (lastClick == index) {
            if (vipManagerAdapter != null) {
                vipManagerAdapter.notifyDataSetChanged();
            }
        } else {
            // Highlights the new tab first, then resets the old one: going from tab 1 to tab 3
            // gives tv3 and iv3 the accent colour and xiala1, and returns tv1 and iv1 to
            // colorTextLeft and xiala2.
            switch (index) {
                case 1:

                    tv1.setTextColor(CommonUtils.getColor(R.color.colorAccent));
                    iv1.setBackgroundResource(R.drawable.xiala1);
                    break;
                case 2:

                    tv2.setTextColor(CommonUtils.getColor(R.color.colorAccent));
                    iv2.setBackgroundResource(R.drawable.xiala1);
                    break;
                case 3:

                    tv3.setTextColor(CommonUtils.getColor(R.color.colorAccent));
                    iv3.setBackgroundResource(R.drawable.xiala1);
                    break;
            }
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
            }
        }
        // Set in both branches so the next call compares against the tab just chosen.
        lastClick = index;

    }

    /**
     * Shows either the header row or the empty view depending on whether total_list is empty; each
     * branch hides the other view, so they never show together.
     */
    private void showTitleOrEmpty() {
        if (total_list.isEmpty()){
            llTiele.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }else {
            rlEmpty.setVisibility(View.GONE);
            llTiele.setVisibility(View.VISIBLE);
        }
    }
}
