/*
 * Shows the stored user's bargain products in a paged two-column grid, fetched through a
 * BargainPresenter. initData builds a FindByMember query, and the presenter reads it back through
 * getBargainListBean. Each page then arrives in showBargainListData, which appends it to
 * totalList, the same list the adapter renders. Pull-to-refresh clears the list and resets the
 * page to "1", load-more moves the page up by one, and showErrorMessage moves it back after a
 * failure. A tapped item opens its product page in ExhibitionOtherWebActivity.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.exhibition.bean.FindByMember;
import evtabex.luqin.com.duojin.exhibition.bean.FindByMemberBean;
import evtabex.luqin.com.duojin.exhibition.contract.BargainContract;
import evtabex.luqin.com.duojin.exhibition.presenter.BargainPresenter;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

/**
 * 砍价商品
 */

public class ExhibitionReceivedBargainCloseFragment extends BaseFragment implements BargainContract.View {
    /**
     * Set by the generated ViewBinder in initView and nulled in onDestroy.
     */
    RecyclerView rvList;
    SmartRefreshLayout srlRefresh;
    /**
     * Assigned only through setPresenter; initData calls it right away, so it has to be set before
     * then.
     */
    private BargainContract.Presenter mPresenter;
    private String token;
    private String userUuid;
    /**
     * The request state shared with the presenter through getBargainListBean. Its page is a string
     * that refresh, load-more and showErrorMessage all change in place.
     */
    private FindByMember findByMember;
    /**
     * The adapter is given this same list instance, so changing it and calling
     * notifyDataSetChanged is enough to update the grid.
     */
    private ArrayList<FindByMemberBean.ResultBean.ProBargainListBean> totalList = new ArrayList<>();
    private ReceivedBargainCloseAdapter receivedBargainCloseAdapter;
    /**
     * Becomes false once a page returns fewer than 10 items. After that, load-more just ends the
     * spinner until a refresh sets it back to true.
     */
    private boolean hasMore = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root view gets no layout params from the
        // container.
        View view = inflater.inflate(R.layout.fragment_exhibitors_list, null);
        ButterKnife.bind(this, view);
        new BargainPresenter(this);
        return view;
    }

    @Override
    public void initData() {
        // Clearing the list and setting the page back to "1" before the request means the
        // presenter reads page 1 and the new results replace the old ones instead of adding to
        // them.
        srlRefresh.setOnRefreshListener((refreshLayout) -> {
            totalList.clear();
            receivedBargainCloseAdapter.notifyDataSetChanged();
            hasMore = true;
            findByMember.setPage("1");
            mPresenter.loadBargainListData();
        });
        // For example, page "2" becomes "3" before the request. Once hasMore is false, the spinner
        // is stopped and no request is made.
        srlRefresh.setOnLoadMoreListener(refreshlayout -> {
            if (hasMore) {
                int i = Integer.parseInt(findByMember.getPage());
                findByMember.setPage(String.valueOf(i + 1));
                mPresenter.loadBargainListData();
            } else {
                srlRefresh.finishLoadMore();
            }
        });
        userUuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // The page starts at "1", and the "10" passed here matches the count of 10 that
        // showBargainListData uses to decide whether more pages exist.
        findByMember = new FindByMember(userUuid, "0", "2", "", "10", "1");
        mPresenter.loadBargainListData();
        // Two columns, with spacing made by ItemDecorationUtil from the value 20.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(20));
        receivedBargainCloseAdapter = new ReceivedBargainCloseAdapter(R.layout.item_bargain_received_close, totalList);
        // The empty layout shows while totalList has no items, for example after a refresh clears
        // it and before results arrive.
        receivedBargainCloseAdapter.setEmptyView(R.layout.empty, rvList);
        receivedBargainCloseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes totalList directly, which works because the adapter shows that same
            // list.
            FindByMemberBean.ResultBean.ProBargainListBean proBargainListBean = totalList.get(position);
            Intent intent = new Intent(getActivity(), ExhibitionOtherWebActivity.class);
            // The detail URL is built by appending member_uuid, token and the product uuid as
            // query parameters to DjUrl.getProductDetailUrl().
            intent.putExtra("url", DjUrl.getProductDetailUrl() + "member_uuid=" + userUuid + "&token=" + token + "&uuid=" + proBargainListBean.getExhibition_product_uuid());
            startActivity(intent);
        });
        rvList.setAdapter(receivedBargainCloseAdapter);
    }

    /**
     * This screen only lists bargains, so getBargainListBean is the only getter that returns a
     * request object; the others return null.
     */
    @Override
    public Object getAgreedBargainBean() {
        return null;
    }

    @Override
    public Object getBargainListBean() {
        return findByMember;
    }

    @Override
    public Object getBargainRemindBean() {
        return null;
    }

    @Override
    public Object getBargainStateBean() {
        return null;
    }

    @Override
    public Object getCancelBargainBean() {
        return null;
    }

    @Override
    public Object getDeleteBargainBean() {
        return null;
    }

    @Override
    public Object getRefuseBargainBean() {
        return null;
    }

    @Override
    public Object getSelleBargainBean() {
        return null;
    }

    /**
     * This list screen does not use this presenter callback or the other empty show callbacks
     * below.
     */
    @Override
    public void showAgreedBargainData() {

    }

    /**
     * Stops both spinners and appends the page. A page of 7 items sets hasMore to false, so later
     * load-more only stops the spinner. A full page of 10 keeps it true, so one more request is
     * made even if it comes back empty.
     */
    @Override
    public void showBargainListData(FindByMemberBean.ResultBean resultBean) {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        List<FindByMemberBean.ResultBean.ProBargainListBean> proBargainList = resultBean.getProBargainList();
        totalList.addAll(proBargainList);
        receivedBargainCloseAdapter.notifyDataSetChanged();
        if (proBargainList.size() < 10) {
            hasMore = false;
        }
    }

    @Override
    public void showBargainRemindData() {

    }

    @Override
    public void showBargainStateData() {

    }

    @Override
    public void showCancelBargainData() {

    }

    @Override
    public void showDeleteBargainData() {

    }

    @Override
    public void showRefuseBargainData() {

    }

    @Override
    public void showSelleBargainData() {

    }

    @Override
    public void setPresenter(BargainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Undoes the page step of a failed load-more. For example, if page 3 fails the page goes back
     * to 2, so the next load-more asks for 3 again. Page 1 is never lowered.
     */
    @Override
    public void showErrorMessage(String msg) {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        int page = Integer.parseInt(findByMember.getPage());
        if (page > 1) {
            findByMember.setPage(String.valueOf(page - 1));
        }
        MyToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        // Loading is shown with the refresh header instead of a separate dialog.
        srlRefresh.autoRefresh();
    }

    @Override
    public void dismissLoading() {
        // Only the refresh spinner is stopped here; a load-more spinner is stopped in
        // showBargainListData or showErrorMessage.
        srlRefresh.finishRefresh();

    }

    @Override
    public void onDestroy() {
        // Unbinds the views, then calls dettach on the presenter so that it releases this
        // fragment.
        super.onDestroy();
        ButterKnife.unbind(this);
        mPresenter.dettach();
    }

    /**
     * Renders each ProBargainListBean into item_bargain_received_close, reading the product
     * through the nested exhibition and product info beans.
     */
    class ReceivedBargainCloseAdapter extends BaseQuickAdapter<FindByMemberBean.ResultBean.ProBargainListBean, BaseViewHolder> {

        public ReceivedBargainCloseAdapter(int layoutResId, ArrayList<FindByMemberBean.ResultBean.ProBargainListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FindByMemberBean.ResultBean.ProBargainListBean item) {
            ImageView ivIcon = holder.getView(R.id.iv_icon);
            FindByMemberBean.ResultBean.ProBargainListBean.ExhibitionProductInfoBean exhibition_product_info = item.getExhibition_product_info();
            FindByMemberBean.ResultBean.ProBargainListBean.ExhibitionProductInfoBean.ProductInfoBean product_info = exhibition_product_info.getProduct_info();
            GlideImageLoader.loadImgNona(getActivity(), product_info.getMain_img(), ivIcon);
            // The sold-out label shows only when both storage and locked storage are 0. The
            // intention price is the bargain price, and the plain price is the product's own.
            holder.setText(R.id.tv_time, item.getAuto_close_date())
                    .setGone(R.id.tv_sell_out, product_info.getStorage() == 0 && product_info.getLocked_storage() == 0)
                    .setText(R.id.tv_brand_name, product_info.getBrand_info().getBrand_name())
                    .setText(R.id.tv_goods_name, product_info.getProduct_name())
                    .setText(R.id.tv_goods_q_g_category, product_info.getQuality_info().getName())
                    .setText(R.id.tv_price, "￥" + product_info.getPrice())
                    .setText(R.id.tv_intention_price, "期望价格：￥" + item.getBargain_price());
        }
    }
}
