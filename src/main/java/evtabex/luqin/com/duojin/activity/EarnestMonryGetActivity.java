/*
 * Shows one deposit record. initView reads the user id from SpUtils and the record's uuid from the
 * launching intent, and initData sends both in a depositGet request. parseJson fills in the
 * amount, id and creation date, then uses the record type to label it and reveal either the order
 * row or the withdrawal row. Tapping the order text opens OrderDetailsActivity for the record's
 * order, and a non-success message is shown as a toast instead of the details.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.DepositGetBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.DepositGet;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class EarnestMonryGetActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvPrice;
    TextView tvOrderId;
    TextView tvCreatDate;
    TextView tvType;
    RelativeLayout rlWithdraw;
    RelativeLayout rlFaxi;
    TextView tvBank;
    TextView tvDate;
    TextView tvOrder;
    TextView tvRemark;
    private String uuid;
    private String useruuid;
    private DepositGetBean.ResultBean.DepositBean deposit;

    @Override
    public void initView() {
        setContentView(R.layout.activity_earnestmoneyget);
        ButterKnife.bind(this);
        tvTitle.setText("明细详情");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // A missing "uuid" extra gives null, which is passed unchanged into the request.
        uuid = getIntent().getStringExtra("uuid");
    }

    @Override
    public void initData() {
        // onError does nothing, so on failure the fields keep their layout defaults.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.depositGet
                , new DepositGet(useruuid, uuid), new IModel.ICallback() {
                    @Override
                    public void onResult(String json) {
                        parseJson(json);
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    private void parseJson(String json) {
        DepositGetBean bean = JsonUtil.parseJsonToBean(json, DepositGetBean.class);
        // Any message other than "success" is shown to the user, and no field is filled.
        if (bean.getMessage().equals("success")) {
            deposit = bean.getResult().getDeposit();
            tvPrice.setText("¥ " + deposit.getAmount());
            tvOrderId.setText(deposit.getDepositId());
            tvCreatDate.setText(deposit.getCreateDate());
            String depositType = deposit.getDepositType();
            // Type "0" is a recharge, "1" an order refund and "2" an order penalty. Refund and
            // penalty both show the order row, with the cut-money type and remark joined by a
            // semicolon. Every other value, including unexpected ones, is treated as a withdrawal
            // with a bank and an arrival date.
            if (depositType.equals("0")) {
                tvType.setText("充值");
            } else if (depositType.equals("1")) {
                tvType.setText("订单退款");
                rlFaxi.setVisibility(View.VISIBLE);
                tvOrder.setText(deposit.getOrderId() + ">");
                tvRemark.setText(deposit.getCutmoneytype() + ";" + deposit.getRemark());

            } else if (depositType.equals("2")) {
                tvType.setText("订单罚息");
                rlFaxi.setVisibility(View.VISIBLE);
                tvOrder.setText(deposit.getOrderId() + ">");
                tvRemark.setText(deposit.getCutmoneytype() + ";" + deposit.getRemark());

            } else {
                tvType.setText("提现");
                tvBank.setText(deposit.getBankInfo());
                tvDate.setText(deposit.getArrivalDate());
                rlWithdraw.setVisibility(View.VISIBLE);
            }
            // The listener is attached for every type and reads deposit only when clicked, so it
            // uses the record stored by the latest response.
            tvOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EarnestMonryGetActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("order_uuid", deposit.getOrderUuid());
                    startActivity(intent);
                }
            });
        } else {
            MyToastUtils.showToast(bean.getMessage());
        }
    }

    /**
     * Called by the single click binding; closes the screen.
     */
    public void onClick() {
        finish();
    }
}
