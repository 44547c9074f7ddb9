/*
 * Shows the member's processed received bargains as a two-column paged grid with pull-to-refresh
 * and load-more. initData builds a FindByMember query, wires the refresh listeners and the
 * adapter, and asks the presenter to load. The presenter reads that query through
 * getBargainListBean and hands each page to showBargainListData, which appends it to totalList.
 * totalList is the adapter's own backing list, so the grid changes by clearing or appending to it
 * and then calling notifyDataSetChanged. Paging state is the query's page string plus hasMore, and
 * errors step the page back. The other contract getters return null and their show methods do
 * nothing.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.exhibition.bean.FindByMember;
import evtabex.luqin.com.duojin.exhibition.bean.FindByMemberBean;
import evtabex.luqin.com.duojin.exhibition.bean.RemindPay;
import evtabex.luqin.com.duojin.exhibition.contract.BargainContract;
import evtabex.luqin.com.duojin.exhibition.presenter.BargainPresenter;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.utils.TimeUtil;

public class ExhibitionReceivedBargainProcessedFragment extends BaseFragment implements BargainContract.View {
    RecyclerView rvList;
    SmartRefreshLayout srlRefresh;
    /**
     * Filled only by setPresenter; initData and onDestroy call it without a null check, so it must
     * be set before they run.
     */
    private BargainContract.Presenter presenter;
    private ReceivedBargainProcessedAdapter receivedBargainProcessedAdapter;
    private String userUuid;
    private String token;
    private FindByMember findByMember;
    /**
     * Backing list handed to the adapter; it gathers every loaded page until a pull-to-refresh
     * clears it.
     */
    private ArrayList<FindByMemberBean.ResultBean.ProBargainListBean> totalList = new ArrayList<>();
    /**
     * Turns false once a page comes back with fewer than 10 items, and only a pull-to-refresh sets
     * it true again.
     */
    private boolean hasMore = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_exhibitors_list, null);
        // Binding must happen before initData, which uses rvList and srlRefresh directly.
        ButterKnife.bind(this, rootView);
        new BargainPresenter(this);

        return rootView;
    }

    @Override
    public void initData() {
        //下拉刷新
        srlRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // A refresh restarts from scratch: the list is emptied and redrawn so stale rows
            // vanish, then hasMore and the page are reset before the request reads the query.
            totalList.clear();
            receivedBargainProcessedAdapter.notifyDataSetChanged();
            hasMore = true;
            findByMember.setPage("1");
            presenter.loadBargainListData();
        });
        //加载更多
        srlRefresh.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            if (hasMore) {
                // The page is kept as a string on the query, so it is parsed, incremented and
                // written back; for example "2" becomes "3" before the presenter reads it.
                int page = Integer.parseInt(findByMember.getPage()) + 1;
                findByMember.setPage(String.valueOf(page));
                presenter.loadBargainListData();
            } else {
                // With no pages left, the load-more spinner is just closed and no request is sent.
                srlRefresh.finishLoadMore();
            }
        });

        // Both values fall back to empty strings when missing from preferences, and are reused
        // later for the detail URL and the remind request.
        userUuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        String exhibitionUuid = "";
        // This one query instance is shared state: both listeners change its page in place and the
        // presenter reads the same object on every load.
        findByMember = new FindByMember(userUuid, "0", "1", exhibitionUuid, "10", "1");

        presenter.loadBargainListData();

        rvList.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(20));

        receivedBargainProcessedAdapter = new ReceivedBargainProcessedAdapter(R.layout.item_bargain_received_processsed, totalList);
        receivedBargainProcessedAdapter.setEmptyView(R.layout.empty, rvList);
        // Tapping a card opens the product detail page in a web activity, with member uuid, token
        // and product uuid appended as query parameters.
        receivedBargainProcessedAdapter.setOnItemClickListener((adapter, view, position) -> {
            FindByMemberBean.ResultBean.ProBargainListBean proBargainListBean = totalList.get(position);
            String exhibition_product_uuid = proBargainListBean.getExhibition_product_uuid();
            Intent intent = new Intent(getActivity(), ExhibitionOtherWebActivity.class);
            intent.putExtra("url", DjUrl.getProductDetailUrl() + "member_uuid=" + userUuid + "&token=" + token + "&uuid=" + exhibition_product_uuid);
            startActivity(intent);
        });
        // convert registers only tv_buy as a child click target, so this runs when that button is
        // tapped. It posts a RemindPay for the product and member straight through the application
        // model, not through the presenter.
        receivedBargainProcessedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FindByMemberBean.ResultBean.ProBargainListBean item = totalList.get(position);
            String exhibition_product_uuid1 = item.getExhibition_product_uuid();
            RemindPay remindPay = new RemindPay(exhibition_product_uuid1, userUuid);
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.remindPay, remindPay, new IModel.ICallback() {
                @Override
                public void onResult(String result) {
                    // The toast appears for any result string; the content is not inspected.
                    MyToastUtils.showToast("提醒成功");
                }

                @Override
                public void onError() {

                }
            });

        });
        rvList.setAdapter(receivedBargainProcessedAdapter);
    }

    @Override
    public Object getBargainListBean() {
        return findByMember;
    }

    @Override
    public void showBargainListData(FindByMemberBean.ResultBean response) {
        // Both spinners are closed because this single callback serves refresh and load-more
        // alike.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();

        List<FindByMemberBean.ResultBean.ProBargainListBean> proBargainList = response.getProBargainList();
        totalList.addAll(proBargainList);
        receivedBargainProcessedAdapter.notifyDataSetChanged();
        // A short page marks the end. For example, 25 items arrive as 10, 10 and 5, and the third
        // page turns hasMore off. A last page of exactly 10 leaves hasMore true, so one more
        // load-more must return fewer items before paging stops.
        if (proBargainList.size() < 10) {
            hasMore = false;
        }
    }

    @Override
    public Object getBargainRemindBean() {
        return null;
    }

    @Override
    public void showBargainRemindData() {

    }

    @Override
    public Object getAgreedBargainBean() {
        return null;
    }

    @Override
    public void showAgreedBargainData() {

    }

    @Override
    public Object getRefuseBargainBean() {
        return null;
    }

    @Override
    public void showRefuseBargainData() {

    }

    @Override
    public Object getSelleBargainBean() {
        return null;
    }

    @Override
    public void showSelleBargainData() {

    }

    @Override
    public Object getCancelBargainBean() {
        return null;
    }

    @Override
    public void showCancelBargainData() {

    }

    @Override
    public Object getBargainStateBean() {
        return null;
    }

    @Override
    public void showBargainStateData() {

    }

    @Override
    public Object getDeleteBargainBean() {
        return null;
    }

    @Override
    public void showDeleteBargainData() {

    }

    @Override
    public void setPresenter(BargainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorMessage(String string) {

        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // A failed load-more leaves the page advanced, so step it back for the next request.
        int page = Integer.parseInt(findByMember.getPage());
        // The page never drops below 1, so a failed first load or refresh stays at "1". A failed
        // request for page "3" sets it back to "2".
        if (page > 1) {
            findByMember.setPage(String.valueOf(page - 1));
        }
        MyToastUtils.showToast(string);
    }

    @Override
    public void showLoading() {
        // The loading state is shown through the refresh header's own animation.
        srlRefresh.autoRefresh();
    }

    @Override
    public void dismissLoading() {
        srlRefresh.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields first, then detaches the presenter.
        ButterKnife.unbind(this);
        presenter.dettach();
    }

    /**
     * Adapter over totalList that fills one grid card per bargain; convert runs for each bound
     * position.
     */
    class ReceivedBargainProcessedAdapter extends BaseQuickAdapter<FindByMemberBean.ResultBean.ProBargainListBean, BaseViewHolder> {
        ReceivedBargainProcessedAdapter(int layoutResId, ArrayList<FindByMemberBean.ResultBean.ProBargainListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindByMemberBean.ResultBean.ProBargainListBean item) {

            ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
            TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
            TextView tvBuy = (TextView) helper.getView(R.id.tv_buy);
            TextView tvTime = (TextView) helper.getView(R.id.tv_time);

            //is_Remind
            if (item.getBargain_status().equals("1")) {
                tvBuy.setVisibility(View.VISIBLE);
            } else {
                if (item.getBargain_status().equals("0")) {
                    if (item.getStatus().equals("2")) {
                        tvBuy.setVisibility(View.VISIBLE);
                    } else {
                        tvBuy.setVisibility(View.GONE);
                    }
                } else {
                    tvBuy.setVisibility(View.GONE);

                }
            }

            // Image, brand, price, quality and stock all come from this nested product_info.
            FindByMemberBean.ResultBean.ProBargainListBean.ExhibitionProductInfoBean exhibition_product_info = item.getExhibition_product_info();
            FindByMemberBean.ResultBean.ProBargainListBean.ExhibitionProductInfoBean.ProductInfoBean product_info = exhibition_product_info.getProduct_info();
            // 加载图片
            GlideImageLoader.loadImgNona(getActivity(), product_info.getMain_img(), ivIcon);
            String status = item.getStatus();
            // Status picks the label and the time line: "1" is refused, "2" or "3" is agreed with
            // a countdown, and "7" is timed out unpaid. Any other value sets only the close date.
            switch (status) {
                case "1":
                    tvStatus.setText("已拒绝");
                    tvTime.setText(item.getAuto_close_date());
                    break;

                case "2":
                case "3":
                    String bargain_status = item.getBargain_status();
                    if (bargain_status.equals("2")) {
                        tvStatus.setText("同意成交");
                    } else {
                        tvStatus.setText("同意成交");
                    }
                    int datePoor = 0;
                    try {
                        // If this throws, datePoor stays 0 and the row shows a remaining time of 0
                        // minutes.
                        datePoor = TimeUtil.TimeDifference(item.getAuto_close_date(), "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A difference of zero or less is shown as remaining minutes through its
                    // absolute value, so -15 reads as 15 minutes. A positive difference falls back
                    // to the raw close date.
                    if (datePoor <= 0) {
                        tvTime.setText("剩余时间：" + Math.abs(datePoor) + "分钟");
                    } else {
                        tvTime.setText(item.getAuto_close_date());
                    }
                    break;

                case "7":
                    tvStatus.setText("超时未支付");
                    tvTime.setText(item.getAuto_close_date());
                    break;

                default:
                    tvTime.setText(item.getAuto_close_date());
                    break;
            }

            // setGone takes a visible flag here. The sold-out tag shows only when both storage and
            // locked storage are zero or less, and the floor price shows only when accept_price is
            // not null. Registering tv_buy makes it the child click target handled in initData.
            helper.setGone(R.id.tv_sell_out, product_info.getStorage() <= 0 && product_info.getLocked_storage() <= 0)
                    .setText(R.id.tv_brand_name, product_info.getBrand_info().getBrand_name())
                    .setText(R.id.tv_goods_name, product_info.getProduct_name())
                    .setText(R.id.tv_price, "￥" + product_info.getPrice())
                    .setText(R.id.tv_quality, product_info.getQuality_info().getName())
                    .setText(R.id.tv_intention_price, "期望价格：￥" + item.getBargain_price())
                    .setText(R.id.tv_floor_price, "接受底价：￥" + item.getAccept_price())
                    .setGone(R.id.tv_floor_price, item.getAccept_price() == null ? false : true)
                    .addOnClickListener(R.id.tv_buy);
        }
    }
}
