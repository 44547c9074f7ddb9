/*
 * Shows one order's details and lets the user delete an offline order. initView reads the saved
 * user id and token and the order id and source from the launching Intent, then initData requests
 * the order detail. parserJson fills the header, product, payment and remark views. It then
 * reshapes the seller and settlement section by order type and lists the tracking entries through
 * MyAdapter. onClick handles back, the contact row and the delete call, which posts "refresh" on
 * AppBus before closing.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.bean.DeleteProBean;
import evtabex.luqin.com.duojin.bean.OrderDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.DeleteOfflineOrder;
import evtabex.luqin.com.duojin.postbean.OrderDetail;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.MyListView;

/**
 * The view fields carry no annotations because they are filled by name from
 * OrderShippedActivity$$ViewBinder and must stay package-visible for it.
 */
public class OrderShippedActivity extends BaseActivity {

    // Views are bound by OrderShippedActivity$$ViewBinder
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
    TextView tvDetele;
    TextView tvServiceFeeAmout;
    TextView tvExhibitionName;
    TextView tvClearing;
    TextView tvSale;
    ImageView ivSale;
    TextView tvRole;
    TextView tvRolePrice;
    RelativeLayout rlContact;

    /**
     * useruuid and token are read once in initView, and both the detail request and the delete
     * request depend on them.
     */
    private String useruuid;
    private String token;
    private String order_uuid;
    private String source;
    /**
     * nickName and im_id are set only for order types 1 and 3, from the upstream and the
     * downstream seller respectively. They stay null otherwise.
     */
    private String nickName, im_id;

    /**
     * The layout must be set before ButterKnife.bind, since the binder looks each view up in it
     * and throws on any that is missing.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_ordershipped);
        ButterKnife.bind(this);

        useruuid = SpUtils.INSTANCE.getString("useruuid","");
        token = SpUtils.INSTANCE.getString("token","");

        // order_uuid identifies the order for the fetch, the delete and the contact row. source
        // decides in initData whether the delete control is shown.
        order_uuid = getIntent().getStringExtra("order_uuid");
        source = getIntent().getStringExtra("source");
        tvTitle.setText("订单详情");

    }

    /**
     * Relies on initView having already set source, order_uuid and useruuid. The request is sent
     * on every call, and the views are filled only when the callback reaches parserJson.
     */
    @Override
    public void initData() {
        // Only an order opened with source "offline" hides the recipient row and shows the delete
        // control. For any other source, including none, the layout's defaults stand.
        if(source!=null && source.equals("offline")){
            rlPerson.setVisibility(View.GONE);
            tvDetele.setVisibility(View.VISIBLE);
        }

        // The request carries the order id, the fixed value "1" and the user id. A failed request
        // leaves the screen at its layout defaults, since onError does nothing.
        DuojinApplication.getModel().getData(URLConstant.BaseURL()+DjUrl.get, new OrderDetail(order_uuid, "1", useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String response) {
                parserJson(response);
            }

            @Override
            public void onError() {
            }

        });
    }

    private void parserJson(String response) {
        OrderDetailBean bean = JsonUtil.parseJsonToBean(response, OrderDetailBean.class);

        // Any message other than "success" is shown as a toast and the views stay unfilled.
        if(bean.getMessage().equals("success")){

            OrderDetailBean.ResultBean.OrderBean order = bean.getResult().getOrder();

            OrderDetailBean.ResultBean.OrderBean.DeliveryDtoBean deliveryDto = order.getDeliveryDto();

            tvName.setText(deliveryDto.getReceiverName());
            tvPhone.setText(deliveryDto.getReceiverTel());
            tvLocation.setText(deliveryDto.getProvice() + " " + deliveryDto.getCity() + " " +
                    deliveryDto.getArea() + " " + deliveryDto.getDetail());

            // The recipient row is hidden only when name and phone are both null. One of them
            // alone keeps it visible.
            if(deliveryDto.getReceiverName()==null && deliveryDto.getReceiverTel()==null){
                rlPerson.setVisibility(View.GONE);
            }

            // Only the first product of the order is shown.
            OrderDetailBean.ResultBean.OrderBean.ProductListDtoBean productListDtoBean = order.getProductListDto().get(0);

            // The suffix "-dj3" is appended to the image URL before loading.
            CommonUtils.LoadImg(this, productListDtoBean.getProductMainImg() + "-dj3", ivIcon);
            tvBrand.setText(productListDtoBean.getBrandName());
            tvQuality.setText(productListDtoBean.getQualityName());
            tvDetail.setText(productListDtoBean.getProductName());
            tvPrice.setText("¥" + productListDtoBean.getAmount());

            tvOrderNumber.setText("订单编号:     " + order.getOrderId());
            tvOrderTime.setText("下单时间:     " + order.getCreateDate());
            tvPriceSum.setText("合计金额:     " + order.getAmount());

            // An instalment flag of "0" means full payment, so the service fee and down payment
            // lines are hidden. Every other value takes the instalment branch.
            if(order.getIsInstalment().equals("0")){
                tvPayMethod.setText("付款方案:     全额付款");
                tvServiceFeeAmout.setVisibility(View.GONE);
                tvDownPayment.setVisibility(View.GONE);
            }else{
                // BigDecimal keeps the per-month figure exact. For example, 500.00 principal plus
                // 12.50 interest gives 512.50, and with a 30 rate and 12 stages the text reads
                // "首付30%12期x512.50/月".
                BigDecimal instalmentAmountPer = new BigDecimal(order.getOiDto().getInstalmentAmountPer());//分期金额
                BigDecimal interestAmountPer = new BigDecimal(order.getOiDto().getInterestAmountPer());
                BigDecimal monthlyInstalment = instalmentAmountPer.add(interestAmountPer);
                tvPayMethod.setText("付款方案:     首付"+order.getOiDto().getPaydownRate()+"%"+order.getOiDto().getStages()+"期x"+monthlyInstalment.toString()+"/月");
                tvDownPayment.setText("首付金额:     ¥"+order.getOiDto().getPaydownAmount());
            }

            tvRealityPrice.setText("实际金额:     ¥"+order.getFinallyAmount());

            if(order.getRemark()==null){
                tvRemarks.setText("备注:     无");
            }else{
                tvRemarks.setText("备注:     "+order.getRemark());
            }

            if(order.getServiceFeeAmout()==null){
                tvServiceFeeAmout.setText("平台服务费:   ¥0.00");
            }else{
                tvServiceFeeAmout.setText("平台服务费:   "+order.getServiceFeeAmout());
            }

            // The exhibition line is set visible again explicitly, so it shows whenever a name
            // exists.
            if(order.getExhibitionName()==null){
                tvExhibitionName.setVisibility(View.GONE);
            }else{
                tvExhibitionName.setVisibility(View.VISIBLE);
                tvExhibitionName.setText("展会名称:     "+order.getExhibitionName());
            }

            // The order type chooses which seller, settlement and "sell" views stay visible. A
            // value outside "0" to "3" only leaves those views at their layout state.
            String orderType = order.getOrderType();

            Log.e("orderType", "       " + orderType);
            // Type "0" shows the order amount as the settlement and hides every seller-related
            // view and the contact row.
            if(orderType.equals("0")){
                tvClearing.setText("结算金额: " + order.getAmount());
                tvRole.setVisibility(View.GONE);
                tvRolePrice.setVisibility(View.GONE);
                tvSale.setVisibility(View.GONE);
                ivSale.setVisibility(View.GONE);
                rlContact.setVisibility(View.GONE);
            }else if(orderType.equals("1")){
                tvClearing.setText("结算金额: ¥" + order.getIncomeAmount());

                nickName = order.getSuperSeller().getNickName();
                im_id = order.getSuperSeller().getUuid();
                tvRole.setText("上游卖家： "+nickName);
                tvRolePrice.setText("成交同行价：¥" + order.getSuperIncomeAmount());

                tvSale.setOnClickListener(v -> {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("此商品来源于货源商城，售出后以同行价作为成本价。成交后结算到本账户的金额仅为利润金额。")
                            .show();
                });

            }else if(orderType.equals("2")){
                // Type "2" keeps only the "卖给同行" label and its explanatory dialog from the seller
                // block.
                tvClearing.setText("结算金额: "+order.getAmount());
                tvRole.setVisibility(View.GONE);
                rlContact.setVisibility(View.GONE);
                tvRolePrice.setVisibility(View.GONE);
                tvSale.setText("卖给同行");

                tvSale.setOnClickListener(v -> {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("此商品出售给同行，以同行价成交。同行串货出售或者自用")
                            .show();
                });

            }else if(orderType.equals("3")){
                // Type "3" shows amount minus income as both the settlement and the product price.
                // For example, 1000 minus 800 gives "¥200" on both lines, while the totals and
                // payment lines are hidden.
                tvClearing.setText("结算金额: ¥"+ new BigDecimal(order.getAmount()).subtract(new BigDecimal(order.getIncomeAmount())).toString());
                tvPrice.setText("¥"+ new BigDecimal(order.getAmount()).subtract(new BigDecimal(order.getIncomeAmount())).toString());
                tvPriceSum.setVisibility(View.GONE);
                tvPayMethod.setVisibility(View.GONE);
                tvDownPayment.setVisibility(View.GONE);
                tvServiceFeeAmout.setVisibility(View.GONE);
                tvRealityPrice.setVisibility(View.GONE);

                nickName = order.getSeller().getNickName();
                im_id = order.getSeller().getUuid();
                tvRole.setText("下游卖家： "+nickName);
                tvRolePrice.setVisibility(View.GONE);
                tvSale.setText("卖给同行");
                tvSale.setOnClickListener(v -> {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("此商品出售给同行，以同行价成交。同行串货出售或者自用")
                            .show();
                });

            }

            // The tracking list view stays hidden until an adapter with this order's entries has
            // been set.
            List<OrderDetailBean.ResultBean.OrderBean.TrackListBean> trackList = order.getTrackList();
            lvList.setAdapter(new MyAdapter(trackList));
            lvList.setVisibility(View.VISIBLE);

        }else{
            MyToastUtils.showToast(bean.getMessage());
        }

    }

    /**
     * Receives clicks only from the three views the binder wired up, and it tells them apart by
     * view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            // The contact row only stores this order's id under "im_order_uuid" in shared
            // preferences for later use.
            case R.id.rl_contact:

                SpUtils.INSTANCE.putString("im_order_uuid",order_uuid);

                break;

            // Sends the order and user ids as a JSON body with the token header to the offline
            // delete endpoint.
            case R.id.tv_detele:

                DeleteOfflineOrder deleteOfflineOrder = new DeleteOfflineOrder(order_uuid, useruuid);
                Gson gson = new Gson();
                OkHttpUtils
                        .postString()
                        .url(URLConstant.BaseURL() + DjUrl.delOffline)
                        .addHeader("token", token)
                        .content(gson.toJson(deleteOfflineOrder))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MyToastUtils.showToast("删除失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                DeleteProBean bean = JsonUtil.parseJsonToBean(response, DeleteProBean.class);
                                String message = bean.getMessage();

                                // A successful delete posts "refresh" on AppBus for its
                                // subscribers and closes this screen. Any other message is shown
                                // as it is.
                                if(message.equals("success")){
                                    MyToastUtils.showToast("删除成功");
                                    AppBus.getInstance().post("refresh");
                                    finish();
                                }else{
                                    MyToastUtils.showToast(message);
                                }

                            }
                        });
                break;
        }
    }

    /**
     * Adapts the order's track entries to rows of item_tracklist, with one row per entry.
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

            final OrderDetailBean.ResultBean.OrderBean.TrackListBean trackListBean = trackList.get(position);

            // Rows are recycled, so each view found below is reset on every call instead of only
            // when the row is inflated.
            if (convertView == null) {
                convertView = View.inflate(OrderShippedActivity.this, R.layout.item_tracklist, null);
            }
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvDetail = (TextView) convertView.findViewById(R.id.tv_detail);
            TextView tvLook = (TextView) convertView.findViewById(R.id.tv_look);
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);

            // Only the first row, position 0, gets the zuobiao2 marker. All later rows use
            // zuobiao.
            if(position==0){
                ivIcon.setImageResource(R.drawable.zuobiao2);
            }else{
                ivIcon.setImageResource(R.drawable.zuobiao);
            }

            // A row offers the courier lookup only when its entry has a delivery company. The
            // company and number are passed to QueryExpressActivity as extras.
            if(trackListBean.getDeliveryCo()!=null){
                tvLook.setVisibility(View.VISIBLE);
                tvLook.setOnClickListener(v -> {
                    Intent intent = new Intent(OrderShippedActivity.this,QueryExpressActivity.class);
                    intent.putExtra("delivery_co",trackListBean.getDeliveryCo());
                    intent.putExtra("delivery_num",trackListBean.getDeliveryNum());
                    startActivity(intent);
                });
            }else{
                tvLook.setVisibility(View.GONE);
                // The listener is cleared because a recycled row may still carry a lookup listener
                // for an earlier entry.
                tvLook.setOnClickListener(null);
            }

            tvTime.setText(trackListBean.getCreateDate());
            tvName.setText(trackListBean.getName());
            tvDetail.setText(trackListBean.getRemark());

            return convertView;
        }
    }

}
