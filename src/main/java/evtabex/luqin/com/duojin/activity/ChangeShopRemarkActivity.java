/*
 * Edits the shop introduction and shows a live count of characters left out of 100. The current
 * text arrives as the remark extra and is prefilled in initData, which then attaches a TextWatcher
 * that recomputes tvSum on each change. tv_save posts the uuid and text to DjUrl.modify, the
 * endpoint the name screen uses, and reads the reply with ChangeShopNameBean. A "success" reply
 * posts "refresh" on AppBus and closes the screen; any other message is shown in a dialog.
 */
package evtabex.luqin.com.duojin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.ChangeShopNameBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.ChangeShopRemark;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class ChangeShopRemarkActivity extends BaseActivity {

    TextView tvTitle;
    EditText etRemark;
    TextView tvSum;
    private String useruuid;
    private String remark;
    private String token;

    @Override
    public void initView() {
        setContentView(R.layout.activity_changeshopremark);
        ButterKnife.bind(this);
        tvTitle.setText("店铺简介");
        token = SpUtils.INSTANCE.getString("token", "");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        remark = getIntent().getStringExtra("remark");

    }

    @Override
    public void initData() {
        // A null extra skips the prefill, and tvSum keeps its layout text until the first edit.
        if (remark != null) {
            etRemark.setText(remark);
            // The count is 100 minus the length; for example, a 30-character remark shows 70.
            tvSum.setText("您还可以输入" + (100 - remark.length()) + "字");
        }
        // Added after the prefill, so tvSum for the prefilled text is set above; later edits
        // update it here.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole current text, so the count follows both typing and deleting.
                tvSum.setText("您还可以输入" +(100 - s.length())+"字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                String shopItroduce = etRemark.getText().toString();
                // Empty text gets a dialog with a single dismiss button, and nothing is sent.
                if (shopItroduce.isEmpty()) {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("店铺简介不能为空")
                            .negativeText("我知道了")
                            .show();

                } else {
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modify, new ChangeShopRemark(useruuid, shopItroduce), new IModel.ICallback() {
                        @Override
                        public void onResult(String result) {
                            parserJson(result);
                        }

                        @Override
                        public void onError() {
                            // On failure the screen stays open with the text intact, so the user
                            // can tap save again.
                            MyToastUtils.showToast("保存失败");
                        }
                    });

                }
                break;
        }
    }

    /**
     * Reuses ChangeShopNameBean, so this reply is judged by the same message field as the name
     * screen's: "success" closes the screen, and anything else is shown as is.
     */
    private void parserJson(String result) {
        ChangeShopNameBean changeShopNameBean = JsonUtil.parseJsonToBean(result, ChangeShopNameBean.class);
        String message = changeShopNameBean.getMessage();
        if (message.equals("success")){
            MyToastUtils.showToast("修改成功");
            AppBus.getInstance().post("refresh");
            finish();
        }else {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content(message)
                    .show();
        }
    }
}
