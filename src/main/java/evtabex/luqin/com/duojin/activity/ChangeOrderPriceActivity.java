/*
 * Edits the price of one order. initView reads the order uuid and the current price from the
 * intent extras and the user uuid and token from SpUtils; initData shows the original price. A
 * confirm tap with a non-empty price sends ModifypPrice with the user uuid, order uuid and new
 * price. On a "success" reply it posts "refresh" on AppBus and finishes; any other message is
 * shown as a toast.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.DeleteProBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.ModifypPrice;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

/**
 * 修改本单价格
 */
public class ChangeOrderPriceActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvOriPrice;
    EditText etPrice;
    private String uuid;
    private String price;
    private String useruuid;
    private String token;

    @Override
    public void initView() {
        setContentView(R.layout.activity_changeorderprice);
        ButterKnife.bind(this);
        tvTitle.setText("修改本单价格");
        // An absent extra leaves the field null, and the string concatenation in initData would
        // then show "￥null".
        uuid = getIntent().getStringExtra("uuid");
        price = getIntent().getStringExtra("price");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");

    }

    @Override
    public void initData() {
        tvOriPrice.setText("￥" + price);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                String newprice = etPrice.getText().toString();
                // Only emptiness is checked, so input such as a single space is sent as it is.
                if (newprice.isEmpty()) {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("价格不能为空")
                            .show();
                } else {
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modifyPrice, new ModifypPrice(useruuid, uuid, newprice), new IModel.ICallback() {
                        @Override
                        public void onResult(String result) {
                            // Only the message of the parsed reply is read.
                            DeleteProBean bean = JsonUtil.parseJsonToBean(result, DeleteProBean.class);
                            String message = bean.getMessage();
                            if (message.equals("success")) {
                                MyToastUtils.showToast("更改成功");
                                // Otto delivers this string to every registered String subscriber,
                                // such as ChangeBindNumberActivity.setContent, which ignores it.
                                AppBus.getInstance().post("refresh");
                                finish();
                            } else {
                                MyToastUtils.showToast(message);
                            }

                        }

                        @Override
                        public void onError() {
                            MyToastUtils.showToast("网络错误，修改失败，请重试");
                        }
                    });
                }
                break;
        }
    }
}
