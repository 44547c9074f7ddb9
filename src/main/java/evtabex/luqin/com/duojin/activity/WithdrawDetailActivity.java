/*
 * Shows the details of one withdrawal. initView binds the views, reads the user id and token from
 * SpUtils, and takes the transaction id from the launching intent's "id" extra. initData then
 * posts a WithdrawDetail request, and parseJson fills the screen from the reply. initView must run
 * before initData, because the request uses the useruuid and transaction_uuid that initView sets.
 * In the filled screen, the order number opens OrderShippedActivity, up to three income entries
 * fill a table, and a remark section appears only when the reply carries a remark.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.WithdrawDetailBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.WithdrawDetail;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class WithdrawDetailActivity extends BaseActivity {
    TextView tvTitle;
    ImageView ivBack;
    TextView tvPrice;
    TextView tvStatus;
    TextView tvOrderId;
    TextView tvSerial;

    TableLayout tblTable;
    TextView tvDate;
    TextView tvCause;
    LinearLayout llPass;

    TextView trTv1;
    TextView trTv2;
    TextView trTv3;
    TableRow tr1;
    TextView tr2Tv1;
    TextView tr2Tv2;
    TextView tr2Tv3;
    TableRow tr2;
    TextView tr3Tv1;
    TextView tr3Tv2;
    TextView tr3Tv3;
    TableRow tr3;

    private String useruuid;
    private String token;
    private String transaction_uuid;
    /**
     * The last parsed result is kept in a field so that the order-number click handler can read
     * its order uuid at tap time.
     */
    private WithdrawDetailBean.ResultBean result;

    @Override
    public void initView() {
        setContentView(R.layout.activity_withdrawdetail);
        ButterKnife.bind(this);
        tvTitle.setText("提现详情");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");

        // The value is null if the launching intent has no "id" extra; it is passed into the
        // request as it is.
        transaction_uuid = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        // The reply arrives through the callback. onError does nothing, so a failed request leaves
        // the views as the layout set them.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getWithdrawDetail,
                new WithdrawDetail(useruuid, transaction_uuid), new IModel.ICallback() {
                    @Override
                    public void onResult(String result) {
                        parseJson(result);
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    private void parseJson(String s) {
        WithdrawDetailBean bean = JsonUtil.parseJsonToBean(s, WithdrawDetailBean.class);
        // Views are filled only when the message equals "success"; any other message is shown to
        // the user as a toast.
        if (bean.getMessage().equals("success")) {
            result = bean.getResult();

            // A currency sign is put in front of the amount, so an amount of 12.50 is shown as
            // ¥12.50.
            tvPrice.setText("¥" + result.getAmount());
            tvStatus.setText(result.getStatusRemark());
            // Two spaces and ">" follow the order id to mark it as tappable. The listener below
            // opens OrderShippedActivity with that order's uuid.
            tvOrderId.setText(result.getOrderId() + "  "+">");
            tvOrderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WithdrawDetailActivity.this, OrderShippedActivity.class);
                    intent.putExtra("order_uuid", result.getOrderUuid());
                    startActivity(intent);
                }
            });
            tvSerial.setText(result.getTranId());

            // Only the first three entries are shown, each in a fixed row: index 0 goes to tr1, 1
            // to tr2 and 2 to tr3, and any entry past index 2 is skipped. Rows are made visible
            // only when filled. For example, a two-entry list shows tr1 and tr2, while tr3 keeps
            // the visibility the layout gave it.
            List<WithdrawDetailBean.ResultBean.IncomeListBean> incomeList = result.getIncomeList();
            for (int i = 0; i < incomeList.size(); i++) {
                WithdrawDetailBean.ResultBean.IncomeListBean incomeListBean = incomeList.get(i);
                if (i == 0) {
                    tr1.setVisibility(View.VISIBLE);
                    trTv1.setText(incomeListBean.getIncomeType());
                    trTv2.setText(incomeListBean.getAmount());
                    trTv3.setText(incomeListBean.getToAccount());
                } else if (i == 1) {
                    tr2.setVisibility(View.VISIBLE);
                    tr2Tv1.setText(incomeListBean.getIncomeType());
                    tr2Tv2.setText(incomeListBean.getAmount());
                    tr2Tv3.setText(incomeListBean.getToAccount());
                } else if (i == 2) {
                    tr3.setVisibility(View.VISIBLE);
                    tr3Tv1.setText(incomeListBean.getIncomeType());
                    tr3Tv2.setText(incomeListBean.getAmount());
                    tr3Tv3.setText(incomeListBean.getToAccount());
                }
            }
            // The table is made visible whatever the list size; with an empty list, only rows
            // already visible in the layout appear.
            tblTable.setVisibility(View.VISIBLE);

            tvDate.setText(result.getCreateDate());

            String checkReamrk = result.getCheckReamrk();
            // A null remark hides the section, but an empty string still shows it with blank text.
            if (checkReamrk == null) {
                llPass.setVisibility(View.GONE);
            } else {
                llPass.setVisibility(View.VISIBLE);
                tvCause.setText(checkReamrk);
            }
        } else {
            MyToastUtils.showToast(bean.getMessage());
        }
    }

    /**
     * Handler for the back view, set by the ViewBinder; it closes this screen.
     */
    public void onClick() {
        finish();
    }
}
