/*
 * Lets the user pick a deposit recharge amount, shows figures the server returns for that amount,
 * and on confirm opens EarnestMoneyPayActivity with the amount as a string extra. The choice among
 * four preset amounts and a free-entry option is tracked by lastIndex and amount. setButton moves
 * the highlight and, for a preset, calls setViewPrice, which sends a depositAmountGet request
 * whose reply parseJson writes into tvMonth and tvMonthSurplus. Each edit of etPrice sends the
 * same request when the value is at least 2000. A string event on AppBus closes the screen once a
 * recharge or withdrawal completes, so the activity stays registered from initView until
 * onDestroy.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.DepositAmountGetBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.DepositAmountGet;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class EarnestMoneyRechargeActivity extends BaseActivity {

    TextView tvMonth;
    TextView tvMonthSurplus;
    EditText etPrice;
    RelativeLayout rlElse;
    TextView tv5000;
    TextView tv10000;
    TextView tv20000;
    TextView tv50000;
    TextView tvElse;
    TextView tvTitle;
    private String useruuid;
    /**
     * Index of the highlighted option: 1 to 4 are 5000, 10000, 20000 and 50000, and 5 is free
     * entry. It starts at 1 to match amount and the setViewPrice(1) call in initView.
     */
    private int lastIndex = 1;
    /**
     * Amount sent on confirm while the free-entry row is hidden. Whenever that row is visible, the
     * etPrice text replaces it.
     */
    private String amount = "5000";

    @Override
    public void initView() {
        setContentView(R.layout.activity_earnestmoneyrecharge);
        ButterKnife.bind(this);
        tvTitle.setText("保证金充值");
        // An empty string is used when no user id is stored, and it is sent unchanged in every
        // request.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        // Loads figures for the default 5000 option. useruuid must be read first because the
        // request carries it.
        setViewPrice(1);
        // Paired with unregister in onDestroy; Otto only delivers posted String events to
        // setContents while this activity is registered.
        AppBus.getInstance().register(this);
    }

    @Override
    public void initData() {
        // Relies on etPrice already being bound by initView.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check skips empty text. Amounts under 2000 are not
                // queried, matching the minimum enforced on confirm.
                if (s.toString().length() >= 1 && isAtLeast2000(s.toString())) {
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.depositAmountGet
                            , new DepositAmountGet(useruuid, s.toString()), new IModel.ICallback() {
                        @Override
                        public void onResult(String json) {
                            parseJson(json);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Subscribe
    public void setContents(String getName) {
        if (getName.equals("rechargecomplete") || getName.equals("withdrawcomplete")) {
            finish();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_5000:
                amount = "5000";
                // Highlights option 1 and refreshes its figures. The free-entry row is hidden so
                // that confirm uses amount rather than the etPrice text.
                setButton(1);
                rlElse.setVisibility(View.GONE);
                break;
            case R.id.tv_10000:
                amount = "10000";
                setButton(2);
                rlElse.setVisibility(View.GONE);
                break;
            case R.id.tv_20000:
                amount = "20000";
                setButton(3);
                rlElse.setVisibility(View.GONE);
                break;
            case R.id.tv_50000:
                amount = "50000";
                setButton(4);
                rlElse.setVisibility(View.GONE);
                break;
            case R.id.tv_else:
                // amount is left unchanged here; confirm reads etPrice instead because rlElse is
                // now visible.
                setButton(5);
                rlElse.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_confirm:

                // Free-entry text wins over the last preset only while rlElse is shown. For
                // example, choosing 10000, then the free option, then typing 3000 sends "3000".
                if (rlElse.getVisibility() == View.VISIBLE) {
                    amount = etPrice.getText().toString();
                }

                // Empty or non-numeric text makes the BigDecimal constructor throw
                // NumberFormatException, and the catch turns that into the enter-an-amount toast.
                try {
                    BigDecimal bigDecimal = new BigDecimal(amount);
                    // compareTo returns -1 below 2000, so "1999.99" stops here with the
                    // minimum-amount toast while "2000" passes. In either failing case nothing is
                    // sent to the pay screen.
                    if (bigDecimal.compareTo(new BigDecimal("2000")) == -1) {
                        MyToastUtils.showToast("单次充值金额不得小于2000");
                        return;
                    }
                    Intent intent = new Intent(EarnestMoneyRechargeActivity.this, EarnestMoneyPayActivity.class);
                    intent.putExtra("amount", amount);
                    Log.e("金额", amount);
                    startActivity(intent);
                } catch (Exception e) {
                    MyToastUtils.showToast("请输入金额");
                }

                break;
        }
    }

    /**
     * Does nothing when index equals lastIndex, so tapping the highlighted option again sends no
     * request. For example, going from lastIndex 1 to 3 gives tv20000 the highlight, makes
     * setViewPrice(3) query 20000, gives tv5000 the other background and sets lastIndex to 3.
     */
    public void setButton(int index) {
        if (index != lastIndex) {
            switch (index) {
                case 1:
                    tv5000.setBackgroundResource(R.drawable.bordernull_4c4e);
                    setViewPrice(1);
                    break;
                case 2:
                    tv10000.setBackgroundResource(R.drawable.bordernull_4c4e);
                    setViewPrice(2);
                    break;
                case 3:
                    tv20000.setBackgroundResource(R.drawable.bordernull_4c4e);
                    setViewPrice(3);
                    break;
                case 4:
                    tv50000.setBackgroundResource(R.drawable.bordernull_4c4e);
                    setViewPrice(4);
                    break;
                case 5:
                    tvElse.setBackgroundResource(R.drawable.bordernull_4c4e);
                    // The free option has no fixed amount to query, so both figures are reset to
                    // zero until the user types a value of at least 2000.
                    tvMonth.setText("¥ 0.00");
                    tvMonthSurplus.setText("¥ 0.00");
                    break;
            }
            switch (lastIndex) {
                case 1:
                    tv5000.setBackgroundResource(R.drawable.bordernull_999);
                    break;
                case 2:
                    tv10000.setBackgroundResource(R.drawable.bordernull_999);
                    break;
                case 3:
                    tv20000.setBackgroundResource(R.drawable.bordernull_999);
                    break;
                case 4:
                    tv50000.setBackgroundResource(R.drawable.bordernull_999);
                    break;
                case 5:
                    tvElse.setBackgroundResource(R.drawable.bordernull_999);
                    break;
            }
            // Updated last so that the second switch still sees the previous option.
            lastIndex = index;
        }

    }

    /**
     * Maps options 1 to 4 to their fixed amount strings and requests figures for them; any other
     * index, including 5, sends nothing. Each reply is handled asynchronously by parseJson, so
     * every reply that arrives updates the labels.
     */
    public void setViewPrice(int index) {
        switch (index) {
            case 1:
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.depositAmountGet
                        , new DepositAmountGet(useruuid, "5000"), new IModel.ICallback() {
                    @Override
                    public void onResult(String json) {
                        parseJson(json);
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case 2:
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.depositAmountGet
                        , new DepositAmountGet(useruuid, "10000"), new IModel.ICallback() {
                    @Override
                    public void onResult(String json) {
                        parseJson(json);
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case 3:
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.depositAmountGet
                        , new DepositAmountGet(useruuid, "20000"), new IModel.ICallback() {
                    @Override
                    public void onResult(String json) {
                        parseJson(json);
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case 4:
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.depositAmountGet
                        , new DepositAmountGet(useruuid, "50000"), new IModel.ICallback() {
                    @Override
                    public void onResult(String json) {
                        parseJson(json);
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
        }
    }

    /**
     * Accepts decimals such as "2000.50". Text that is not a number, such as a lone "-" or ".",
     * gives false instead of throwing.
     */
    private boolean isAtLeast2000(String text) {
        try {
            return new BigDecimal(text).compareTo(new BigDecimal("2000")) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Any parse failure or missing result is swallowed, which leaves the previous figures on
     * screen.
     */
    private void parseJson(String json) {
        try {
            DepositAmountGetBean bean = JsonUtil.parseJsonToBean(json, DepositAmountGetBean.class);
            tvMonth.setText("¥ " + bean.getResult().getAvailableAmout());
            tvMonthSurplus.setText("¥ " + bean.getResult().getSurplusAmout());
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this finished activity and from calling
        // setContents on it.
        AppBus.getInstance().unregister(this);
    }
}
