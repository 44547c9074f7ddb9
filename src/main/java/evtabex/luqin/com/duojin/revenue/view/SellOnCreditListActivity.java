/*
 * Shows a paged list of credit-sale bills for the merchant, titled by the "type" extra. initData
 * builds a request object that the presenter reads through getSellOnCreditListBean, and each
 * response comes back through showSellOnCreditListData. The load-more and up-fetch listeners
 * change the page held in that same object and ask the presenter to load again, so the page value
 * decides whether a response replaces or extends the list. initData uses the presenter field,
 * which is assigned only in setPresenter, so that call must have happened by then. Tapping a row
 * opens the detail screen for that bill with the same type.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.revenue.bean.GetCreditCountBean;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditDetailBean;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditListBean;
import evtabex.luqin.com.duojin.revenue.contract.SellOnCreditContract;
import evtabex.luqin.com.duojin.revenue.presenter.SellOnCreditPresenter;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

/**
 * 赊销账单列表
 */
public class SellOnCreditListActivity extends BaseActivity implements SellOnCreditContract.View {

    /**
     * Package-private so the view binder can assign them in bind; it sets them back to null in
     * unbind.
     */
    TextView tvTitle;
    RecyclerView rvList;

    /**
     * One request object is kept for the whole screen, and the listeners change its page in place,
     * so each new load uses the latest page.
     */
    private SellOnCreditList sellOnCreditList;
    private SellOnCreditContract.Presenter presenter;
    /**
     * "0" selects the 代收 display and "1" the 已收 display; with any other value the title shows 已收本金
     * and the adapter applies neither colour branch.
     */
    private String type;

    @Override
    public void initView() {
        setContentView(R.layout.activity_sell_on_credit_list);
        ButterKnife.bind(this);
        new SellOnCreditPresenter(this);
        type = getIntent().getStringExtra("type");
        // Only an exact "0" gives 代收本金; null or any other string gives 已收本金.
        tvTitle.setText("0".equals(type)?"代收本金":"已收本金");
    }

    @Override
    public void initData() {
        String sellOnCreditString = SpUtils.INSTANCE.getString("merchantId", "");
        // Built with the stored merchant id, the type and the strings "1" and "10"; the page that
        // onLoadMoreRequested later reads and raises is kept in this object.
        sellOnCreditList = new SellOnCreditList(sellOnCreditString, type, "1","10");
        presenter.loadSellOnCreditListData();
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public Object getSellOnCreditListBean() {
        return sellOnCreditList;
    }

    /**
     * Stays null until the first response arrives; showSellOnCreditListData uses that to decide
     * whether to build the adapter or update it.
     */
    private SellOnCreditAdapter sellOnCreditAdapter;

    @Override
    public void showSellOnCreditListData(final SellOnCreditListBean data) {
        // Skipped on the first response. On later ones it ends the up-fetch state, then a null or
        // empty bill list ends load-more for good, while a non-empty one marks this load done so
        // another can be requested.
        if (sellOnCreditAdapter != null) {
            sellOnCreditAdapter.setUpFetching(false);
            List<SellOnCreditListBean.ResultBean.CreditBillListBean> newBills = data.getResult().getCredit_bill_list();
            if (newBills == null || newBills.isEmpty()) {
                sellOnCreditAdapter.loadMoreEnd();
            } else {
                sellOnCreditAdapter.loadMoreComplete();
            }
        }
        final SellOnCreditListBean.ResultBean result = data.getResult();
        // The adapter and its listeners are built once, on the first response; later responses
        // update the adapter's bills and notify it.
        if (sellOnCreditAdapter == null) {
            // The first response's bill list becomes the adapter's backing list.
            sellOnCreditAdapter = new SellOnCreditAdapter(R.layout.item_sell_on_credit, result.getCredit_bill_list());
            rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvList.setAdapter(sellOnCreditAdapter);
            sellOnCreditAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            sellOnCreditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(SellOnCreditListActivity.this, SellOnCreditDetailActivity.class);
                    // The position indexes the bill list of the response captured when this
                    // listener was built, and that bill's uuid goes to the detail screen as
                    // "creditBillUuid".
                    intent.putExtra("creditBillUuid", result.getCredit_bill_list().get(position).getUuid());
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });
            sellOnCreditAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page is stored as a decimal string. From "1", page + 1 is worked out as
                    // the int 2 before the concatenation, so the stored value becomes "2" and not
                    // "11".
                    int page = Integer.parseInt(sellOnCreditList.getPage());
                    sellOnCreditList.setPage(page + 1+ "");
                    presenter.loadSellOnCreditListData();
                }
            }, rvList);
            sellOnCreditAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
                @Override
                public void onUpFetch() {
                    // Resetting to "1" makes the else branch below clear the old bills before
                    // adding the returned ones.
                    sellOnCreditList.setPage("1");
                    presenter.loadSellOnCreditListData();
                }
            });
        } else {
            // Page "1" means a refresh, so the old rows are removed. Any other page appends: a
            // page "2" response adds its bills after page 1's.
            if ("1".equals(sellOnCreditList.getPage())) {
                sellOnCreditAdapter.getData().clear();
            }
            // A null list adds nothing, but the adapter is still notified.
            if (result.getCredit_bill_list() != null) {
                sellOnCreditAdapter.getData().addAll(result.getCredit_bill_list());
            }
            sellOnCreditAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Renders one bill per row and reads the enclosing activity's type to choose which amount
     * columns to stress.
     */
    public class SellOnCreditAdapter extends BaseQuickAdapter<SellOnCreditListBean.ResultBean.CreditBillListBean, BaseViewHolder> {

        SellOnCreditAdapter(int layoutId, List<SellOnCreditListBean.ResultBean.CreditBillListBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SellOnCreditListBean.ResultBean.CreditBillListBean item) {
            // Only the first goods entry is used for the image, brand and goods name, so each bill
            // needs at least one entry in goods_info.
            SellOnCreditListBean.ResultBean.CreditBillListBean.GoodsInfoBean goodsInfoBean = item.getGoods_info().get(0);
            // Status codes "0" to "3" each set a label and an icon. Any other code sets neither,
            // so the row keeps whatever its views already show.
            String status = item.getStatus();
            if (status.equals("0")){
                holder.setText(R.id.tv_status,"结款中");
                holder.setImageResource(R.id.iv_status,R.drawable.delete);
            }else if (status.equals("1")){
                holder.setText(R.id.tv_status,"已结清");
                holder.setImageResource(R.id.iv_status,R.drawable.platformchengg);
            }else  if (status.equals("2")){
                holder.setText(R.id.tv_status,"已关闭");
                holder.setImageResource(R.id.iv_status,R.drawable.delete);
            }else  if (status.equals("3")){
                holder.setText(R.id.tv_status,"未审核");
                holder.setImageResource(R.id.iv_status,R.drawable.delete);
            }
            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_img);
            GlideImageLoader.loadImgNona(SellOnCreditListActivity.this,goodsInfoBean.getMain_img(),imageView);
            SellOnCreditListBean.ResultBean.CreditBillListBean.CreditCountInfoBean creditCountInfo = item.getCreditCountInfo();
            // The Get totals go to tv_principal and tv_profit and the Wait totals to
            // tv_principal_2 and tv_expected_earnings, each followed by "元".
            holder.setText(R.id.tv_bill_number,"账单编号: " + item.getBill_id())
                    .setText(R.id.tv_name,goodsInfoBean.getBrand_name())
                    .setText(R.id.tv_detail,goodsInfoBean.getGoods_name())
                    .setText(R.id.tv_principal,creditCountInfo.getCreditGetInstalmentTotal()+"元")
                    .setText(R.id.tv_profit,creditCountInfo.getCreditGetIncomeTotal()+"元")

                    .setText(R.id.tv_principal_2,creditCountInfo.getCreditWaitInstalmentTotal()+"元")
                    .setText(R.id.tv_expected_earnings,creditCountInfo.getCreditWaitIncomeTotal()+"元");
            // For "0" the wait columns get the dark colour and the received ones grey, with view5
            // hidden and view3 shown; for "1" it is the other way round.
            if (type.equals("0")){
                //代收
                holder.setVisible(R.id.view5,false)
                        .setVisible(R.id.view3,true)
                        .setTextColor(R.id.textView20, CommonUtils.getColor(R.color.colorStockText1313))
                        .setTextColor(R.id.tv_already_received, CommonUtils.getColor(R.color.colorTextGray))
                        .setTextColor(R.id.tv_principal, CommonUtils.getColor(R.color.colorTextGray))
                        .setTextColor(R.id.tv_profit, CommonUtils.getColor(R.color.colorTextGray))

                        .setTextColor(R.id.tv_principal_2,CommonUtils.getColor(R.color.colorStockText1313))
                        .setTextColor(R.id.tv_expected_earnings,CommonUtils.getColor(R.color.colorStockText1313));
            }else if (type.equals("1")){
                //已收
                holder.setVisible(R.id.view5,true)
                        .setVisible(R.id.view3,false)
                        .setTextColor(R.id.textView20, CommonUtils.getColor(R.color.colorTextGray))
                        .setTextColor(R.id.tv_already_received, CommonUtils.getColor(R.color.colorStockText1313))
                        .setTextColor(R.id.tv_principal, CommonUtils.getColor(R.color.colorStockText1313))
                        .setTextColor(R.id.tv_profit, CommonUtils.getColor(R.color.colorStockText1313))

                        .setTextColor(R.id.tv_principal_2,CommonUtils.getColor(R.color.colorTextGray))
                        .setTextColor(R.id.tv_expected_earnings,CommonUtils.getColor(R.color.colorTextGray));
            }
        }
    }

    @Override
    public void setPresenter(SellOnCreditContract.Presenter presenter) {
        // This is the only place the presenter field is assigned.
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMessage(String error) {
        // Errors from the presenter are shown only as a toast; the list is left as it was.
        MyToastUtils.showToast(error);
    }

    @Override
    public Object getSellOnCreditBean() {
        return null;
    }

    @Override
    public void showSellOnCreditData(GetCreditCountBean bean) {

    }

    @Override
    public Object getPersonalBean() {
        return null;
    }

    @Override
    public void showPersonalData(PersonalInfoBean bean) {

    }

    @Override
    public Object getSellOnCreditDetailBean() {
        return null;
    }

    @Override
    public void showSellOnCreditDetailData(SellOnCreditDetailBean bean) {

    }
}
