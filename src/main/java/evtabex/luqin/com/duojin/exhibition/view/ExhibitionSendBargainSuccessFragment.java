/*
 * Shows the member's bargain entries as a paged two-column grid and lets the user refresh it, load
 * the next page and open an entry's web page. initData wires the listeners, builds the shared
 * findByMember request whose page both listeners rewrite, and asks the presenter to load. Replies
 * come back through showBargainListData, which appends to totalList, or through showErrorMessage,
 * which rolls the page back. totalList is the list given to the adapter, so each change to it is
 * followed by notifyDataSetChanged. hasMore stops further page requests once a short page has
 * arrived.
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

import java.text.ParseException;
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
import evtabex.luqin.com.duojin.utils.TimeUtil;

public class ExhibitionSendBargainSuccessFragment extends BaseFragment implements BargainContract.View {


    /**
     * Assigned by the view binder in initView and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    RecyclerView rvList;
    SmartRefreshLayout srlRefresh;
    private SendBargainSuccessAdapter sendBargainSuccessAdapter;
    private BargainContract.Presenter presenter;
    private FindByMember findByMember;
    private String userUuid;

    /**
     * Backing list passed to the adapter; entries from every loaded page pile up here in request
     * order, and a refresh empties it.
     */
    private ArrayList<FindByMemberBean.ResultBean.ProBargainListBean> totalList = new ArrayList<>();
    /**
     * Turns false once a reply holds fewer than 10 items; only a refresh sets it back to true.
     */
    private boolean hasMore = true;
    private String token;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup rootView) {
        View view = inflater.inflate(R.layout.fragment_exhibitors_list, null);
        ButterKnife.bind(this, view);
        // The presenter field is only assigned in setPresenter, and initData calls presenter right
        // away.
        new BargainPresenter(this);
        return view;
    }

    @Override
    public void initData() {

        // Pull-to-refresh empties the grid first, so it stays empty until the page 1 reply
        // arrives, and paging restarts from page 1.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            //刷新请求服务端最新数据
            totalList.clear();
            sendBargainSuccessAdapter.notifyDataSetChanged();
            hasMore = true;
            findByMember.setPage("1");
            //请求参数改为第一页
            presenter.loadBargainListData();
        });

        // Example: with page "2" and hasMore true, the page becomes "3" and one more load runs;
        // with hasMore false the footer is closed at once and no request is made.
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            //请求参数加1
            if (hasMore) {
                int pageInt = Integer.parseInt(findByMember.getPage());
                pageInt++;
                findByMember.setPage(String.valueOf(pageInt));
                presenter.loadBargainListData();
            } else {
                srlRefresh.finishLoadMore();
            }
        });

        //获取用户id
        userUuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // Both listeners parse and rewrite the page through getPage and setPage, so it must always
        // hold a decimal integer string.
        findByMember = new FindByMember(userUuid, "1", "", "1", "10", "1");
        presenter.loadBargainListData();
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(20));
        sendBargainSuccessAdapter = new SendBargainSuccessAdapter(R.layout.item_bargain_send_success, totalList);
        // The empty layout shows while totalList has no items, including right after a refresh
        // clears it.
        sendBargainSuccessAdapter.setEmptyView(R.layout.send_bargain_empty, rvList);
        // Opens ExhibitionOtherWebActivity on the product detail base URL, with member_uuid, token
        // and the tapped entry's product uuid added as query parameters.
        sendBargainSuccessAdapter.setOnItemClickListener((adapter, view, position) ->{
            FindByMemberBean.ResultBean.ProBargainListBean proBargainListBean = totalList.get(position);
            Intent intent1 = new Intent(getActivity(), ExhibitionOtherWebActivity.class);
            intent1.putExtra("url", DjUrl.getProductDetailUrl() + "member_uuid=" + userUuid
                    + "&token=" + token +"&uuid=" +proBargainListBean.getExhibition_product_uuid());
            startActivity(intent1);
        });
        // Child clicks come only from the view registered with addOnClickListener in convert; they
        // open the same URL in ExhibitionAppPayWebActivity.
        sendBargainSuccessAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent1 = new Intent(getActivity(), ExhibitionAppPayWebActivity.class);
            intent1.putExtra("url", DjUrl.getProductDetailUrl() + "member_uuid=" + userUuid
                    + "&token=" + token +"&uuid=" +totalList.get(position).getExhibition_product_uuid());
            startActivity(intent1);
        });
        rvList.setAdapter(sendBargainSuccessAdapter);
    }

    @Override
    public Object getAgreedBargainBean() {
        return null;
    }

    /**
     * Returns the same findByMember object that the listeners modify, so the page set before a
     * load call is the one this getter hands out; the other request getters return null.
     */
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
     * This and the other show callbacks, except showBargainListData, are left empty because this
     * class only ever issues list loads.
     */
    @Override
    public void showAgreedBargainData() {

    }

    @Override
    public void showBargainListData(FindByMemberBean.ResultBean resultBean) {
        //获取列表结果数据集
        srlRefresh.finishRefresh();
        // This callback answers the first load, refreshes and load-more requests alike, so both
        // the refresh header and the load-more footer are closed.
        srlRefresh.finishLoadMore();
        List<FindByMemberBean.ResultBean.ProBargainListBean> proBargainList = resultBean.getProBargainList();
        totalList.addAll(proBargainList);
        sendBargainSuccessAdapter.notifyDataSetChanged();

        // A reply with fewer than 10 items is treated as the last page; if the final page holds
        // exactly 10, hasMore stays true and one more request is needed to find the end.
        if (proBargainList.size() < 10) {
            //数据已经全部加载完毕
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
        this.presenter = presenter;
    }

    @Override
    public void showErrorMessage(String msg) {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // A failed load-more puts the page number back so that the same page is requested again.
        int pageInt = Integer.parseInt(findByMember.getPage());
        // Example: a failed request for page "3" leaves the page at "2", so the next load-more
        // asks for "3" again; a failed page "1" load stays at "1".
        if (pageInt > 1) {
            findByMember.setPage(String.valueOf(pageInt - 1));
        }
        MyToastUtils.showToast(msg);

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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, rvList and srlRefresh are null, so no view-touching method here may run
        // for a reply that arrives later.
        ButterKnife.unbind(this);
        presenter.dettach();

    }


    /**
     * Adapter over totalList that fills one grid cell per bargain entry from the entry's nested
     * product info.
     */
    class SendBargainSuccessAdapter extends BaseQuickAdapter<FindByMemberBean.ResultBean.ProBargainListBean, BaseViewHolder> {

        SendBargainSuccessAdapter(int layoutResId, ArrayList<FindByMemberBean.ResultBean.ProBargainListBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindByMemberBean.ResultBean.ProBargainListBean item) {
            ImageView imageView = helper.getView(R.id.iv_icon);
            FindByMemberBean.ResultBean.ProBargainListBean.ExhibitionProductInfoBean exhibition_product_info = item.getExhibition_product_info();
            FindByMemberBean.ResultBean.ProBargainListBean.ExhibitionProductInfoBean.ProductInfoBean product_info = exhibition_product_info.getProduct_info();

            GlideImageLoader.loadImgNona(getActivity(), product_info.getMain_img(), imageView);
            // subTime stays 0 when the close date cannot be parsed, so the cell then reads 0
            // minutes; otherwise its absolute value is shown, so a negative difference also
            // displays as a positive count.
            int subTime = 0;
            try {
                subTime = TimeUtil.TimeDifference(item.getAuto_close_date(), "yyyy-MM-dd HH:mm:ss");

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // setGone takes a visible flag here, so the sold-out label shows only when both
            // storage and locked storage are zero or below. tv_buy is registered for child clicks,
            // which reach the listener set in initData.
            helper.setText(R.id.tv_time, "剩余时间：" + Math.abs(subTime) + "分钟")
                    .setGone(R.id.tv_sell_out, product_info.getStorage() <= 0 && product_info.getLocked_storage() <= 0)
                    .setText(R.id.tv_brand_name, product_info.getBrand_info().getBrand_name())
                    .setText(R.id.tv_goods_name, product_info.getProduct_name())
                    .setText(R.id.tv_price, "￥"+ product_info.getPrice())
                    .setText(R.id.tv_category_name, product_info.getQuality_info().getName())
                    .setText(R.id.tv_intention_price, "期望价格：￥" + item.getBargain_price())
                    .addOnClickListener(R.id.tv_buy)
            ;

        }
    }
}
