/*
 * Shows the current seller's products as a paged list, lets the user pick one and hands it back
 * with result code 2. The first page comes through the app model in initData. parserJson then
 * fills total_list, builds the adapter and installs the scroll and item listeners, and loadMore
 * appends later pages when the list is scrolled to its end. A FindBySeller posted on AppBus
 * replaces the query, and refreshHttp reloads from page 1 into the same list. The first item tap
 * restyles tvLeft and tvRight and enables tvRight, whose click returns the picked product and asks
 * for confirmation first when its storage is zero or less.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.SelectProAdapter;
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

public class SelectProActivity extends BaseActivity {
    TextView tvTitle;
    ListView lvList;
    private String useruuid;
    private String token;
    RelativeLayout rlEmpty;
    /**
     * List shared by the adapter and the listeners. parserJson and loadMore append to it,
     * refreshHttp clears and refills it, and item clicks index into it by position.
     */
    private ArrayList<FindBySellerBean.ResultBean.ProListBean> total_list = new ArrayList<>();
    /**
     * currentPage and totalPage come from the server's page info; loadMore sends a request only
     * while currentPage < totalPage.
     */
    private int currentPage;
    private int totalPage;
    private SelectProAdapter selectProAdapter;
    /**
     * Query body sent with every request. refreshHttp and loadMore rewrite its page field, and a
     * bus event can replace the whole object.
     */
    private FindBySeller findBySeller;
    TextView tvLeft;
    TextView tvRight;
    /**
     * Stays true until the first item tap; while it is true, a tvRight click does nothing.
     */
    private boolean isClick = true;
    /**
     * The most recently tapped product, set on each item click and returned by the tvRight click.
     */
    FindBySellerBean.ResultBean.ProListBean proListBean;

    @Override
    public void initView() {
        setContentView(R.layout.activity_selectpro);
        ButterKnife.bind(this);
        tvTitle.setText("选择商品");
        // A missing preference gives an empty string. Only refreshHttp sends the token, as a
        // header.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // Initial query; refreshHttp and loadMore later overwrite its page field.
        findBySeller = new FindBySeller(useruuid, "", "10", "1");
        // Registering here lets content receive FindBySeller events until onDestroy unregisters.
        AppBus.getInstance().register(this);
    }

    @Override
    public void initData() {
        // The first load goes through the app model. On success, parserJson also creates the
        // adapter and the list listeners.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.findBySeller, findBySeller, new IModel.ICallback() {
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

    private void refreshHttp() {
        // Always restarts from the first page, whatever page the previous query had reached.
        findBySeller.page = "1";
        OkHttpUtils.postString()
                .url(URLConstant.BaseURL() + DjUrl.findBySeller)
                .addHeader("token", token)
                .content(new Gson().toJson(findBySeller))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtils.showToast("加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // If no page was ever parsed successfully, there is no adapter to refresh,
                        // so parserJson does the full setup of adapter and listeners instead.
                        if (selectProAdapter == null) {
                            parserJson(response);
                            return;
                        }
                        FindBySellerBean baseBean = JsonUtil.parseJsonToBean(response, FindBySellerBean.class);
                        if (!"success".equals(baseBean.getMessage())) {
                            MyToastUtils.showToast(baseBean.getMessage());
                            return;
                        }

                        ArrayList<FindBySellerBean.ResultBean.ProListBean> jsonArray = baseBean.getResult().getProList();
                        // Clearing and then adding replaces the contents in place, and
                        // notifyDataSetChanged below redraws the existing adapter.
                        total_list.clear();
                        total_list.addAll(jsonArray);
                        if (total_list.isEmpty()) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            lvList.setVisibility(View.GONE);
                        } else {
                            lvList.setVisibility(View.VISIBLE);
                            rlEmpty.setVisibility(View.GONE);
                        }
                        selectProAdapter.notifyDataSetChanged();
                        // This resets paging so the next loadMore asks for page 2. totalPage is
                        // taken from this reply.
                        currentPage = 1;
                        totalPage = baseBean.getResult().getPageInfo().getTotalPage();
                    }
                });
    }


    private void parserJson(String result) {
        FindBySellerBean baseBean = JsonUtil.parseJsonToBean(result, FindBySellerBean.class);
        // When the message is not "success", the message is shown and the list, paging and
        // listeners stay as they were.
        if (baseBean.getMessage().equals("success")) {
            ArrayList<FindBySellerBean.ResultBean.ProListBean> jsonArray = baseBean.getResult().getProList();
            // Appends to total_list. When refreshHttp routes here with no adapter, the list has
            // not yet been filled, so it ends up holding only this page.
            total_list.addAll(jsonArray);

            if (total_list.isEmpty()) {
                rlEmpty.setVisibility(View.VISIBLE);
                lvList.setVisibility(View.GONE);
            } else {
                lvList.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
            }

            // Paging starts from the server's values. With currentPage 1 and totalPage 3, loadMore
            // fetches pages 2 and 3 and then reports that everything is loaded.
            currentPage = baseBean.getResult().getPageInfo().getCurrentPage();
            totalPage = baseBean.getResult().getPageInfo().getTotalPage();

            // After any later change to total_list, notifyDataSetChanged is called on this
            // adapter.
            selectProAdapter = new SelectProAdapter(total_list);
            lvList.setAdapter(selectProAdapter);

            lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                    // More rows load only once scrolling stops with the last row visible. With 10
                    // rows, getLastVisiblePosition() returns 9, which equals getCount() - 1.
                    if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {

                        loadMore();


                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });

            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Stores the tapped product for the tvRight click.
                    proListBean = total_list.get(position);
                    // The styling is applied only on the first tap. Clearing isClick also enables
                    // the tvRight branch in onClick.
                    if (isClick) {
                        tvLeft.setBackgroundResource(R.drawable.search_stockmanager_left_pit);
                        tvLeft.setTextColor(CommonUtils.getColor(R.color.colorStockText1313));
                        tvRight.setBackgroundResource(R.drawable.search_stockmanger_right_pit);
                        tvRight.setTextColor(CommonUtils.getColor(R.color.colorTextWhite));
                        isClick = false;
                    }

                    String productname = proListBean.getProductName();
                    // tvLeft shows the name of the most recently tapped product.
                    tvLeft.setText(productname);
                }
            });
        } else {
            MyToastUtils.showToast(baseBean.getMessage());
        }
    }


    private void loadMore() {
        // With currentPage 2 and totalPage 2, no request is sent and the "all loaded" toast is
        // shown instead.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            // The counter moves ahead before the request returns, and a failure moves it
            // back.
            currentPage = currentPage + 1;
            findBySeller.page = currentPage + "";
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.findBySeller, findBySeller, new IModel.ICallback() {
                @Override
                public void onResult(String result) {
                    FindBySellerBean baseBean = JsonUtil.parseJsonToBean(result, FindBySellerBean.class);
                    if (!"success".equals(baseBean.getMessage())) {
                        currentPage = currentPage - 1;
                        MyToastUtils.showToast(baseBean.getMessage());
                        return;
                    }
                    ArrayList<FindBySellerBean.ResultBean.ProListBean> jsonArray = baseBean.getResult().getProList();
                    // New rows are appended to the shared list and the adapter is told to redraw;
                    // the empty view is not changed here.
                    total_list.addAll(jsonArray);
                    selectProAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    currentPage = currentPage - 1;
                    MyToastUtils.showToast("加载失败");
                }
            });
        } else {
            MyToastUtils.showToast("已经全部加载完毕");
        }
    }

    @Subscribe
    public void content(FindBySeller findBySeller) {
        // The Otto subscription works through the bus registered in initView. The posted query
        // replaces the current one, so its filters carry over to later loadMore calls, and
        // refreshHttp resets its page to 1.
        this.findBySeller = findBySeller;
        refreshHttp();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message:
                // Opens CommoditySearchActivity with the current query as a Serializable extra
                // under the key "bean".
                Intent intent = new Intent(this, CommoditySearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", findBySeller);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_right:
                // Does nothing until an item has been tapped, which also means proListBean has
                // been set whenever this branch runs.
                if (!isClick) {
                    // A product with storage 0 or less is returned only after the user confirms.
                    // The negative button has no handler of its own.
                    if(proListBean.getStorage()<=0){
                        new MaterialDialog.Builder(this)
                                .title("提示")
                                .content("当前库存为0,确认后库存默认加1")
                                .positiveText("确认")
                                .onPositive(((dialog, which) -> {
                                    dialog.dismiss();
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("bean", proListBean);
                                    Intent mIntent = new Intent();
                                    mIntent.putExtras(mBundle);
                                    // Returns result code 2 with the chosen product stored under
                                    // "bean", then closes the activity.
                                    setResult(2, mIntent);
                                    finish();
                                }))
                                .negativeText(CommonUtils.getString(R.string.cancel))
                                .show();
                    }else {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("bean", proListBean);
                        Intent mIntent = new Intent();
                        mIntent.putExtras(mBundle);
                        setResult(2, mIntent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and unregisters from the bus, so later FindBySeller events
        // no longer reach this activity.
        ButterKnife.unbind(this);
        AppBus.getInstance().unregister(this);
    }
}
