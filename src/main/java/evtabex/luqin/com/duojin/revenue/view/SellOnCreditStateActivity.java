/*
 * Shows the credit service description page in an AgentWeb view placed inside flView, with the
 * title set to 赊销服务. initData uses flView, which is bound in initView. Both the back view and the
 * open button just close the screen. onDestroy passes the destroy event on to the web view's
 * lifecycle before the activity's own teardown.
 */
package evtabex.luqin.com.duojin.revenue.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.http.DjUrl;

/**
 * 赊销服务说明页
 */
public class SellOnCreditStateActivity extends BaseActivity   {


FrameLayout flView;
    TextView tvTitle;
    private AgentWeb agentWeb;



    @Override
    public void initView() {
        setContentView(R.layout.activity_sell_on_credit_state);
        ButterKnife.bind(this);
        tvTitle.setText("赊销服务");
    }

    @Override
    public void initData() {



        // The -1, -1 layout params are MATCH_PARENT in both directions, so the web view fills the
        // frame; go loads the service URL right away.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(flView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(DjUrl.getSellOnCreditServiceUrl());

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The open button also only closes the screen.
            case R.id.bt_open:

                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // agentWeb is still null if initData never ran, so the lifecycle call is skipped then.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
