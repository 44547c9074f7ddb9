/*
 * Shows the details of one order: receiver, first product, amounts, payment plan, remarks,
 * exhibition name and logistics track. onCreate binds the views, reads the user uuid and token
 * from SpUtils and reads the order uuid and source from the launching intent. It then calls
 * initData, which requests the order and hands the JSON reply to parserJson to fill the views.
 * What is shown depends on the source extra, on whether the order is paid in instalments and on
 * its order type. The inner MyAdapter renders the track list, and its rows can open
 * QueryExpressActivity for a tracked delivery.
 */
package evtabex.luqin.com.duojin.exhibition.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.QueryExpressActivity;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.bean.OrderDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.OrderDetail;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.MyListView;

/**
 * 订单详情
 */

public class ExhibitionOrderDetailActivity extends AppCompatActivity {

    private String token;
    private String useruuid;
    private String order_uuid;

    /**
     * Intent extra; the value offline makes initData hide the receiver block.
     */
    private String source;
    MyListView lvList;
    TextView tvTitle;
    TextView tvName;
    TextView tvPhone;
    TextView tvLocation;
    ImageView ivIcon;
    TextView tvBrand;
    TextView tvQuality;
    TextView tvDetail;
    TextView tvPrice;
    TextView tvOrderNumber;
    TextView tvOrderTime;
    TextView tvPriceSum;
    TextView tvPayMethod;
    TextView tvDownPayment;
    TextView tvRealityPrice;
    TextView tvRemarks;
    RelativeLayout rlPerson;
    TextView tvServiceFeeAmout;
    TextView tvExhibitionName;

    /**
     * Counterpart's nickname and uuid, filled in parserJson only for order types 1 and 3; other
     * types leave them null.
     */
    private String nickName;
    private String im_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_order_detail);
        // Binding has to follow setContentView because the generated binder looks the views up in
        // the inflated layout; tvTitle is used right after.
        ButterKnife.bind(this);

        // Both values fall back to an empty string when nothing is stored under the key.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");

        order_uuid = getIntent().getStringExtra("order_uuid");
        source = getIntent().getStringExtra("source");

        tvTitle.setText("订单详情");
        initData();
    }

    public void initData() {
        //线下支付，去掉客户信息
        if (source!=null){
            // The enclosing null check means a launch without the source extra keeps the receiver
            // block visible.
            if (source.equals("offline")){
                rlPerson.setVisibility(View.GONE);
            }
        }

        // The request carries the order uuid, the fixed value 1 and the user uuid. A reply goes to
        // parserJson, and a failure only shows a toast, leaving the views as inflated.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.get, new OrderDetail(order_uuid, "1", useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parserJson(result);
            }

            @Override
            public void onError() {
                MyToastUtils.showToast("网络异常，请稍后重试");
            }
        });
    }

    private void parserJson(String result) {
        OrderDetailBean bean = JsonUtil.parseJsonToBean(result, OrderDetailBean.class);
        // Any message other than success is shown to the user as a toast, and no view is filled.
        if (bean.getMessage().equals("success")) {
            OrderDetailBean.ResultBean.OrderBean order = bean.getResult().getOrder();
            //收货人信息
            OrderDetailBean.ResultBean.OrderBean.DeliveryDtoBean deliveryDto = order.getDeliveryDto();
            tvName.setText(deliveryDto.getReceiverName());
            tvPhone.setText(deliveryDto.getReceiverTel());
            tvLocation.setText(deliveryDto.getProvice()+" "+deliveryDto.getCity() + " " + deliveryDto.getArea() + " " + deliveryDto.getDetail());
            // The receiver block is hidden only when both name and phone are null; once hidden
            // here or by the offline source, it is not shown again.
            if (deliveryDto.getReceiverName()==null&&deliveryDto.getReceiverTel()==null){
                rlPerson.setVisibility(View.GONE);
            }
            //订单信息
            OrderDetailBean.ResultBean.OrderBean.ProductListDtoBean productListDtoBean = order.getProductListDto().get(0);
            // Only the first entry of the product list is displayed.
            CommonUtils.LoadImg(ExhibitionOrderDetailActivity.this, productListDtoBean.getProductMainImg() + "-dj3", ivIcon);
            tvBrand.setText(productListDtoBean.getBrandName());
            tvQuality.setText(productListDtoBean.getQualityName());
            tvDetail.setText(productListDtoBean.getProductName());
            tvPrice.setText("¥" + productListDtoBean.getAmount());
            tvOrderNumber.setText("订单编号:     " + order.getOrderId());
            tvOrderTime.setText("下单时间:     " + order.getCreateDate());
            tvPriceSum.setText("合计金额:     " + order.getAmount());

            // An order with isInstalment 0 is a full payment, so the service fee and down payment
            // lines are hidden; the service fee text is still written further down.
            if (order.getIsInstalment().equals("0")) {
                tvPayMethod.setText("付款方案:     全额付款");
                tvServiceFeeAmout.setVisibility(View.GONE);
                tvDownPayment.setVisibility(View.GONE);
            } else {
                // The monthly figure is the per-period instalment plus the per-period interest,
                // added as BigDecimal so the decimal text stays exact. For example, 100.00 and
                // 5.50 give 105.50, and with rate 30 and 12 stages the line reads
                // 首付30%12期x105.50/月.
                BigDecimal bignum = new BigDecimal(order.getOiDto().getInstalmentAmountPer());
                BigDecimal bignum1 = new BigDecimal(order.getOiDto().getInterestAmountPer());
                BigDecimal bignum2 = bignum.add(bignum1);

                tvPayMethod.setText("付款方案:     首付" + order.getOiDto().getPaydownRate() + "%" + order.getOiDto().getStages() + "期x" + bignum2.toString() + "/月");
                tvDownPayment.setText("首付金额:     ¥" + order.getOiDto().getPaydownAmount());
            }

            tvRealityPrice.setText("实际金额:     ¥" + order.getFinallyAmount());
            if (order.getRemark() == null) {
                tvRemarks.setText("备注:     无");
            } else {
                tvRemarks.setText("备注:     " + order.getRemark());
            }

            // A null service fee is shown as ¥0.00 instead of leaving the line empty.
            if (order.getServiceFeeAmout()==null){
                tvServiceFeeAmout.setText("平台服务费:   ¥0.00");
            }else {
                tvServiceFeeAmout.setText("平台服务费:   " + order.getServiceFeeAmout());
            }

            //展会信息
            if (order.getExhibitionName()==null){
                // Visibility is set in both branches so the line matches this order whatever state
                // the layout gave it.
                tvExhibitionName.setVisibility(View.GONE);
            }else {
                tvExhibitionName.setVisibility(View.VISIBLE);
                tvExhibitionName.setText("展会名称:     "+order.getExhibitionName());
            }

            String orderType = order.getOrderType();
            Log.e("orderType", "       " + orderType);
            // Types 0 and 2 keep everything set above. Type 1 records the super seller as
            // counterpart, and type 3 rewrites the price and hides the amount lines.
            switch (orderType) {
                case "0":
                    // 普通商品交易: 不动

                    break;
                case "1":
                    //担保交易
                    nickName = order.getSuperSeller().getNickName();
                    im_id = order.getSuperSeller().getUuid();
                    break;
                case "2":
                    //直播交易
                    break;
                // The item price becomes amount minus incomeAmount, replacing the product amount
                // written earlier; for example, 1000.00 minus 200.00 shows ¥800.00.
                case "3":
                    //专场交易
                    tvPrice.setText("¥" + new BigDecimal(order.getAmount()).subtract(new BigDecimal(order.getIncomeAmount())).toString());
                    tvPriceSum.setVisibility(View.GONE);
                    tvPayMethod.setVisibility(View.GONE);
                    tvDownPayment.setVisibility(View.GONE);
                    tvServiceFeeAmout.setVisibility(View.GONE);
                    tvRealityPrice.setVisibility(View.GONE);
                    nickName = order.getSeller().getNickName();
                    im_id = order.getSeller().getUuid();
                    break;
            }

            //物流信息
            List<OrderDetailBean.ResultBean.OrderBean.TrackListBean> trackList = order.getTrackList();
            // Tracking rows appear in list order, and the adapter gives the first row a different
            // marker icon.
            MyAdapter adapter = new MyAdapter(trackList);
            lvList.setAdapter(adapter);
            lvList.setVisibility(View.VISIBLE);

        } else {
            MyToastUtils.showToast(bean.getMessage());
        }
    }


    /**
     * Called by the generated binder for the back button, the only view it registers this handler
     * on.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Supplies the count and the row views of the logistics list from the trackList it is given.
     */
    class MyAdapter extends MyBaseAdapter {

        List<OrderDetailBean.ResultBean.OrderBean.TrackListBean> trackList;

        public MyAdapter(List<OrderDetailBean.ResultBean.OrderBean.TrackListBean> trackList) {
            this.trackList = trackList;
        }

        @Override
        public int getListCount() {
            return trackList.size();
        }

        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {
            OrderDetailBean.ResultBean.OrderBean.TrackListBean trackListBean = trackList.get(position);
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered, so every setting below
                // has to be made again for each position.
                convertView = View.inflate(ExhibitionOrderDetailActivity.this, R.layout.item_tracklist, null);
            }
            TextView time = convertView.findViewById(R.id.tv_time);
            TextView name = convertView.findViewById(R.id.tv_name);
            TextView detail = convertView.findViewById(R.id.tv_detail);
            TextView look = convertView.findViewById(R.id.tv_look);
            ImageView imageView = convertView.findViewById(R.id.iv_icon);
            // Position 0 gets the zuobiao2 marker and every other row gets zuobiao.
            if (position == 0) {
                imageView.setImageResource(R.drawable.zuobiao2);
            } else {
                imageView.setImageResource(R.drawable.zuobiao);
            }
            // The query link appears only for entries with a delivery company and opens
            // QueryExpressActivity with that company and its delivery number.
            if (trackListBean.getDeliveryCo() != null) {
                look.setVisibility(View.VISIBLE);
                look.setOnClickListener(v -> {
                    Intent intent = new Intent(ExhibitionOrderDetailActivity.this, QueryExpressActivity.class);
                    intent.putExtra("delivery_co", trackListBean.getDeliveryCo());
                    intent.putExtra("delivery_num", trackListBean.getDeliveryNum());
                    startActivity(intent);
                });
            } else {
                look.setVisibility(View.GONE);
                // Clearing the listener matters because a recycled row may still carry the
                // listener of an earlier entry that had a delivery company.
                look.setOnClickListener(null);
            }
            time.setText(trackListBean.getCreateDate());
            name.setText(trackListBean.getName());
            detail.setText(trackListBean.getRemark());
            return convertView;
        }
    }

}
