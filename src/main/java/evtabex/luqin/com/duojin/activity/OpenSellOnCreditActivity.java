/*
 * Screen for enabling credit selling: it shows a web page, given by the intent's url extra, inside
 * flView and offers an agreement checkbox and an open button. initView inflates the layout and
 * binds the fields, and initData needs that because it hosts the page in flView. Clicks arrive
 * through onViewClicked. The open button sends the stored user uuid to the open-credit endpoint
 * and closes the screen only when the reply reports success.
 */
package evtabex.luqin.com.duojin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.AddProBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class OpenSellOnCreditActivity extends BaseActivity {

    TextView tvTitle;
    CheckBox cbAgreement;
    FrameLayout flView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_open_sell_on_credit);
        ButterKnife.bind(this);
        tvTitle.setText(CommonUtils.getString(R.string.open_sell_on_credit));
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // -1 for width and height is MATCH_PARENT, so the page fills flView.
        AgentWeb.with(this)
                .setAgentWebParent(flView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A CheckBox toggles its own checked state on click, so this tap both flips the
            // agreement and opens the agreement page.
            case R.id.cb_agreement:
                DJWebViewActivity.Companion.startWithUrl(DjUrl.getOpenSellOnCreditUrl(), this);
                break;
            case R.id.bt_open:
                if (cbAgreement.isChecked()) {
                    // Falls back to an empty uuid when none is stored, and the request is sent
                    // anyway.
                    String useruuid = SpUtils.INSTANCE.getString("useruuid", "");
                    DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.openCredit, new PersonalInfo(useruuid), new IModel.ICallback() {
                        @Override
                        public void onResult(String string) {
                            AddProBean addProBean = JsonUtil.parseJsonToBean(string, AddProBean.class);
                            // Success is judged from the reply message alone. Any other message is
                            // shown to the user as is, and the screen stays open.
                            if (CommonUtils.isSuccess(addProBean.getMessage())) {
                                MyToastUtils.showToast("开通成功！");
                                finish();
                            } else {
                                MyToastUtils.showToast(addProBean.getMessage());
                            }
                        }

                        @Override
                        public void onError() {
                            MyToastUtils.showToast("开通失败，请稍后重试");
                        }
                    });
                } else {
                    MyToastUtils.showToast("请阅读并同意分销协议");
                }
                break;
        }
    }
}
