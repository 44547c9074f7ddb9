/*
 * Shows the member's sent bargains as a paged, two-column, pull-to-refresh list, where each row
 * can be cancelled or opened. The refresh and load-more listeners set the page held in
 * findByMember, which getBargainListBean returns, and then call loadBargainListData. The results
 * arrive in showBargainListData or showErrorMessage. totalList is shared by the listeners, the
 * adapter and the click handlers, so click positions index into it directly. Cancelling follows
 * the same pattern: the dialog stores a CancelBargain that getCancelBargainBean returns, and
 * showCancelBargainData refreshes the list.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.exhibition.bean.CancelBargain;
import evtabex.luqin.com.duojin.exhibition.bean.FindByMember;
import evtabex.luqin.com.duojin.exhibition.bean.FindByMemberBean;
import evtabex.luqin.com.duojin.exhibition.contract.BargainContract;
import evtabex.luqin.com.duojin.exhibition.presenter.BargainPresenter;
import evtabex.luqin.com.duojin.fragment.BaseFragment;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.utils.TimeUtil;

public class ExhibitionSendBargainIngFragment extends BaseFragment implements BargainContract.View {


    RecyclerView rvList;
    SmartRefreshLayout srlRefresh;
    /**
     * Rows of every page loaded so far. The adapter wraps this same list, so it is changed in
     * place and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<FindByMemberBean.ResultBean.ProBargainListBean> totalList = new ArrayList<>();
    private SendBargainIngAdapter sendBargainIngAdapter;
    private String userUuid;
    private FindByMember findByMember;
    private BargainContract.Presenter presenter;
    /**
     * hasMore turns false once a page returns fewer than 10 rows, and each refresh resets it to
     * true. loadingMore marks a load-more request in flight so that a failure can undo its page
     * step.
     */
    private boolean hasMore = true;
    private String token;
    private FindByMemberBean.ResultBean.BargainNumInfoBean bargainNumInfo;
    private CancelBargain cancelBargain;
    private boolean loadingMore;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_exhibitors_list, null);
        ButterKnife.bind(this, view);
        // The presenter is not kept here; the field is filled only when setPresenter is called.
        new BargainPresenter(this);
        return view;
    }

    @Override
    public void initData() {

        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Clearing before the request makes a refresh replace rows rather than append them.
            // The null check covers the first refresh, which is started before the adapter is
            // built further down.
            totalList.clear();
            if (sendBargainIngAdapter != null) {
                sendBargainIngAdapter.notifyDataSetChanged();
            }
            loadingMore = false;
            hasMore = true;
            findByMember.setPage("1");
            presenter.loadBargainListData();
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Pages are kept as strings, so each step parses and rewrites them: page "2" becomes
            // "3" before the request. Once hasMore is false, the footer is closed and no request
            // is sent.
            if (hasMore) {
                int i = Integer.parseInt(findByMember.getPage());
                findByMember.setPage(String.valueOf(i + 1));
                loadingMore = true;
                presenter.loadBargainListData();
            } else {
                srlRefresh.finishLoadMore();
            }
        });

        userUuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        findByMember = new FindByMember(userUuid, "1", "", "0", "10", "1");
        // The first page comes through the refresh listener, as showLoading's autoRefresh would
        // call it again.
        srlRefresh.autoRefresh();

        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(20));
        sendBargainIngAdapter = new SendBargainIngAdapter(R.layout.item_bargain_send_ing, totalList);
        sendBargainIngAdapter.setEmptyView(R.layout.send_bargain_empty, rvList);
        sendBargainIngAdapter.setOnItemClickListener((adapter, view, position) -> {
            FindByMemberBean.ResultBean.ProBargainListBean listBean = totalList.get(position);
            Intent intent = new Intent(getActivity(), ExhibitionOtherWebActivity.class);
            // The detail page gets the member uuid, the token and the product uuid as query
            // parameters appended to the base URL.
            intent.putExtra("url", DjUrl.getProductDetailUrl() + "member_uuid=" + userUuid +
                    "&token=" + token + "&uuid=" + listBean.getExhibition_product_uuid());
            startActivity(intent);

        });
        sendBargainIngAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FindByMemberBean.ResultBean.ProBargainListBean listBean = totalList.get(position);
            // Status "0" is the state that convert labels as cancel; any other status opens the
            // order page instead. The dialog text reads bargainNumInfo from the latest list
            // response.
            if (listBean.getStatus().equals("0")) {
                new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                        .title("提示")
                        .content("您今日还剩" + bargainNumInfo.getCanCancelNum() + "次取消砍价机会，您是否确定取消本次砍价？")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            // cancelBargain is set before loadCancelBargainData because
                            // getCancelBargainBean returns this field.
                            cancelBargain = new CancelBargain(listBean.getUuid(), userUuid);
                            presenter.loadCancelBargainData();
                        })
                        .negativeText(CommonUtils.getString(R.string.cancel))
                        .show();
            } else {
                Intent intent = new Intent(getActivity(), ExhibitionOtherWebActivity.class);
                intent.putExtra("url", DjUrl.getOrderInfoUrl() + "member_uuid=" + userUuid +
                        "&token=" + token + "&uuid=" + totalList.get(position).getExhibition_product_uuid());
                startActivity(intent);
            }

        });
        rvList.setAdapter(sendBargainIngAdapter);
    }

    /**
     * Only the list and cancel getters return a request, because this fragment calls no other
     * presenter loads; the rest return null.
     */
    @Override
    public Object getAgreedBargainBean() {
        return null;
    }

    @Override
    public Object getBargainListBean() {
        return this.findByMember;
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
        return this.cancelBargain;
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

    @Override
    public void showAgreedBargainData() {

    }

    @Override
    public void showBargainListData(FindByMemberBean.ResultBean ts) {

        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();

        loadingMore = false;
        bargainNumInfo = ts.getBargainNumInfo();
        List<FindByMemberBean.ResultBean.ProBargainListBean> proBargainList = ts.getProBargainList();
        // Rows are appended to totalList, which a refresh has already cleared, so page 1 starts
        // from an empty list.
        totalList.addAll(proBargainList);
        sendBargainIngAdapter.notifyDataSetChanged();
        // A short page ends paging. For example, 7 rows on page 3 set hasMore to false, so the
        // next load-more only closes the footer.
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
        MyToastUtils.showToast("取消砍价成功");
        // After a cancel, the refresh listener restarts the list from page 1, so the cancelled
        // row and the remaining-cancel count come back fresh.
        srlRefresh.autoRefresh();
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
        this.presenter = presenter;
    }

    @Override
    public void showErrorMessage(String message) {
        // Only a failed load-more undoes its step. If the page was raised from "3" to "4", it
        // returns to "3" so the next attempt asks for "4" again. A failed refresh leaves the page
        // at "1".
        if (loadingMore) {
            loadingMore = false;
            int i = Integer.parseInt(findByMember.getPage());
            findByMember.setPage(String.valueOf(i - 1));
        }
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        MyToastUtils.showToast(message);
    }

    @Override
    public void showLoading() {
        // Loading is shown by starting a refresh, so each showLoading restarts the list from page
        // 1.
        srlRefresh.autoRefresh();
    }

    @Override
    public void dismissLoading() {
        // Only the refresh indicator is closed here; showBargainListData and showErrorMessage also
        // close the load-more footer.
        srlRefresh.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached when the views are unbound, since every show callback writes
        // to those views.
        ButterKnife.unbind(this);
        presenter.dettach();
    }

    /**
     * Binds one bargain row: the product image and details, the remaining time, and a button whose
     * text depends on status. addOnClickListener sends that button's clicks to the item-child
     * listener set in initData.
     */
    class SendBargainIngAdapter extends BaseQuickAdapter<FindByMemberBean.ResultBean.ProBargainListBean, BaseViewHolder> {

        SendBargainIngAdapter(int layoutResId, ArrayList<FindByMemberBean.ResultBean.ProBargainListBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindByMemberBean.ResultBean.ProBargainListBean item) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            TextView tvTime = helper.getView(R.id.tv_time);

            FindByMemberBean.ResultBean.ProBargainListBean.ExhibitionProductInfoBean.ProductInfoBean product_info
                    = item.getExhibition_product_info().getProduct_info();
            GlideImageLoader.loadImgNona(getActivity(), product_info.getMain_img(), ivIcon);

            // If reading the close date throws, the difference stays 0 and the row shows 0
            // minutes.
            int timeDifference = 0;
            try {
                timeDifference = TimeUtil.TimeDifference(item.getAuto_close_date(), "yyyy-MM-dd HH:mm:ss");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A zero or negative difference is shown as its absolute value with a minutes label; a
            // positive one clears the label.
            if (timeDifference <= 0) {
                tvTime.setText("剩余时间：" + Math.abs(timeDifference) + "分钟");
            } else {
                tvTime.setText("");
            }
            // The sold-out label's visibility depends on both storage and locked storage being 0.
            // The counter-offer line's visibility depends on accept price being non-null.
            helper.setGone(R.id.tv_sell_out, (product_info.getStorage() == 0) && (product_info.getLocked_storage() == 0))
                    .setText(R.id.tv_brand_name, product_info.getBrand_info().getBrand_name())
                    .setText(R.id.tv_goods_name, product_info.getProduct_name())
                    .setText(R.id.tv_price, "￥" + product_info.getPrice())
                    .setText(R.id.tv_goods_quality, product_info.getQuality_info().getName())
                    .setText(R.id.tv_intention_price, "期望价格：￥" + item.getBargain_price())
                    .setText(R.id.tv_floor_price, "商家还价：￥" + item.getAccept_price())
                    .setGone(R.id.tv_floor_price, item.getAccept_price() != null)//有还价
                    .setText(R.id.tv_cancel_or_buy, item.getStatus().equals("0") ? "取消砍价" : "立即购买")
                    .addOnClickListener(R.id.tv_cancel_or_buy);
        }
    }
}
