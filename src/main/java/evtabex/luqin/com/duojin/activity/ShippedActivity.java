/*
 * Collects how an order was handed over, by courier or in person, and submits it to the delivery
 * endpoint. For a courier, the user picks a company in SelectExpressActivity, whose result sets
 * code and the label, and types a tracking number. In-person delivery needs neither. On a success
 * reply it toasts, posts "shippedcomplete" on the AppBus and finishes. Any other message is
 * toasted and the screen stays.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.DeleteProBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.Express;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class ShippedActivity extends BaseActivity {
    TextView tvTitle;
    RadioButton rbKuaidi;
    RadioButton rbMainjiao;
    TextView tvCompany;
    RelativeLayout rl1;
    EditText etNumber;
    RelativeLayout rl2;
    /**
     * order_uuid comes from the starting intent and identifies the order sent in the request.
     */
    private String useruuid, order_uuid;
    private String type = "0";//0是快递，1是面交
    /**
     * Express company code. It stays null until onActivityResult receives data, and it is required
     * before a courier delivery is sent.
     */
    private String code;

    @Override
    public void initView() {
        setContentView(R.layout.activity_shipped);
        ButterKnife.bind(this);
        tvTitle.setText("填写物流信息");
        order_uuid = getIntent().getStringExtra("order_uuid");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
    }

    @Override
    public void initData() {
        // Setting checked from code does not fire the click listener, so type keeps its initial
        // "0" rather than being set here.
        rbKuaidi.setChecked(true);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 1 is not checked on return. Any result with data fills in the company.
            case R.id.tv_company: {//选择快递公司
                Intent intent = new Intent(this, SelectExpressActivity.class);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            // The code clears the other radio button itself and shows or hides the tracking rows,
            // keeping type in step with the checked button.
            case R.id.rb_kuaidi: {
                rbMainjiao.setChecked(false);
                type = "0";
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.rb_mainjiao: {
                rbKuaidi.setChecked(false);
                type = "1";
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_confirm: {
                // Courier mode needs a picked company and a non-empty number. Whitespace alone
                // counts as filled.
                if (type.equals("0")) {//快递
                    String number = etNumber.getText().toString();
                    if (code == null || number.isEmpty()) {
                        MyToastUtils.showToast("请填写完整的物流信息");
                    } else {
                        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.delivery, new Express(useruuid, order_uuid, type, number, code), new IModel.ICallback() {
                            @Override
                            public void onResult(String result) {
                                DeleteProBean deleteProBean = JsonUtil.parseJsonToBean(result, DeleteProBean.class);
                                String message = deleteProBean.getMessage();
                                if (message.equals("success")) {
                                    MyToastUtils.showToast("发货成功");
                                    // Screens subscribed to String events on the bus receive this
                                    // signal.
                                    AppBus.getInstance().post("shippedcomplete");
                                    finish();
                                } else {
                                    MyToastUtils.showToast(message);
                                }
                            }

                            // On a failed request nothing is shown and the screen stays open.
                            @Override
                            public void onError() {

                            }
                        });
                    }

                } else {//面交
                    // In-person delivery uses the three-argument Express, with no number or
                    // company.
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.delivery, new Express(useruuid, order_uuid, type), new IModel.ICallback() {
                        @Override
                        public void onResult(String result) {
                            DeleteProBean deleteProBean = JsonUtil.parseJsonToBean(result, DeleteProBean.class);
                            String message = deleteProBean.getMessage();
                            if (message.equals("success")) {
                                MyToastUtils.showToast("发货成功");
                                AppBus.getInstance().post("shippedcomplete");
                                finish();
                            } else {
                                MyToastUtils.showToast(message);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only data matters here: requestCode and resultCode are ignored, and a null data keeps
        // the earlier choice.
        if (data != null) {
            String company = data.getStringExtra("name");
            code = data.getStringExtra("code");
            tvCompany.setText(company);
        }

    }
}
