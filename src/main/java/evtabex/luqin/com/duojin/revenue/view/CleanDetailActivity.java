/*
 * Shows one transaction in detail, chosen by the uuid passed in the intent that opened it.
 * initView binds the views, creates a CleanPresenter with this view and reads the uuid. initData
 * then asks the presenter for the detail, and loadDetailBean supplies a GetTrans request built
 * from the stored user uuid and that uuid. The reply arrives in showDetailData, which fills the
 * labels and makes the optional rows visible when the data calls for them; it never hides them.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.revenue.bean.GetTrans;
import evtabex.luqin.com.duojin.revenue.bean.GetTransBean;
import evtabex.luqin.com.duojin.revenue.bean.TransListBean1;
import evtabex.luqin.com.duojin.revenue.contract.CleanListContract;
import evtabex.luqin.com.duojin.revenue.presenter.CleanPresenter;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class CleanDetailActivity extends BaseActivity implements CleanListContract.View {


    TextView tvTitle;
    TextView tvPrice;
    TextView tvStatus;
    TextView tvOrderTime;
    TextView tvOrderNumber;
    TextView tvCommodityName;
    TextView tvEnterTime;
    TextView tvFlow;
    TextView tvOrderAmount;
    TextView tvCommissionAmountTitle;
    TextView tvCommissionAmount;
    RelativeLayout rlRetainage;
    TextView tvPredictTime;
    RelativeLayout rlPredictTime;
    private CleanListContract.Presenter presenter;
    /**
     * Read in initView, before initData starts the load, so loadDetailBean sees it; null if the
     * intent carries no uuid extra.
     */
    private String uuid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_cleandetail);
        ButterKnife.bind(this);
        // As on the list screen, presenter is set only through setPresenter, which must happen
        // before initData.
        new CleanPresenter(this);
        uuid = getIntent().getStringExtra("uuid");
        tvTitle.setText("详情");
    }

    @Override
    public void initData() {
        presenter.loadDetailData();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void setPresenter(CleanListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorMessage(String msg) {
        MyToastUtils.showToast(msg);
    }

    /**
     * Called by the binder's click listener; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * The detail screen does not use the list request or the list callbacks.
     */
    @Override
    public Object loadCleanlistBean() {
        return null;
    }

    @Override
    public void showCleanData(TransListBean1 bean) {

    }

    @Override
    public void joinDetail(String uuid) {

    }

    @Override
    public Object loadDetailBean() {
        // A fresh request is built on each call from the saved user uuid and the uuid taken from
        // the intent.
        return new GetTrans(SpUtils.INSTANCE.getString("useruuid",""),uuid);
    }

    @Override
    public void showDetailData(GetTransBean.ResultBean bean) {

        // status 1 shows the predicted date
        if (bean.getPayTrans().getStatus().equals("1")){
            rlPredictTime.setVisibility(View.VISIBLE);
            tvPredictTime.setText(bean.getPayTrans().getPredictDate());
        }
        // order source 0 shows the commission amount
        String orderSource = bean.getPayTrans().getOrderSource();
        // The null check comes first, so a missing source skips the commission row instead of
        // throwing.
        if (orderSource != null && orderSource.equals("0")){
            tvCommissionAmountTitle.setVisibility(View.VISIBLE);
            tvCommissionAmount.setText("¥" +bean.getPayTrans().getCommissionAmount());
        }

        tvOrderAmount.setText("¥"+ bean.getPayTrans().getOrderAmount());

        // type(0-全款收入，3-全额退款，4-首付退款，5-尾款退款，6-首付收入，7-尾款收入)
        String type = bean.getPayTrans().getType();
        // Types 0, 6, 4, 5 and 3 reveal the retainage row and type 7 does not; refunds 4, 5 and 3
        // also colour the status colorAccent, and any other type sets no status text.
        if (type.equals("0")){
            tvStatus.setText("全款收入");
            rlRetainage.setVisibility(View.VISIBLE);
        }else if (type.equals("6")){
            tvStatus.setText("首付收入");
            rlRetainage.setVisibility(View.VISIBLE);
        }else if (type.equals("7")){
            tvStatus.setText("尾款收入");
        }else if (type.equals("4")){
            tvStatus.setText("首付退款");
            rlRetainage.setVisibility(View.VISIBLE);
            tvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
        }else if (type.equals("5")){
            tvStatus.setText("尾款退款");
            rlRetainage.setVisibility(View.VISIBLE);
            tvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
        }else if (type.equals("3")){
            tvStatus.setText("全额退款");
            rlRetainage.setVisibility(View.VISIBLE);
            tvStatus.setTextColor(CommonUtils.getColor(R.color.colorAccent));
        }

        // The remaining fields are copied from payTrans on every reply, whatever the type or
        // status.
        tvPrice.setText("¥" +bean.getPayTrans().getAmount());
        tvOrderTime.setText(bean.getPayTrans().getOrderCreateDate());
        tvOrderNumber.setText(bean.getPayTrans().getOrderId());
        tvCommodityName.setText(bean.getPayTrans().getGoodsName());
        tvEnterTime.setText(bean.getPayTrans().getTransactionDate());
        tvFlow.setText(bean.getPayTrans().getTransactionId());
    }
}
