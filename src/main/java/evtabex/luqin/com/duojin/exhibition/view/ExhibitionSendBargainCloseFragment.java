/*
 * Lists the member's closed sent bargains in a two-column paged grid with pull-to-refresh,
 * load-more and a delete button on each card. initData builds the FindByMember query and the
 * adapter. The presenter pulls the query through getBargainListBean and pushes each page to
 * showBargainListData, which appends it to totalList, the adapter's backing list. A delete goes
 * through a confirmation dialog that stores a DelBargain for getDeleteBargainBean, and a
 * successful delete triggers a full refresh. Paging uses the query's page string, hasMore and
 * loadingMore; loadingMore tells the error handler whether to roll the page back.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.exhibition.bean.DelBargain;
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

public class ExhibitionSendBargainCloseFragment extends BaseFragment implements BargainContract.View {

    RecyclerView rvList;
    private SendBargainCloseAdapter sendBargainCloseAdapter;
    SmartRefreshLayout srlRefresh;
    private BargainContract.Presenter presenter;
    private boolean hasMore = true;
    private String userUuid;
    private String token;
    private FindByMember findByMember;
    private ArrayList<FindByMemberBean.ResultBean.ProBargainListBean> totalList = new ArrayList<>();
    /**
     * True only while a load-more request is outstanding, so showErrorMessage can tell a failed
     * load-more from a failed refresh.
     */
    private boolean loadingMore;
    /**
     * Set just before loadDeleteBargainData so the presenter can read the chosen bargain through
     * getDeleteBargainBean.
     */
    private DelBargain delBargain;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_exhibitors_list, null);
        ButterKnife.bind(this, rootView);
        new BargainPresenter(this);

        return rootView;
    }



    @Override
    public void initData() {
        //下拉刷新
        srlRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // A refresh empties the list, clears loadingMore, restores hasMore and restarts at
            // page "1" before the presenter reads the query.
            totalList.clear();
            sendBargainCloseAdapter.notifyDataSetChanged();
            loadingMore = false;
            hasMore = true;
            findByMember.setPage("1");
            presenter.loadBargainListData();
        });
        //加载更多
        srlRefresh.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            if (hasMore) {
                // The page is advanced first and then loadingMore is set, so an error knows there
                // is a step to undo; for example "1" becomes "2".
                int page = Integer.parseInt(findByMember.getPage()) + 1;
                findByMember.setPage(String.valueOf(page));
                loadingMore = true;
                presenter.loadBargainListData();
            } else {
                srlRefresh.finishLoadMore();
            }
        });

        userUuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // Both listeners change the page of this same instance in place, and the presenter reads
        // it on every load.
        findByMember = new FindByMember(userUuid, "1", "", "2", "10", "1");

        presenter.loadBargainListData();

        rvList.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(20));

        sendBargainCloseAdapter = new SendBargainCloseAdapter(R.layout.item_bargain_send_close, totalList);
        // When the list is empty, the send_bargain_empty layout shows instead of the cards.
        sendBargainCloseAdapter.setEmptyView(R.layout.send_bargain_empty, rvList);
        sendBargainCloseAdapter.setOnItemClickListener((adapter, view, position) -> {
            FindByMemberBean.ResultBean.ProBargainListBean proBargainListBean = totalList.get(position);
            String exhibition_product_uuid = proBargainListBean.getExhibition_product_uuid();
            Intent intent = new Intent(getActivity(), ExhibitionOtherWebActivity.class);
            intent.putExtra("url", DjUrl.getProductDetailUrl() + "member_uuid=" + userUuid + "&token=" + token + "&uuid=" + exhibition_product_uuid);
            startActivity(intent);
        });
        // convert registers only tv_delete as a child target, so this handles the delete button.
        // Nothing is sent unless the dialog's positive button is pressed.
        sendBargainCloseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            new MaterialDialog.Builder(getActivity())
                    .title("提示")
                    .content("确认删除?")
                    .positiveText("确认")
                    .onPositive((dialog, which) -> {
                        // The position was captured at tap time, and the item is looked up in
                        // totalList only when the user confirms.
                        FindByMemberBean.ResultBean.ProBargainListBean item = totalList.get(position);
                        delBargain = new DelBargain(item.getUuid(), userUuid);
                        presenter.loadDeleteBargainData();
                    })
                    .negativeText("取消")
                    .show();
        });

        rvList.setAdapter(sendBargainCloseAdapter);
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
    public void showBargainListData(FindByMemberBean.ResultBean response) {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();

        // Clearing the flag here means a later error counts as a refresh failure and leaves the
        // page alone.
        loadingMore = false;
        List<FindByMemberBean.ResultBean.ProBargainListBean> proBargainList = response.getProBargainList();
        totalList.addAll(proBargainList);
        sendBargainCloseAdapter.notifyDataSetChanged();
        // Fewer than 10 items marks the last page; for example 12 items arrive as 10 then 2, and
        // the 2-item page turns hasMore off.
        if (proBargainList.size() < 10) {
            hasMore = false;
        }
    }

    @Override
    public Object getDeleteBargainBean() {
        return delBargain;
    }

    @Override
    public void showDeleteBargainData() {
        MyToastUtils.showToast("删除订单成功");
        // autoRefresh runs the refresh listener, which reloads from page 1, so the deleted card
        // disappears and paging restarts.
        srlRefresh.autoRefresh();
    }

    @Override
    public void setPresenter(BargainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorMessage(String string) {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // Only a failed load-more rolls back: page "3" returns to "2", while a failed refresh
        // keeps "1".
        if (loadingMore) {
            loadingMore = false;
            findByMember.setPage(String.valueOf(Integer.parseInt(findByMember.getPage()) - 1));
        }
        MyToastUtils.showToast(string);
    }

    @Override
    public void showLoading() {
        srlRefresh.autoRefresh();
    }

    @Override
    public void dismissLoading() {
        srlRefresh.finishRefresh();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens when the view is destroyed, then the presenter is detached.
        ButterKnife.unbind(this);
        presenter.dettach();
    }

    /**
     * Adapter over totalList that fills each closed-bargain card; tv_delete is its only child
     * click target.
     */
    class SendBargainCloseAdapter extends BaseQuickAdapter<FindByMemberBean.ResultBean.ProBargainListBean, BaseViewHolder> {
        SendBargainCloseAdapter(int layoutResId, ArrayList<FindByMemberBean.ResultBean.ProBargainListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindByMemberBean.ResultBean.ProBargainListBean item) {
            ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
            TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
            FindByMemberBean.ResultBean.ProBargainListBean.ExhibitionProductInfoBean exhibition_product_info = item.getExhibition_product_info();
            FindByMemberBean.ResultBean.ProBargainListBean.ExhibitionProductInfoBean.ProductInfoBean product_info = exhibition_product_info.getProduct_info();
            GlideImageLoader.loadImgNona(getActivity(), product_info.getMain_img(), ivIcon);

            String type = item.getStatus();
            // Status maps to a label: "1" is seller refused, "2" and "3" are paid, "4" is declined
            // the seller's counter, "7" is timed out unpaid, and "8" is seller did not respond.
            // Anything else, including null (TextUtils.equals accepts it), gets the closed label.
            if (TextUtils.equals(type, "1")) {
                tvStatus.setText("商家拒绝还价");
            } else if (TextUtils.equals(type, "2")) {
                tvStatus.setText("支付成功");
            } else if (TextUtils.equals(type, "3")) {
                tvStatus.setText("支付成功");
            } else if (TextUtils.equals(type, "4")) {
                tvStatus.setText("不接受商家还价");
            } else if (TextUtils.equals(type, "7")) {
                tvStatus.setText("超时未支付");
            } else if (TextUtils.equals(type, "8")) {
                tvStatus.setText("商家未响应");
            } else {
                tvStatus.setText("已关闭");
            }

            // A non-null accept_price overrides the label chosen above, so status "2" with an
            // accept price reads as a declined counter-offer.
            if (item.getAccept_price() != null) {
                tvStatus.setText("不接受商家还价");
            }


            // setGone shows tv_counter only when accept_price is not null, and shows the sold-out
            // tag only when both stock counts are zero or less.
            helper.setText(R.id.tv_time, item.getAuto_close_date())
                    .setGone(R.id.tv_sell_out, product_info.getStorage() <= 0 && product_info.getLocked_storage() <= 0)
                    .setText(R.id.tv_brand_name, product_info.getBrand_info().getBrand_name())
                    .setGone(R.id.tv_counter, item.getAccept_price() == null ? false : true)
                    .setText(R.id.tv_counter, "商家还价：￥" + item.getAccept_price())
                    .setText(R.id.tv_goods_name, product_info.getProduct_name())
                    .setText(R.id.tv_price, "￥" + product_info.getPrice())
                    .setText(R.id.tv_quality, product_info.getQuality_info().getName())
                    .setText(R.id.tv_intention_price, "期望价格：￥" + item.getBargain_price())
                    .addOnClickListener(R.id.tv_delete);
        }
    }


}
