/*
 * Screen that lists the user's sharing platforms and opens a bind screen for the tapped one.
 * initView inflates and binds the views, registers on the app bus, reads the user id from
 * preferences and builds the presenter, which initData then asks to load. The presenter hands back
 * raw JSON through showPlatfrom, which refills one shared list behind a single adapter. A tap
 * records the chosen entry before asking the presenter to continue, and intoPlatfrom reads that
 * recorded entry to fill the intent. A "platformbind" message on the bus triggers a fresh load.
 */
package evtabex.luqin.com.duojin.platfrom.view;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.platfrom.adapter.PlatfromAdapter;
import evtabex.luqin.com.duojin.platfrom.bean.SharePlatform;
import evtabex.luqin.com.duojin.platfrom.bean.SharePlatformBean;
import evtabex.luqin.com.duojin.platfrom.contract.PlatfromContract;
import evtabex.luqin.com.duojin.platfrom.presenter.PlatfromPresenter;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.ZProgressHUD;

public class PlatfromActivity extends BaseActivity implements PlatfromContract.View {

    TextView tvTitle;
    ListView lvList;
    private PlatfromContract.Presenter presenter;

    private ZProgressHUD instance;

    private SharePlatformBean.ResultBean.SharePlatformListBean sharePlatformListBean;

    private List<SharePlatformBean.ResultBean.SharePlatformListBean> sharePlatformList = new ArrayList<>();

    private PlatfromAdapter platfromAdapter;

    private String useruuid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_platfrom);
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // must precede any use of tvTitle or lvList.
        ButterKnife.bind(this);
        // Registration lets setContent receive String posts; onDestroy undoes it so a finished
        // screen stops getting messages.
        AppBus.getInstance().register(this);
        tvTitle.setText("绑定平台账号");

        // Falls back to an empty string when no id has been stored, and that value goes into the
        // request built by LoadPlatfromBean.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        instance = ZProgressHUD.getInstance(this);
        // Created here with this view, but setPresenter can later replace it.
        presenter = new PlatfromPresenter(this);
    }

    @Override
    public void initData() {
        presenter.LoadPlatfromData();
    }

    public void onClick() {
        finish();
    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public Object LoadPlatfromBean() {
        // Builds the request object from the stored user id each time it is asked for.
        return new SharePlatform(useruuid);
    }

    @Override
    public void intoPlatfrom() {
        Intent intent = new Intent(this, BindPlatfromActivity.class);
        // Needs sharePlatformListBean set by an item tap first, since every extra is read from it.
        intent.putExtra("code", sharePlatformListBean.getCode());
        intent.putExtra("username", sharePlatformListBean.getUsername());
        intent.putExtra("type", sharePlatformListBean.getType());
        intent.putStringArrayListExtra("list", sharePlatformListBean.getUsernameList());
        startActivity(intent);
    }

    @Subscribe
    public void setContent(String msg) {
        // Only the exact string "platformbind" reloads; any other posted string is ignored.
        if (msg.equals("platformbind")) {
            presenter.LoadPlatfromData();
        }
    }

    @Override
    public void showPlatfrom(String json) {
        SharePlatformBean sharePlatformBean = JsonUtil.parseJsonToBean(json, SharePlatformBean.class);
        // Clearing and refilling the same list instance matters because the adapter keeps this
        // list, so notifyDataSetChanged then shows the new rows.
        sharePlatformList.clear();
        sharePlatformList.addAll(sharePlatformBean.getResult().getSharePlatformList());
        // The adapter is created on the first result only; later results reuse it.
        if (platfromAdapter == null) {
            platfromAdapter = new PlatfromAdapter(sharePlatformList);
            lvList.setAdapter(platfromAdapter);
        } else {
            platfromAdapter.notifyDataSetChanged();
        }
        // Reset on every load; position indexes sharePlatformList, which matches the adapter's
        // rows.
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            sharePlatformListBean = sharePlatformList.get(position);
            presenter.intoPlatfrom();
        });
    }

    @Override
    public void setPresenter(PlatfromContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Message and spinner type are set on each call before showing.
        instance.setMessage("加载中");
        instance.setSpinnerType(ZProgressHUD.LINE_SPINNER);
        instance.show();
    }

    @Override
    public void dismissLoading() {
        instance.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }
}
