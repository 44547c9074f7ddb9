/*
 * Edits the user's name. The current value comes in as the nickName extra, the uuid comes from
 * SpUtils, and tv_save posts the new text to DjUrl.modify. A "success" reply posts "refresh" on
 * AppBus and closes the screen. Any other reply message goes to a dialog, and a failed request
 * shows a toast. initData relies on etName, which ButterKnife.bind sets in initView.
 */
package evtabex.luqin.com.duojin.activity;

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
import evtabex.luqin.com.duojin.postbean.ChangeShopName;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class ChangeShopNameActivity extends BaseActivity {

    TextView tvTitle;
    EditText etName;
    private String useruuid;
    private String token;
    private String nickName;

    @Override
    public void initView() {
        setContentView(R.layout.activity_changeshopname);
        ButterKnife.bind(this);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        // Without the extra, nickName is null and etName starts empty.
        nickName = getIntent().getStringExtra("nickName");
        tvTitle.setText("修改用户名");
    }

    @Override
    public void initData() {
        etName.setText(nickName);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                String shopname = etName.getText().toString();
                // Only an empty string is refused; a name made of spaces is sent as it is.
                if (shopname.isEmpty()) {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("店铺名不能为空")
                            .show();
                } else {
                    // The request body carries only the stored uuid and the new name; the reply is
                    // handled in parserjson.
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modify, new ChangeShopName(useruuid, shopname), new IModel.ICallback() {
                        @Override
                        public void onResult(String result) {
                            parserjson(result);
                        }

                        @Override
                        public void onError() {
                            MyToastUtils.showToast("修改失败");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Any message other than "success" is shown verbatim, so the user sees the server's own
     * reason.
     */
    private void parserjson(String result) {
        ChangeShopNameBean changeShopNameBean = JsonUtil.parseJsonToBean(result, ChangeShopNameBean.class);
        String message = changeShopNameBean.getMessage();
        if (message.equals("success")) {
            MyToastUtils.showToast("修改成功");
            AppBus.getInstance().post("refresh");
            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content(message)
                    .show();
        }
    }
}
