/*
 * Shows one credit-sale bill: its number, status, first product, repayment totals and a
 * per-instalment list. initView inflates and binds the layout and builds the presenter, which must
 * exist before initData asks it to load. initData builds the request from the stored merchant id
 * and the intent's bill uuid. The presenter reads that request back through
 * getSellOnCreditDetailBean and delivers the result to showSellOnCreditDetailData. That method
 * fills the header and both summary blocks, keeps the bill info for the order button, and attaches
 * an adapter that renders each instalment row.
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
import evtabex.luqin.com.duojin.activity.OrderDetailsActivity;
import evtabex.luqin.com.duojin.bean.PersonalInfoBean;
import evtabex.luqin.com.duojin.revenue.bean.GetCreditCountBean;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditDetail;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditDetailBean;
import evtabex.luqin.com.duojin.revenue.bean.SellOnCreditListBean;
import evtabex.luqin.com.duojin.revenue.contract.SellOnCreditContract;
import evtabex.luqin.com.duojin.revenue.presenter.SellOnCreditPresenter;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.GlideImageLoader;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class SellOnCreditDetailActivity extends BaseActivity implements SellOnCreditContract.View {
    /**
     * These fields are left package-private because the generated view binder assigns them
     * directly by name.
     */
    TextView tvTitle;
    TextView tvBillNumber;
    TextView tvStatus;
    ImageView ivStatus;
    ImageView ivImg;
    TextView tvName;
    TextView tvDetail;
    TextView tvGoodPrice;
    TextView tvProfit;
    TextView tvPrincipal;
    View view5;
    TextView tvAlreadyReceived;
    TextView tvWaitProfit;
    TextView tvExpectedEarnings;
    TextView tvPrincipal2;
    View view2;
    TextView textView20;
    TextView tvStatusText;
    TextView tvPrice;
    RecyclerView rvList;

    /**
     * This is the request payload, built in initData and handed to the presenter on demand.
     */
    private SellOnCreditDetail sellOnCreditDetail;
    private SellOnCreditContract.Presenter presenter;
    /**
     * This stays null until detail data arrives, and onViewClicked uses that null to ignore order
     * taps made before loading finishes.
     */
    private SellOnCreditDetailBean.ResultBean.CreditBillInfoBean creditBillInfo;
    /**
     * The intent's type extra decides which summary block is hidden and which block gets the
     * highlight colour.
     */
    private String type;

    @Override
    public void initView() {
        setContentView(R.layout.activity_sell_on_credit_detail);
        ButterKnife.bind(this);
        // the presenter hands itself back through setPresenter
        new SellOnCreditPresenter(this);
        tvTitle.setText("赊销详情");
    }

    @Override
    public void initData() {
        // An empty string is passed when no merchant id has been stored.
        String merchantId = SpUtils.INSTANCE.getString("merchantId", "");
        String creditBillUuid = getIntent().getStringExtra("creditBillUuid");
        type = getIntent().getStringExtra("type");
        sellOnCreditDetail = new SellOnCreditDetail(creditBillUuid,merchantId);
        // This depends on setPresenter having already run during initView; otherwise presenter is
        // null here.
        presenter.loadSellOnCreditDetailData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * This screen only issues the detail request, so the other request getters of the shared
     * contract return null.
     */
    @Override
    public Object getPersonalBean() {
        return null;
    }

    @Override
    public Object getSellOnCreditBean() {
        return null;
    }

    @Override
    public Object getSellOnCreditDetailBean() {
        return sellOnCreditDetail;
    }

    @Override
    public Object getSellOnCreditListBean() {
        return null;
    }

    /**
     * These callbacks belong to other screens sharing the contract and are left empty here.
     */
    @Override
    public void showPersonalData(PersonalInfoBean personalInfoBean) {

    }

    @Override
    public void showSellOnCreditData(GetCreditCountBean bean) {

    }

    @Override
    public void showSellOnCreditListData(SellOnCreditListBean sellOnCreditListBean) {

    }

    @Override
    public void showSellOnCreditDetailData(SellOnCreditDetailBean bean) {
        // These three lines run outside the try block, so a missing result, missing bill info or
        // empty goods_info list throws from this method instead of showing the toast. Only the
        // first goods entry is displayed.
        creditBillInfo = bean.getResult().getCredit_bill_info();
        SellOnCreditDetailBean.ResultBean.CreditBillInfoBean.CreditCountInfoBean creditCountInfo = creditBillInfo.getCreditCountInfo();
        List<SellOnCreditDetailBean.ResultBean.CreditBillInfoBean.GoodsInfoBean> goods_info = creditBillInfo.getGoods_info();
        SellOnCreditDetailBean.ResultBean.CreditBillInfoBean.GoodsInfoBean goodsInfoBean = goods_info.get(0);
        try {
            tvBillNumber.setText("账单编号 ："+creditBillInfo.getBill_id());
            String status = creditBillInfo.getStatus();
//        0 结款中 1 已结清 2已关闭
            if (status.equals("0")){
                tvStatus.setText("结款中");
                ivStatus.setBackgroundResource(R.drawable.shoukuanzhong);
            }else  if (status.equals("1")){
                tvStatus.setText("已结清");
                ivStatus.setBackgroundResource(R.drawable.platformchengg);
            }else if (status.equals("2")){
                tvStatus.setText("已关闭 ");
                ivStatus.setBackgroundResource(R.drawable.shoukuanzhong);
            }else {
                tvStatus.setText("未审核");
                ivStatus.setBackgroundResource(R.drawable.shoukuanzhong);
            }
            GlideImageLoader.loadImgNona(this, goodsInfoBean.getMain_img(), ivImg);
            tvName.setText(goodsInfoBean.getBrand_name());
            tvDetail.setText(goodsInfoBean.getGoods_name());
            tvGoodPrice.setText("¥"+goodsInfoBean.getGoods_price());
            tvPrice.setText("¥"+creditCountInfo.getCreditInstalmentTotal());

            // The check is null-safe: a missing type takes the else branch. With type "0", view5
            // is hidden and the pending block is recoloured; otherwise view2 is hidden and the
            // received block is recoloured.
            if ("0".equals(type)){
                view5.setVisibility(View.GONE);
                textView20.setTextColor(CommonUtils.getColor(R.color.colorStockText1313));
                tvPrincipal2.setTextColor(CommonUtils.getColor(R.color.colorStockText1313));
                tvExpectedEarnings.setTextColor(CommonUtils.getColor(R.color.colorStockText1313));
            }else {
                view2.setVisibility(View.GONE);
                tvAlreadyReceived.setTextColor(CommonUtils.getColor(R.color.colorStockText1313));
                tvPrincipal.setTextColor(CommonUtils.getColor(R.color.colorStockText1313));
                tvProfit.setTextColor(CommonUtils.getColor(R.color.colorStockText1313));
            }
            // Both summary blocks are always filled whatever the type, because the type only
            // changes visibility and colour.
            tvPrincipal.setText("¥"+creditCountInfo.getCreditGetInstalmentTotal());
            tvProfit.setText("¥"+creditCountInfo.getCreditGetIncomeTotal());

            tvPrincipal2.setText("¥"+creditCountInfo.getCreditWaitInstalmentTotal());
            tvExpectedEarnings.setText("¥"+creditCountInfo.getCreditWaitIncomeTotal());


            List<SellOnCreditDetailBean.ResultBean.DetailListBean> detail_list = bean.getResult().getDetail_list();
            // A new adapter is created on each delivery, replacing any list shown before.
            SellOnCreditDetailAdapter adapter = new SellOnCreditDetailAdapter(R.layout.item_sell_on_credit_detail,detail_list);
            rvList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            rvList.setAdapter(adapter);
        }catch (Exception e){
            MyToastUtils.showToast("数据异常");
        }

    }

    @Override
    public void setPresenter(SellOnCreditContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorMessage(String message) {
        MyToastUtils.showToast(message);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order:

                // Order taps made before the detail has loaded are ignored.
                if (creditBillInfo==null){
                    return;
                }
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("order_uuid",creditBillInfo.getOrder_id());
                startActivity(intent);
                break;
        }
    }

    /**
     * This is an inner class, not a static one, so each adapter instance holds a reference to the
     * activity.
     */
    class SellOnCreditDetailAdapter extends BaseQuickAdapter<SellOnCreditDetailBean.ResultBean.DetailListBean, BaseViewHolder>{

        SellOnCreditDetailAdapter(int layoutResId, List<SellOnCreditDetailBean.ResultBean.DetailListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SellOnCreditDetailBean.ResultBean.DetailListBean item) {
            // The period label embeds num, so an item with num 3 is labelled as the third period.
            int num = item.getNum();
            String status = item.getStatus();
            helper.setText(R.id.tv_periods,"第"+num+"期")
                    .setText(R.id.tv_principal,"本金"+item.getAmount_instalment()+"元")
                    .setText(R.id.tv_earnings,"预期收益"+item.getAmount_income()+"元");

            // Only status "0" counts as pending; it gets the pending colours and the planned pay
            // date. Every other status is shown as received, with the actual pay date.
            if (status.equals("0")){
                helper.setTextColor(R.id.tv_periods, CommonUtils.getColor(R.color.colorTextLeft))
                        .setTextColor(R.id.tv_principal,CommonUtils.getColor(R.color.colorTextLeft))
                        .setTextColor(R.id.tv_earnings,CommonUtils.getColor(R.color.colorTextLeft))
                        .setTextColor(R.id.tv_status,CommonUtils.getColor(R.color.colorTextF398))
                        .setText(R.id.tv_status,"待收")
                        .setText(R.id.tv_date,"预计日期:"+item.getPrepare_pay_date());

            }else {
                helper.setTextColor(R.id.tv_periods, CommonUtils.getColor(R.color.colorTextGray))
                        .setTextColor(R.id.tv_principal,CommonUtils.getColor(R.color.colorTextGray))
                        .setTextColor(R.id.tv_earnings,CommonUtils.getColor(R.color.colorTextGray))
                        .setTextColor(R.id.tv_status,CommonUtils.getColor(R.color.colorTextGreenBlack))
                        .setText(R.id.tv_status,"已收")
                        .setText(R.id.tv_date,"结款日期:"+item.getFact_pay_date());
            }
        }
    }
}
