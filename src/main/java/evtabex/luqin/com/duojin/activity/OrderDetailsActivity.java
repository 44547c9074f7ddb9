/*
 * Shows the details of one order and its delivery track, and lets the user go back, cancel the
 * order or change its price. initView binds the views and reads the stored user uuid, the token
 * and the order uuid passed in the intent. initData requests the order, and the JSON reply goes to
 * parserJson, which fills the views, stores the order and attaches MyAdapter for the track list.
 * onClick receives the clicks wired by the view binder. Its change-price branch reads the order
 * stored by parserJson, and its cancel branch posts a cancel request and broadcasts "refresh" when
 * it succeeds.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.math.BigDecimal;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.MyBaseAdapter;
import evtabex.luqin.com.duojin.bean.DeleteProBean;
import evtabex.luqin.com.duojin.bean.OrderDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.OrderCancel;
import evtabex.luqin.com.duojin.postbean.OrderDetail;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.MyListView;

public class OrderDetailsActivity extends BaseActivity {
    ImageView ivIcon;
    ImageView ivSale;
    LinearLayout llButton;
    TextView tvBrand;
    TextView tvClearing;
    TextView tvDetail;
    TextView tvDownPayment;
    TextView tvExhibitionName;
    TextView tvLocation;
    TextView tvName;
    TextView tvOrderNumber;
    TextView tvOrderTime;
    TextView tvPayMethod;
    TextView tvPhone;
    TextView tvPrice;
    TextView tvPriceSum;
    TextView tvQuality;
    TextView tvRealityPrice;
    TextView tvRemarks;
    TextView tvRole;
    TextView tvRolePrice;
    TextView tvSale;
    TextView tvServiceFeeAmout;
    TextView tvTitle;
    /**
     * Uuid of the counterpart seller, set by parserJson for order types 1 and 3.
     */
    private String im_id;
    /**
     * Set only when parserJson gets a success reply; it stays null before that or after a failed
     * load.
     */
    private OrderDetailBean.ResultBean.OrderBean order;
    /**
     * Comes from the "order_uuid" intent extra and is used both for the detail request and for
     * cancel.
     */
    private String order_uuid;
    private String token;
    private String useruuid;
    MyListView lvList;
    RelativeLayout rlContact;
    private String nickName;

    /**
     * setContentView has to come before ButterKnife.bind, because bind looks the ids up in the
     * content view. Missing stored values default to an empty string.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_orderdetails);
        ButterKnife.bind(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid","");
        token = SpUtils.INSTANCE.getString("token","");
        Intent intent = getIntent();

        order_uuid = intent.getStringExtra("order_uuid");
        tvTitle.setText("订单详情");

        Log.e("order_uuid",order_uuid);


    }

    @Override
    public void initData() {
        // Sends the order uuid, the constant "1" and the user uuid. onError does nothing, so a
        // failed request leaves every view with its layout defaults.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.get, new OrderDetail(order_uuid, "1",useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String data) {
                parserJson(data);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Runs on the reply to initData. Any message other than "success" only shows that message as a
     * toast and leaves the views unfilled.
     */
    private void parserJson(String data) {
        OrderDetailBean orderDetailBean = JsonUtil.parseJsonToBean(data, OrderDetailBean.class);
        if (orderDetailBean.getMessage().equals("success")) {
            OrderDetailBean.ResultBean result = orderDetailBean.getResult();
            order = result.getOrder();
            OrderDetailBean.ResultBean.OrderBean.DeliveryDtoBean deliveryDto = order.getDeliveryDto();
            tvName.setText(deliveryDto.getReceiverName());
            tvPhone.setText(deliveryDto.getReceiverTel());
            tvLocation.setText(deliveryDto.getProvice() + " " + deliveryDto.getCity() + " " + deliveryDto.getArea() + " " + deliveryDto.getDetail());
            // Only the first entry of the product list fills the product row.
            OrderDetailBean.ResultBean.OrderBean.ProductListDtoBean productListDtoBean = order.getProductListDto().get(0);
            CommonUtils.LoadImg(this, productListDtoBean.getProductMainImg() + "-dj3", ivIcon);
            tvBrand.setText(productListDtoBean.getBrandName());
            tvQuality.setText(productListDtoBean.getQualityName());
            tvDetail.setText(productListDtoBean.getProductName());
            tvPrice.setText("¥" + productListDtoBean.getAmount());
            tvOrderNumber.setText("订单编号:     " + order.getOrderId());
            tvOrderTime.setText("下单时间:     " + order.getCreateDate());
            tvPriceSum.setText("合计金额:     ¥" + order.getAmount() );
            // isInstalment "0" means full payment, so the service-fee and down-payment rows are
            // hidden. Any other value shows the instalment plan instead.
            if (order.getIsInstalment().equals("0")){
                tvPayMethod.setText("付款方案:     全额付款");
                tvServiceFeeAmout.setVisibility(View.GONE);
                tvDownPayment.setVisibility(View.GONE);
            }else {
                // The monthly amount is the principal per period plus the interest per period,
                // added as BigDecimal. For example, rate 30, stages 12, 500 and 25 show "首付30%
                // 12期x525/月".
                BigDecimal decimal = new BigDecimal(order.getOiDto().getInstalmentAmountPer()).add(new BigDecimal(order.getOiDto().getInterestAmountPer()));
                tvPayMethod.setText("付款方案:     首付" + order.getOiDto().getPaydownRate() + "% " + order.getOiDto().getStages() + "期x" + decimal.toString() + "/月");
                tvDownPayment.setText("首付金额:     ¥" + order.getOiDto().getPaydownAmount());
            }

            tvRealityPrice.setText("实际金额:     ¥" + order.getFinallyAmount() );
            // A null remark shows "无" so the row is never blank.
            if (order.getRemark()==null){

                tvRemarks.setText("备注:     "+"无");
            }else {
                tvRemarks.setText("备注:     "+ order.getRemark());
            }
            String payStep = order.getPayStep();
            // payStep "1" hides the button row (cancel and change price); every other value shows
            // it. Order type 3 hides the row again further down.
            if (payStep.equals("1")) {
                llButton.setVisibility(View.GONE);
            } else {
                llButton.setVisibility(View.VISIBLE);
            }
            // A null fee shows ¥0.00; otherwise the value is appended as given, with no ¥ added.
            if (order.getServiceFeeAmout()==null){
                tvServiceFeeAmout.setText("平台服务费:   ¥0.00");
            }else {
                tvServiceFeeAmout.setText("平台服务费:   " +order.getServiceFeeAmout());
            }

            // The exhibition row shows only when the order has an exhibition name.
            if (order.getExhibitionName() == null) {
                tvExhibitionName.setVisibility(View.GONE);
            } else {
                tvExhibitionName.setVisibility(View.VISIBLE);
                tvExhibitionName.setText("展会名称:     " + order.getExhibitionName());
            }
            String orderType = order.getOrderType();//订单属性
            Log.e("orderType","       "+ orderType);
            // Type "0" hides the role, peer-price, sale-marker and contact rows and settles on the
            // order amount. Any value other than 0 to 3 leaves these rows as the layout defines
            // them.
            if (orderType.equals("0")) {
                tvClearing.setText("结算金额: " + order.getAmount());
                tvRole.setVisibility(View.GONE);
                tvRolePrice.setVisibility(View.GONE);
                tvSale.setVisibility(View.GONE);
                ivSale.setVisibility(View.GONE);
                rlContact.setVisibility(View.GONE);

            } else if (orderType.equals("1")) {
                // Type "1" settles on incomeAmount and names the upstream seller. The lambda set
                // on tvSale replaces the binder's listener, so tapping it opens a tip dialog and
                // no longer reaches onClick.
                tvClearing.setText("结算金额: ¥" + order.getIncomeAmount());
                nickName = order.getSuperSeller().getNickName();
                im_id = order.getSuperSeller().getUuid();
                tvRole.setText("上游卖家： " + nickName);
                tvRolePrice.setText("成交同行价：¥" +order.getSuperIncomeAmount());
                tvSale.setOnClickListener(view -> {

                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("此商品来源于货源商城，售出后以同行价作为成本价。成交后结算到本账户的金额仅为利润金额。")
                            .show();
                });
            } else if (orderType.equals("2")) {
                // Type "2" keeps the contact row hidden, settles on the full amount and labels the
                // marker as a sale to a peer.
                tvClearing.setText("结算金额: " + order.getAmount());
                tvRole.setVisibility(View.GONE);
                tvRolePrice.setVisibility(View.GONE);
                tvSale.setText("卖给同行");
                rlContact.setVisibility(View.GONE);
                tvSale.setOnClickListener(view -> {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("此此商品出售给同行，以同行价成交。同行串货售出或者自用")
                            .show();
                });
            } else if (orderType.equals("3")) {
                // Type "3" hides the button row whatever payStep said, and hides the totals,
                // payment and fee rows.
                llButton.setVisibility(View.GONE);
                // The settlement and the shown price are the amount minus incomeAmount, computed
                // as BigDecimal. For example, 1000 and 800 give "¥200".
                tvClearing.setText("结算金额: ¥" + new BigDecimal(order.getAmount()).subtract(new BigDecimal(order.getIncomeAmount())));
                tvPrice.setText("¥"+new BigDecimal(order.getAmount()).subtract(new BigDecimal(order.getIncomeAmount())).toString());
                tvPriceSum.setVisibility(View.GONE);
                tvPayMethod.setVisibility(View.GONE);
                tvDownPayment.setVisibility(View.GONE);
                tvServiceFeeAmout.setVisibility(View.GONE);
                tvRealityPrice.setVisibility(View.GONE);
                // Here the counterpart is the downstream seller, taken from getSeller rather than
                // getSuperSeller.
                nickName = order.getSeller().getNickName();
                im_id = order.getSeller().getUuid();
                tvRole.setText("下游卖家： " + nickName);
                tvRolePrice.setVisibility(View.GONE);
                tvSale.setText("卖给同行");
                tvSale.setOnClickListener(view -> {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("此此商品出售给同行，以同行价成交。同行串货售出或者自用")
                            .show();
                });
            }
            List<OrderDetailBean.ResultBean.OrderBean.TrackListBean> trackList = order.getTrackList();
            // A new adapter is made on every successful parse, and the list is made visible only
            // once there is data for it.
            lvList.setAdapter(new MyAdapter(trackList));
            lvList.setVisibility(View.VISIBLE);

        } else {
            MyToastUtils.showToast(orderDetailBean.getMessage());

        }

    }




    /**
     * Receives every click wired by the view binder and chooses the action by view id. tv_sale and
     * iv_sale fall through to default and do nothing here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_contact:
                // Contact only stores the order uuid under "im_order_uuid"; nothing else happens
                // in this branch.
                SpUtils.INSTANCE.putString("im_order_uuid",order_uuid);//订单的uuid
                break;
            case R.id.tv_cancel:
                // Cancel asks for confirmation first. Only the positive button sends the cancel
                // request, and the negative button just closes the dialog.
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("是否取消订单")
                        .positiveText("是")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.cancel, new OrderCancel(useruuid, order_uuid, "1"), new IModel.ICallback() {
                                    @Override
                                    public void onResult(String data) {
                                        String message = JsonUtil.parseJsonToBean(data, DeleteProBean.class).getMessage();
                                        // TextUtils.equals also returns false for a null message,
                                        // so a reply without a message shows a toast instead of
                                        // throwing.
                                        if (TextUtils.equals("success",message)) {
                                            MyToastUtils.showToast("取消订单成功");
                                            // Subscribers on AppBus get "refresh" so they can
                                            // reload after the order is cancelled, before this
                                            // screen finishes.
                                            AppBus.getInstance().post("refresh");
                                            finish();
                                        } else {
                                            MyToastUtils.showToast(message);
                                        }
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onError() {
                                        dialog.dismiss();
                                    }
                                });

                            }
                        })
                        .negativeText(CommonUtils.getString(R.string.cancel))
                        .show();
                break;
            case R.id.tv_change:
                // Passes the order's own uuid and finallyAmount to the price-change screen, then
                // finishes this one. It relies on order having been set by parserJson.
                Intent intent = new Intent(this, ChangeOrderPriceActivity.class);
                intent.putExtra("uuid", order.getUuid());
                intent.putExtra("price", order.getFinallyAmount());
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Turns the order's track entries into list rows for lvList, one row per entry in list order.
     */
    class MyAdapter extends MyBaseAdapter {
        List<OrderDetailBean.ResultBean.OrderBean.TrackListBean> trackList;

        public MyAdapter(List<OrderDetailBean.ResultBean.OrderBean.TrackListBean> trackList) {
            this.trackList = trackList;
        }

        @Override
        public int getListCount() {
            // The row count follows the list size, so an empty track list shows no rows.
            return trackList.size();
        }

        @Override
        protected View getListView(int position, View convertView, ViewGroup parent) {
            OrderDetailBean.ResultBean.OrderBean.TrackListBean trackListBean = trackList.get(position);
            if (convertView == null) {
                convertView = View.inflate(OrderDetailsActivity.this, R.layout.item_tracklist, null);
            }
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvDetail = (TextView) convertView.findViewById(R.id.tv_detail);
            TextView tvLook = (TextView) convertView.findViewById(R.id.tv_look);
            String deliveryCo = trackListBean.getDeliveryCo();
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            // Row 0 gets the zuobiao2 icon and every later row gets zuobiao.
            if (position==0){
                ivIcon.setImageResource(R.drawable.zuobiao2);
            }else {
                ivIcon.setImageResource(R.drawable.zuobiao);
            }
            // tv_look shows only when the entry has a delivery company.
            if (deliveryCo!=null){
                tvLook.setVisibility(View.VISIBLE);
            }else {
                tvLook.setVisibility(View.GONE);
            }
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            tvTime.setText(trackListBean.getCreateDate());
            tvName.setText(trackListBean.getName());
            tvDetail.setText(trackListBean.getRemark());
            return convertView;
        }
    }
}
