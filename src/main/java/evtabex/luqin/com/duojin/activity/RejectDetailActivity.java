/*
 * Collects a text reason for rejecting a refund and sends it, with the value "2", to the
 * refund-handling endpoint. The refund id and an optional super_member_uuid come from intent
 * extras, and the user id comes from stored preferences. On a "success" reply the screen shows a
 * toast, posts "refund_reject" on the app bus and closes. Any other message is shown as a toast,
 * and the screen stays open.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.DelClerkBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.refundHandle;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class RejectDetailActivity extends BaseActivity {
    TextView tvTitle;
    EditText etDetail;
    private String uuid;
    private String super_member_uuid;
    private String useruuid;
    private refundHandle refundHandle;

    @Override
    public void initView() {
        setContentView(R.layout.activity_rejectdetail);
        ButterKnife.bind(this);
        uuid = getIntent().getStringExtra("uuid");
        // This is null when the extra is absent, and that decides which refundHandle constructor
        // is used on confirm.
        super_member_uuid = getIntent().getStringExtra("super_member_uuid");
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        tvTitle.setText("驳回原因");
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                String str = etDetail.getText().toString();
                // Only a zero-length reason is refused. isEmpty does not trim, so text made only
                // of spaces is sent.
                if (str.isEmpty()) {
                    MyToastUtils.showToast("驳回原因不能为空");
                } else {
                    // Both constructors carry the refund id, the user id, "2" and the reason. The
                    // super_member_uuid is added only when the intent supplied one.
                    if (super_member_uuid != null) {
                        refundHandle = new refundHandle(uuid, useruuid, super_member_uuid, "2", str);
                    } else {
                        refundHandle = new refundHandle(uuid, useruuid, "2", str);
                    }
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.refundHandle, refundHandle, new IModel.ICallback() {
                        @Override
                        public void onResult(String s) {
                            DelClerkBean delClerkBean = JsonUtil.parseJsonToBean(s, DelClerkBean.class);
                            if (delClerkBean.getMessage().equals("success")) {
                                MyToastUtils.showToast("已驳回请求");
                                // The event is posted before finish, so bus subscribers hear that
                                // the reject succeeded while this screen closes.
                                AppBus.getInstance().post("refund_reject");
                                finish();
                            } else {
                                MyToastUtils.showToast(delClerkBean.getMessage());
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
