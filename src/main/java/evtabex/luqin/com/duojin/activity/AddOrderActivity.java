/*
 * Lets the user build one offline order and submit it. The customer's phone, remark, price and
 * time are typed or picked. A product and an express company come back from SelectProActivity and
 * SelectExpressActivity through onActivityResult, and onClick dispatches every button the view
 * binder wires. The fields bean, delivery_type and delivery_co carry these choices between
 * callbacks until tv_save wraps them in an AddOrder and sends it to DjUrl.submitOffline. The
 * screen closes only when the reply's message is "success".
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.AddOrderBean;
import evtabex.luqin.com.duojin.bean.FindBySellerBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.AddOrder;
import evtabex.luqin.com.duojin.postbean.SubmitOrderPro;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class AddOrderActivity extends BaseActivity {

    TextView tvTitle;
    EditText etUserphone;
    RelativeLayout rlSelectpro;
    RadioButton rbKuaidi;
    RadioButton rbMainjiao;
    EditText etPrice;
    TextView tvNum;
    EditText etRemark;
    TextView tvRemarkSum;
    RelativeLayout rlExpress;
    TextView tvExpress;
    RelativeLayout rlPro;
    ImageView ivIcon;
    TextView tvName;
    TextView tvQuality;
    TextView tvProdetail;
    TextView tvPrice;
    EditText etExpress;
    TextView tvSelectExp;
    ScrollView slScroll;
    /**
     * Read once in initView from SpUtils, falling back to "" when nothing is stored, and passed
     * into AddOrder at save time.
     */
    private String useruuid;
    private String token;
    /**
     * "1" matches the rb_mainjiao branch of onClick, which hides the express row; rb_kuaidi sets
     * "0".
     */
    private String delivery_type="1";
    /**
     * Filled from the "code" extra of SelectExpressActivity's result. It is sent only when
     * delivery_type is not "1".
     */
    private String delivery_co="";
    private String delivery_num="";
    private DatePicker picker;
    /**
     * Null until a product returns with resultCode 2, and reset to null by iv_detele. tv_save
     * refuses to submit while it is null.
     */
    private FindBySellerBean.ResultBean.ProListBean bean;

    @Override
    public void initView() {
        setContentView(R.layout.activity_addorder);
        // Must follow setContentView, because the binder looks the ids up in the content view and
        // throws if one is missing.
        ButterKnife.bind(this);
        tvTitle.setText("新增订单");
        useruuid= SpUtils.INSTANCE.getString("useruuid","");
        token=SpUtils.INSTANCE.getString("token","");
    }

    @Override
    public void initData() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows 100 minus the current length, so with 30 characters typed the text reads
                // 70.
                tvRemarkSum.setText("您还可以输入" + (100 - s.length()) + "个字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_selectpro:
                // Request codes 2 and 1 are passed, but onActivityResult switches on resultCode.
                // Each started activity must therefore return result 2 for a product and 1 for an
                // express company.
                startActivityForResult(new Intent(this,SelectProActivity.class),2);
                break;
            case R.id.rb_kuaidi:
                // Each radio button unchecks the other by hand, which keeps the two mutually
                // exclusive.
                rbMainjiao.setChecked(false);
                delivery_type="0";
                rlExpress.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_mainjiao:
                rbKuaidi.setChecked(false);
                delivery_type="1";
                rlExpress.setVisibility(View.GONE);
                break;
            case R.id.rl_express:
                startActivityForResult(new Intent(this,SelectExpressActivity.class),1);
                break;
            case R.id.iv_select_num:
                picker = new DatePicker(this, 0);
                Calendar today = Calendar.getInstance();
                picker.setRangeStart(2012, 8, 29);
                // Calendar.MONTH counts from 0, so adding 1 gives the month number the picker
                // range uses. Today is the latest date offered.
                picker.setRangeEnd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    // Holds the picked date so the nested time listener can append the time to it.
                    private String data;

                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        data = year + "-" + month + "-" + day;
                        // This local TimePicker shadows the picker field. It opens only after a
                        // date is picked and offers times from 9:00 to 18:00.
                        TimePicker picker = new TimePicker(AddOrderActivity.this, 3);
                        picker.setRangeStart(9, 0);
                        picker.setRangeEnd(18, 0);
                        picker.setTopLineVisible(false);
                        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                            @Override
                            public void onTimePicked(String hour, String minute) {
                                // Seconds are fixed at 00, which gives the same yyyy-MM-dd
                                // HH:mm:ss layout that onActivityResult writes into tvNum.
                                data=data+" "+hour+":"+minute+":00";
                                tvNum.setText(data);
                            }
                        });
                        picker.show();
                    }
                });
                picker.show();
                break;
            // The phone number and the chosen product are checked. bean is set only when a product
            // comes back from SelectProActivity, so a product must be chosen first.
            case R.id.tv_save:
                String phone = etUserphone.getText().toString();
                if(phone.isEmpty()){
                    MyToastUtils.showToast("请输入顾客手机号");
                    return;
                }
                if(bean==null){
                    MyToastUtils.showToast("请选择商品");
                    return;
                }
                // These four values are not checked and go into the order exactly as shown, empty
                // or not.
                String remark = etRemark.getText().toString();
                String express = etExpress.getText().toString();
                String price = etPrice.getText().toString();
                String time = tvNum.getText().toString();
                String uuid = bean.getUuid();
                String productName = bean.getProductName();

                SubmitOrderPro submitOrderPro = new SubmitOrderPro(uuid, productName);
                List<SubmitOrderPro> list = new ArrayList<>();
                list.add(submitOrderPro);
                // When delivery_type is "1" the express company is blanked. A company chosen
                // before switching back to rb_mainjiao is therefore not sent.
                AddOrder addOrder = new AddOrder(phone, useruuid, list, delivery_type, delivery_type.equals("1") ? "" : delivery_co, express, price, time, remark);
                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.submitOffline, addOrder, new IModel.ICallback() {
                    @Override
                    public void onResult(String json) {
                        AddOrderBean addOrderBean = JsonUtil.parseJsonToBean(json, AddOrderBean.class);
                        String message = addOrderBean.getMessage();
                        // Any message other than "success" is shown to the user as the error text,
                        // and the screen stays open.
                        if(message.equals("success")){
                            MyToastUtils.showToast("添加成功");
                            finish();
                        }else{
                            MyToastUtils.showToast(message);
                        }
                    }

                    // On a request error a message is shown and the screen stays open.
                    @Override
                    public void onError() {
                        MyToastUtils.showToast("提交失败");
                    }
                });
                break;
            case R.id.iv_detele:
                // This swaps the visible rows and clears the previously chosen product.
                bean = null;
                rlSelectpro.setVisibility(View.VISIBLE);
                rlPro.setVisibility(View.GONE);
                break;
        }
    }

    // resultCode 1: an express company was chosen; 2: a product was chosen
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is tested and requestCode is ignored. A null intent leaves the screen
        // unchanged.
        if(resultCode==1){
            if(data!=null){
                tvSelectExp.setVisibility(View.GONE);
                String name = data.getStringExtra("name");
                delivery_co = data.getStringExtra("code");
                tvExpress.setText(name);
            }
        }else if(resultCode==2){
            if(data!=null){
                bean = (FindBySellerBean.ResultBean.ProListBean) data.getSerializableExtra("bean");
                // The "-dj3" suffix is appended as it stands to the main image address before the
                // image is loaded into ivIcon.
                CommonUtils.LoadImg(this,bean.getMainImg()+"-dj3",ivIcon);
                tvName.setText(bean.getBrandInfo().getBrandName());
                tvQuality.setText(bean.getQualityInfo().getName());
                tvProdetail.setText(bean.getProductName());

                // The order time defaults to now in yyyy-MM-dd HH:mm:ss, the same layout the date
                // and time pickers produce. Picking a time later overwrites it.
                Date currentTime = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateString = formatter.format(currentTime);

                tvNum.setText(dateString);
                tvPrice.setText(bean.getPrice());
                // etPrice starts at the product's price and stays editable. tv_save submits its
                // text, not tvPrice.
                etPrice.setText(bean.getPrice());
                // Reverses the iv_detele branch: the product row is shown and the select row is
                // hidden.
                rlPro.setVisibility(View.VISIBLE);
                rlSelectpro.setVisibility(View.GONE);
            }
        }
    }
}
