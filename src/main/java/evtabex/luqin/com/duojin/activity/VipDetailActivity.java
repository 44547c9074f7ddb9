/*
 * Shows a member's page for the signed-in seller: the buyer's nickname, number of purchases and
 * total spent, followed by their orders. initView reads the buyer id from the launching intent and
 * the seller id and token from preferences. initData requests the data through the application
 * model, and parserjson fills the views and the list. Tapping an order posts a detail request with
 * the token and opens a screen chosen by that order's status. The intent field is shared by the
 * order-tap callback and the add-order button.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.VipDetailadapter;
import evtabex.luqin.com.duojin.bean.BuyerListBySeller;
import evtabex.luqin.com.duojin.bean.OrderDetailBean;
import evtabex.luqin.com.duojin.bean.VipDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.OrderDetail;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class VipDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_buyername)
    TextView tvBuyername;
    @Bind(R.id.tv_buytimer)
    TextView tvBuytimer;
    @Bind(R.id.tv_pricesum)
    TextView tvPricesum;
    @Bind(R.id.lv_list)
    ListView lvList;

    /**
     * Both paths that use this field assign a new Intent before starting it.
     */
    private Intent intent;
    private String member_buyer_uuid;
    private String useruuid;
    private String token;
    private List<VipDetailBean.ResultBean.OrderListBean> orderList;

    @Override
    public void initView() {
        setContentView(R.layout.activity_vipdetail);
        ButterKnife.bind(this);
        tvTitle.setText("会员主页");
        // initData needs these values, so initView must run first; the token is used only for the
        // order-detail request.
        member_buyer_uuid = getIntent().getStringExtra("member_buyer_uuid");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        Log.e("member_buyer_uuid", member_buyer_uuid + " -- -  -" + useruuid);
    }

    @Override
    public void initData() {
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getListByBuyerBySeller,
                new BuyerListBySeller(useruuid, member_buyer_uuid), new IModel.ICallback() {
                    @Override
                    public void onResult(String s) {
                        parserjson(s);
                    }

                    @Override
                    public void onError() {
                        MyToastUtils.showToast("网络错误，请重试");
                    }
                });
    }

    private void parserjson(String s) {
        // Views are filled only for a "success" message; any other message is shown as a toast.
        VipDetailBean bean = JsonUtil.parseJsonToBean(s, VipDetailBean.class);
        if (bean.getMessage().equals("success")) {
            VipDetailBean.ResultBean.BuyerInfoBean buyerInfo = bean.getResult().getBuyerInfo();
            orderList = bean.getResult().getOrderList();
            tvBuyername.setText(buyerInfo.getNickName());
            // For example, a count of 3 is shown as "已购买3次", and the amount follows "累计消费 ¥"
            // unformatted.
            tvBuytimer.setText("已购买" + buyerInfo.getCount() + "次");
            tvPricesum.setText("累计消费 ¥" + buyerInfo.getAmount());
            // A new adapter is built on each successful load; orderList keeps the same list so
            // taps can look up the order.
            VipDetailadapter detailadapter = new VipDetailadapter(orderList);
            lvList.setAdapter(detailadapter);
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes orderList directly, because no header rows are added to
                    // this list.
                    VipDetailBean.ResultBean.OrderListBean bean = orderList.get(position);
                    // Posts an OrderDetail for the tapped order's uuid, with "1" as its second
                    // argument, as JSON to the order-detail endpoint with the token header.
                    OkHttpUtils.postString().url(URLConstant.BaseURL() + DjUrl.get)
                            .addHeader("token", token).content(new Gson().toJson(new OrderDetail(bean.getUuid(), "1")))
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToastUtils.showToast("网络错误，请重试");
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            OrderDetailBean detailBean = JsonUtil.parseJsonToBean(s, OrderDetailBean.class);
                            // A missing bean, result or order ends the tap with a toast instead of
                            // opening a screen.
                            if (detailBean == null || detailBean.getResult() == null || detailBean.getResult().getOrder() == null) {
                                MyToastUtils.showToast("获取订单详情失败");
                                return;
                            }
                            OrderDetailBean.ResultBean.OrderBean order = detailBean.getResult().getOrder();
                            String orderStatus = order.getOrderStatus();
                            intent = null;
                            // Status "0" opens OrderDetailsActivity and "1" opens
                            // OrderTobeShippedActivity; "2", "3", "4" and every other value open
                            // OrderShippedActivity.
                            if (orderStatus.equals("0")) {
                                intent = new Intent(VipDetailActivity.this, OrderDetailsActivity.class);
                            } else if (orderStatus.equals("1")) {
                                intent = new Intent(VipDetailActivity.this, OrderTobeShippedActivity.class);
                            } else if (orderStatus.equals("2") || orderStatus.equals("3") || orderStatus.equals("4")) {
                                intent = new Intent(VipDetailActivity.this, OrderShippedActivity.class);
                            } else {
                                intent = new Intent(VipDetailActivity.this, OrderShippedActivity.class);
                            }
                            // Only the order's uuid is passed on.
                            intent.putExtra("order_uuid", order.getUuid());
                            startActivity(intent);

                        }
                    });
                }
            });
        } else {
            MyToastUtils.showToast(bean.getMessage());
        }
    }

    /**
     * Back finishes the screen; add-order opens AddOrderActivity without passing the buyer.
     */
    @OnClick({R.id.rl_back, R.id.rl_addorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_addorder:
                intent = new Intent(VipDetailActivity.this, AddOrderActivity.class);
                startActivity(intent);
                break;
        }
    }
}
