/*
 * Shows one order that is waiting to ship and lets the user go on to enter its shipping data.
 * initView binds the views and reads the order id from the intent and the user id from SpUtils.
 * initData then requests the order detail with both ids, so it must run after initView. parserJson
 * fills the address, product, payment, role and tracking views from the reply and hides parts
 * based on instalment, return status, order type and delivery target. onClick handles the back
 * icon, the ship button, which leads to ShippedActivity with the same order id, and the contact
 * row.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.math.BigDecimal;
import java.util.List;

import evtabex.luqin.com.duojin.R;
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

public class OrderTobeShippedActivity extends BaseActivity {

    /**
     * Set by the binder from R.id.lv_list. It lists the order's track entries once parserJson
     * gives it an adapter.
     */
    MyListView lvList;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_brand)
    TextView tvBrand;
    @Bind(R.id.tv_quality)
    TextView tvQuality;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_price_sum)
    TextView tvPriceSum;
    @Bind(R.id.tv_pay_method)
    TextView tvPayMethod;
    @Bind(R.id.tv_down_payment)
    TextView tvDownPayment;
    @Bind(R.id.tv_reality_price)
    TextView tvRealityPrice;
    @Bind(R.id.tv_remarks)
    TextView tvRemarks;
    @Bind(R.id.tv_servicefeeamout)
    TextView tvServiceFeeAmout;
    /**
     * Typed as TextView but bound to ll_button. It is the ship action, and parserJson may hide it
     * depending on order state.
     */
    @Bind(R.id.ll_button)
    TextView llButton;
    @Bind(R.id.tv_clearing)
    TextView tvClearing;
    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.iv_sale)
    ImageView ivSale;
    @Bind(R.id.tv_role)
    TextView tvRole;
    @Bind(R.id.tv_role_price)
    TextView tvRolePrice;
    @Bind(R.id.rl_contact)
    RelativeLayout rlContact;
    @Bind(R.id.tv_exhibition_name)
    TextView tvExhibitionName;
    /**
     * Filled from the super seller for order type 1 or the seller for type 3. It stays null for
     * any other type.
     */
    private String nickName;
    private String im_id;
    /**
     * Sent in the detail request, handed to ShippedActivity, and stored for the contact row.
     */
    private String order_uuid;
    private String useruuid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ordertobeshipped);
        // Must follow setContentView, because binding looks up views in the content that was just
        // set.
        ButterKnife.bind(this);

        // The order id arrives under the extra key "uuuid" from the order and refund lists, and
        // under "order_uuid" from the instalment list and the customer's orders; it is handed to
        // ShippedActivity as "order_uuid".
        order_uuid = getIntent().getStringExtra(getIntent().hasExtra("uuuid") ? "uuuid" : "order_uuid");
        // Falls back to an empty string when no user id is stored, and that value is still sent in
        // the request.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");

        tvTitle.setText("订单详情");

    }

    @Override
    public void initData() {
        // Posts an OrderDetail built from the order id, the constant "1" and the user id. A reply
        // goes to parserJson. A failure does nothing, so the views keep their layout defaults and
        // no message appears.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.get,  new OrderDetail(order_uuid, "1", useruuid),
                new IModel.ICallback() {
                    @Override
                    public void onResult(String json) {
                        parserJson(json);
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.ll_button, R.id.rl_contact})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The ship button first shows a notice. Only its positive button opens
            // ShippedActivity, and the cancel button just closes the dialog.
            case R.id.ll_button:

                new MaterialDialog.Builder(OrderTobeShippedActivity.this)
                        .title("提示")
                        .content("请务必填写真实有效的发货信息，虚假发货涉嫌套现，影响店铺征信，且我司保留追诉权利")
                        .positiveText("我知道了")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                Intent intent = new Intent(OrderTobeShippedActivity.this, ShippedActivity.class);
                                intent.putExtra("order_uuid", order_uuid);
                                startActivity(intent);
                                // Finishing here means that leaving ShippedActivity does not
                                // return to this screen.
                                finish();
                            }
                        })
                        .negativeText(CommonUtils.getString(R.string.cancel))
                        .show();

                break;
            case R.id.rl_contact:
                // The contact row only saves the order id under im_order_uuid in SpUtils. Nothing
                // is opened from here.
                SpUtils.INSTANCE.putString("im_order_uuid", order_uuid);
                break;
        }
    }

    /**
     * When the message is "success", the reply must carry an order with a delivery object, at
     * least one product, and non-null isInstalment, orderType and deliveryTo. A null there throws.
     * Any other message is shown as a toast and no views are filled.
     */
    private void parserJson(String json) {
        OrderDetailBean orderDetailBean = JsonUtil.parseJsonToBean(json, OrderDetailBean.class);
        if (orderDetailBean.getMessage().equals("success")) {

            OrderDetailBean.ResultBean.OrderBean order = orderDetailBean.getResult().getOrder();

            OrderDetailBean.ResultBean.OrderBean.DeliveryDtoBean deliveryDto = order.getDeliveryDto();
            tvName.setText(deliveryDto.getReceiverName());
            tvPhone.setText(deliveryDto.getReceiverTel());
            tvLocation.setText(deliveryDto.getProvice() + " " + deliveryDto.getCity() + " " + deliveryDto.getArea() + " " + deliveryDto.getDetail());
            // Only the first product is shown, and its reStatus also decides whether the ship
            // button stays.
            OrderDetailBean.ResultBean.OrderBean.ProductListDtoBean productListDtoBean = order.getProductListDto().get(0);
            try {
                // The "-dj3" suffix is appended to the image address as it is. Any exception from
                // loading is swallowed so the rest of the page still fills.
                CommonUtils.LoadImg(OrderTobeShippedActivity.this, productListDtoBean.getProductMainImg() + "-dj3", ivIcon);
            } catch (Exception e) {

            }


            tvBrand.setText(productListDtoBean.getBrandName());
            tvQuality.setText(productListDtoBean.getQualityName());
            tvDetail.setText(productListDtoBean.getProductName());
            tvPrice.setText("¥" + productListDtoBean.getAmount());
            tvOrderNumber.setText("订单编号:     " + order.getOrderId());
            tvOrderTime.setText("下单时间:     " + order.getCreateDate());
            tvPriceSum.setText("合计金额:     " + order.getAmount());
            String instalment = order.getIsInstalment();
            // "0" means full payment, which hides the service fee and down payment rows. Any other
            // value is treated as an instalment order and needs a non-null oiDto.
            if (instalment.equals("0")) {
                tvPayMethod.setText("付款方案:     全额付款");
                tvServiceFeeAmout.setVisibility(View.GONE);
                tvDownPayment.setVisibility(View.GONE);
            } else {
                // The monthly figure is principal plus interest per period, added as BigDecimal so
                // the decimal text stays exact. For example, "1000.50" and "20.25" give "1020.75".
                // A non-numeric string throws NumberFormatException.
                BigDecimal amountPer = new BigDecimal(order.getOiDto().getInstalmentAmountPer());
                BigDecimal interestAmountPer = new BigDecimal(order.getOiDto().getInterestAmountPer());
                BigDecimal add = amountPer.add(interestAmountPer);

                tvPayMethod.setText("付款方案:     首付" + order.getOiDto().getPaydownRate() + "%" + order.getOiDto().getStages() + "期x" + add.toString() + "/月");
                tvDownPayment.setText("首付金额:     ¥" + order.getOiDto().getPaydownAmount());
            }

            tvRealityPrice.setText("实际金额:     ¥" + order.getFinallyAmount());

            // A null exhibition name hides its row. Otherwise the row is made visible, since the
            // layout may hide it.
            if (order.getExhibitionName() == null) {
                tvExhibitionName.setVisibility(View.GONE);
            } else {
                tvExhibitionName.setVisibility(View.VISIBLE);
                tvExhibitionName.setText("展会名称:     " + order.getExhibitionName());
            }
            if (order.getRemark() == null) {
                tvRemarks.setText("备注:     " + "无");
            } else {
                tvRemarks.setText("备注:     " + order.getRemark());
            }
            if (order.getServiceFeeAmout() == null) {
                tvServiceFeeAmout.setText("平台服务费:   ¥0.00");
            } else {
                tvServiceFeeAmout.setText("平台服务费:   " + order.getServiceFeeAmout());
            }

            String reStatus = orderDetailBean.getResult().getOrder().getProductListDto().get(0).getReStatus();
            // A first-product reStatus of "0", "1" or "3" hides the ship button. Null or any other
            // value leaves it as laid out.
            if (reStatus != null && (reStatus.equals("0") || reStatus.equals("1") || reStatus.equals("3"))) {
                llButton.setVisibility(View.GONE);
            }


            // These checks only ever hide the button and never show it again, so any single
            // matching rule wins. deliveryStatus is read only when deliveryTo is "2" and orderType
            // is "1" or "3", so a null there throws only in those cases.
            String deliveryStatus = order.getDeliveryStatus();
            String orderType = order.getOrderType();
            String deliveryTo = order.getDeliveryTo();
            // For example, orderType "1" with deliveryTo "0" hides the button whatever
            // deliveryStatus holds.
            if (orderType.equals("1") && deliveryTo.equals("0")) {
                llButton.setVisibility(View.GONE);
            }
            if (orderType.equals("1") && deliveryTo.equals("2") && deliveryStatus.equals("4")) {
                llButton.setVisibility(View.GONE);
            }
            if (orderType.equals("3") && deliveryTo.equals("2") && deliveryStatus.equals("5")) {
                llButton.setVisibility(View.GONE);
            }
            Log.e("待发货状态rderType", "       " + orderType);

            // Type "0" settles the full order amount. The role, role price, sale tag and contact
            // rows are all hidden.
            if (orderType.equals("0")) {
                tvClearing.setText("结算金额: " + order.getAmount());
                tvRole.setVisibility(View.GONE);
                tvRolePrice.setVisibility(View.GONE);
                tvSale.setVisibility(View.GONE);
                ivSale.setVisibility(View.GONE);
                rlContact.setVisibility(View.GONE);
            } else if (orderType.equals("1")) {//上游卖家订单
                // Type "1" settles incomeAmount and shows the super seller with the peer price.
                // superSeller must be non-null here.
                tvClearing.setText("结算金额: ¥" + order.getIncomeAmount());
                nickName = order.getSuperSeller().getNickName();
                im_id = order.getSuperSeller().getUuid();
                tvRole.setText("上游卖家： " + nickName);
                tvRolePrice.setText("成交同行价：¥" + order.getSuperIncomeAmount());
                tvSale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(OrderTobeShippedActivity.this)
                                .title("提示")
                                .content("此商品来源于货源商城，售出后以同行价作为成本价。成交后结算到本账户的金额仅为利润金额。")
                                .show();
                    }
                });
            } else if (orderType.equals("2")) {//同行订单
                // Type "2" settles the full amount, keeps the sale tag with its own explanation,
                // and hides the role and contact rows.
                tvClearing.setText("结算金额: " + order.getAmount());
                tvRole.setVisibility(View.GONE);
                tvRolePrice.setVisibility(View.GONE);
                rlContact.setVisibility(View.GONE);
                tvSale.setText("卖给同行");
                tvSale.setOnClickListener(v -> {
                    new MaterialDialog.Builder(this).title("提示").content("此商品出售给同行，以同行价成交。同行串货售出或者自用").show();
                });
            } else if (orderType.equals("3")) {//下游卖家订单
                // Settlement is amount minus incomeAmount, for example 5000 - 4200 = 800. The
                // difference also overwrites the product price set earlier, and the total,
                // payment, down payment, fee and actual amount rows are hidden.
                BigDecimal amount = new BigDecimal(order.getAmount());
                BigDecimal subtract = amount.subtract(new BigDecimal(order.getIncomeAmount()));
                tvClearing.setText("结算金额: ¥" + subtract.toString());
                tvPrice.setText("¥" + subtract.toString());
                tvPriceSum.setVisibility(View.GONE);
                tvPayMethod.setVisibility(View.GONE);
                tvDownPayment.setVisibility(View.GONE);
                tvServiceFeeAmout.setVisibility(View.GONE);
                tvRealityPrice.setVisibility(View.GONE);

                // seller must be non-null for type "3". Any orderType outside "0" to "3" leaves
                // the settlement, role and sale views as laid out.
                nickName = order.getSeller().getNickName();
                im_id = order.getSeller().getUuid();
                tvRole.setText("下游卖家： " + nickName);
                tvRolePrice.setVisibility(View.GONE);
                tvSale.setText("卖给同行");
                tvSale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(OrderTobeShippedActivity.this)
                                .title("提示")
                                .content("此商品出售给同行，以同行价成交。同行串货售出或者自用")
                                .show();
                    }
                });

            }
            List<OrderDetailBean.ResultBean.OrderBean.TrackListBean> trackList = order.getTrackList();
            // trackList must not be null, because the adapter calls size on it whenever the list
            // asks for its count.
            final MyAdapter myAdapter = new MyAdapter(trackList);
            lvList.setAdapter(myAdapter);
            lvList.setVisibility(View.VISIBLE);
        } else {
            MyToastUtils.showToast(orderDetailBean.getMessage());
        }
    }

    /**
     * Supplies MyBaseAdapter with the row count and the row views for the track entries passed at
     * construction.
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


            // A recycled row is reused as it is. Its child views are looked up again on every
            // call, and each one is reset below.
            if (convertView == null) {
                convertView = View.inflate(OrderTobeShippedActivity.this, R.layout.item_tracklist, null);
            }

            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_detail = convertView.findViewById(R.id.tv_detail);
            TextView tv_look = convertView.findViewById(R.id.tv_look);
            String deliveryCo = trackListBean.getDeliveryCo();
            ImageView iv_icon = convertView.findViewById(R.id.iv_icon);
            // The first row gets the zuobiao2 marker and every other row gets zuobiao. Both
            // branches set an image so a recycled row never keeps the wrong marker.
            if (position == 0) {
                iv_icon.setImageResource(R.drawable.zuobiao2);
            } else {
                iv_icon.setImageResource(R.drawable.zuobiao);
            }
            // The look link shows only for entries with a delivery company. It is set both ways
            // for the same recycling reason.
            if (deliveryCo != null) {
                tv_look.setVisibility(View.VISIBLE);
            } else {
                tv_look.setVisibility(View.GONE);
            }

            TextView tv_time = convertView.findViewById(R.id.tv_time);
            tv_time.setText(trackListBean.getCreateDate());
            tv_name.setText(trackListBean.getName());
            tv_detail.setText(trackListBean.getRemark());
            return convertView;
        }
    }
}
