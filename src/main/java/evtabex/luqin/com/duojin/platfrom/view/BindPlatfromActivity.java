/*
 * Screen that lists a platform's accounts, with the username passed in marked. initView builds a
 * BindPresenter and registers on the app bus, and initData fills the list. Row taps and the bind
 * button go to the presenter, which calls back into intoBindNewAccount to open the account form.
 * String bus events either close the screen or check another account and ask the presenter to send
 * the change.
 */
package evtabex.luqin.com.duojin.platfrom.view;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.BaseActivity;
import evtabex.luqin.com.duojin.platfrom.adapter.BindPlatfromAdapter;
import evtabex.luqin.com.duojin.platfrom.bean.OpPlatformAccount;
import evtabex.luqin.com.duojin.platfrom.contract.BindContract;
import evtabex.luqin.com.duojin.platfrom.presenter.BindPresenter;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.ZProgressHUD;

public class BindPlatfromActivity extends BaseActivity implements BindContract.View {
    TextView tvTitle;
    ListView lvList;
    private ZProgressHUD instance;
    private BindContract.Presenter presenter;
    /**
     * Account names from the launching intent; the adapter, row taps and bus indexes all read this
     * same list.
     */
    private ArrayList<String> list;
    private String code;
    private BindPlatfromAdapter bindPlatfromAdapter;
    private String useruuid;
    private String type;
    private String username;
    /**
     * Account picked through a bus event and read by getChangeBindAccountBean when the presenter
     * builds its request; it stays null until the first such event.
     */
    private String changeAccount;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bindplatfrom);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so bus events reach the screen only
        // between those two calls.
        AppBus.getInstance().register(this);
        instance = ZProgressHUD.getInstance(this);

        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        type = getIntent().getStringExtra("type");
        list = getIntent().getStringArrayListExtra("list");
        username = getIntent().getStringExtra("username");

        presenter = new BindPresenter(this);
        code = getIntent().getStringExtra("code");
        if (code.equals("panghu")) {
            tvTitle.setText("胖虎");

        }
        if (code.equals("aidingmao")) {
            tvTitle.setText("爱丁猫");

        }

        if (code.equals("xinshang")) {
            tvTitle.setText("心上");

        }
        if (code.equals("zhende")) {
            tvTitle.setText("真的");

        }
        if (code.equals("weidian")) {
            tvTitle.setText("微店");

        }

    }
    @Subscribe
    public void setContent(String content) {
        // For the string "2", list.get(2) becomes the checked row, the list is redrawn, and that
        // name is sent as the new account.
        if (content.equals("platformbind")) {
            // 绑定成功，关闭页面
            finish();
        }else{
            // 其他消息为列表中被选中账号的下标
            changeAccount = list.get(Integer.parseInt(content));

            bindPlatfromAdapter.setCheck(changeAccount);
            bindPlatfromAdapter.notifyDataSetChanged();
            // This call must follow the assignment above, because the presenter builds its request
            // from changeAccount through getChangeBindAccountBean.
            presenter.changeBindAccount();
        }
    }


    @Override
    public void initData() {
        bindPlatfromAdapter = new BindPlatfromAdapter(list);
        // The username from the intent starts out as the checked row.
        bindPlatfromAdapter.setCheck(username);
        bindPlatfromAdapter.notifyDataSetChanged();
        lvList.setAdapter(bindPlatfromAdapter);

        // Tapping a row opens the account form with that row's name, so the form starts in unbind
        // mode.
        lvList.setOnItemClickListener(( parent,  itemView,  position,  id) -> {
            presenter.BindNewAccount(list.get(position));

        });

    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The empty account passed here makes the form start in bind mode.
            case R.id.tv_bind:
                // 绑定新的账号
                presenter.BindNewAccount("");
                break;
        }
    }
    @Override
    public Object getChangeBindAccountBean() {
        // Type "1" marks this request as a change of the bound account, while the form's unbind
        // sends "0".
        return new OpPlatformAccount(code,useruuid,changeAccount,"1");

    }

    @Override
    public void setPresenter(BindContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        instance.setMessage("加载中");
        instance.setSpinnerType(ZProgressHUD.LINE_SPINNER);
        instance.show();

    }

    @Override
    public void dismissLoading() {
        instance.dismiss();

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }

    @Override
    public Object LoadPlatfrom() {
        return null;
    }

    @Override
    public void intoBindNewAccount(String s) {
        // The form gets the title currently shown, which initView set from the code when it is one
        // of the five known ones.
        String title = tvTitle.getText().toString();
        Intent intent = new Intent(this, BindAccountActivity.class);
        intent.putExtra("account", s);
        intent.putExtra("code", code);
        // Title, code and type are all sent along, and the account extra decides whether the form
        // binds or unbinds.
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
