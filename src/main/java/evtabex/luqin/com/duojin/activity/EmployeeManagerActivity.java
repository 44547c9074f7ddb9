/*
 * Shows a shop's clerk list and lets the owner refresh it, add, open, reset the password of, or
 * delete a clerk. initView binds the views, registers on the AppBus and reads the owner's
 * useruuid. initData and refresh both post that id to the listClerk endpoint, and parserJson
 * builds the list, adapter, swipe menu and click handlers from a usable reply. Later reloads come
 * from pull-to-refresh, a successful delete or an "addClerk" bus message, and go through refresh,
 * which refills clerkList in place. onDestroy unbinds the views and unregisters from the bus, and
 * the list-loading callbacks return early once rsmlList is null.
 */
package evtabex.luqin.com.duojin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.EmployeeManagerAdapter;
import evtabex.luqin.com.duojin.bean.ClerklistBean;
import evtabex.luqin.com.duojin.bean.DelClerkBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.DelClerk;
import evtabex.luqin.com.duojin.postbean.PersonalInfo;
import evtabex.luqin.com.duojin.utils.AppBus;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;
import evtabex.luqin.com.duojin.view.listview.RefreshSwipeMenuListView;
import evtabex.luqin.com.duojin.view.listview.SwipeMenu;
import evtabex.luqin.com.duojin.view.listview.SwipeMenuCreator;
import evtabex.luqin.com.duojin.view.listview.SwipeMenuItem;

public class EmployeeManagerActivity extends BaseActivity implements RefreshSwipeMenuListView.OnRefreshListener {
    TextView tvTitle;
    ImageView ivMessage;
    RefreshSwipeMenuListView rsmlList;
    TextView tvEmpty;

    /**
     * Stays null until a reply with a non-empty clerk list arrives. refresh uses that null to fall
     * back to the full setup in parserJson.
     */
    private EmployeeManagerAdapter employeeManagerAdapter;
    /**
     * The list passed to the adapter's constructor. refresh only clears and refills it, and both
     * the menu and row click handlers index into it.
     */
    private List<ClerklistBean.ResultBean.ClerkListBean> clerkList;
    /**
     * The owner's id from shared preferences, or "" when absent. It is sent with every list, reset
     * and delete request.
     */
    private String useruuid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_employeemanager);
        ButterKnife.bind(this);
        // Registration lets setContents receive bus messages; onDestroy undoes it.
        AppBus.getInstance().register(this);
        tvTitle.setText("店铺管理");
        ivMessage.setImageResource(R.drawable.xinzeng);
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
    }

    @Override
    public void initData() {
        //初始化店员信息
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.listClerk, new PersonalInfo(useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String response) {
                parserJson(response);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void refresh() {
        //刷新数据
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.listClerk, new PersonalInfo(useruuid), new IModel.ICallback() {
            @Override
            public void onResult(String response) {
                // 列表尚未建立时按首次加载处理
                if (employeeManagerAdapter == null) {
                    parserJson(response);
                    return;
                }
                // rsmlList is null after ButterKnife.unbind in onDestroy, so a reply arriving
                // after the screen has closed is dropped here.
                if (rsmlList == null) {
                    return;
                }
                rsmlList.complete();
                ClerklistBean bean = JsonUtil.parseJsonToBean(response, ClerklistBean.class);
                if (!bean.getMessage().equals("success")) {
                    MyToastUtils.showToast(bean.getMessage());
                    return;
                }
                // Refilling in place keeps clerkList the same object that was given to the
                // adapter's constructor, rather than a new list. For example, 3 clerks before and
                // 4 after leave that one object holding 4, and then notifyDataSetChanged is
                // called.
                clerkList.clear();
                clerkList.addAll(bean.getResult().getClerkList());
                employeeManagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                // Failure still calls rsmlList.complete(), as every other outcome of refresh does,
                // but no message is shown.
                if (rsmlList != null) {
                    rsmlList.complete();
                }
            }
        });
    }

    //订阅事件总线消息
    @Subscribe
    public void setContents(String useruuid) {
        // Any String posted on the AppBus reaches this method, and only the exact text "addClerk"
        // triggers a reload. The parameter holds the event text, not the useruuid field of the
        // same name.
        if (useruuid.equals("addClerk"))//动态刷新店员列表
        {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which the pending network callbacks above check before
        // use.
        ButterKnife.unbind(this);
        AppBus.getInstance().unregister(this);
    }

    //解析返回的数据
    private void parserJson(String response) {
        // Skips the reply once the views are unbound, since every step below touches rsmlList or
        // tvEmpty.
        if (rsmlList == null) {
            return;
        }
        rsmlList.complete();
        ClerklistBean bean = JsonUtil.parseJsonToBean(response, ClerklistBean.class);
        if (bean.getMessage().equals("success")) {
            // The server's list replaces clerkList here, while the adapter is built from it only
            // the first time.
            clerkList = bean.getResult().getClerkList();
            if (!clerkList.isEmpty()) {
                rsmlList.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
                if (employeeManagerAdapter == null) {
                    employeeManagerAdapter = new EmployeeManagerAdapter(clerkList);
                } else {
                    employeeManagerAdapter.notifyDataSetChanged();
                }
                // The adapter, mode, refresh listener, menu creator and menu listener are set
                // again on each pass through this branch, not just once.
                rsmlList.setAdapter(employeeManagerAdapter);
                rsmlList.setListViewMode(0);
                rsmlList.setOnRefreshListener(this);
                // Each row's swipe menu gets two 80 dp items added in order: reset password first,
                // delete second. That order gives the index values 0 and 1 handled in
                // onMenuItemClick.
                SwipeMenuCreator creator = new SwipeMenuCreator() {
                    @Override
                    public void create(SwipeMenu menu) {
                        // create "reset password" item
                        SwipeMenuItem openItem = new SwipeMenuItem(
                                getApplicationContext());
                        // set item background
                        openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.top)));
                        // set item width
                        openItem.setWidth(CommonUtils.dp2px(getApplicationContext(), 80));
                        // set item title
                        openItem.setTitle("重设密码");
                        // set item title fontsize
                        openItem.setTitleSize(16);
                        // set item title font color
                        openItem.setTitleColor(Color.WHITE);
                        // add to menu
                        menu.addMenuItem(openItem);

                        // create "delete" item
                        SwipeMenuItem deleteItem = new SwipeMenuItem(
                                getApplicationContext());
                        // set item background
                        deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.del)));
                        // set item width
                        deleteItem.setWidth(CommonUtils.dp2px(getApplicationContext(), 80));
                        // set item title
                        deleteItem.setTitle("删除");
                        // set item title fontsize
                        deleteItem.setTitleSize(16);
                        // set item title font color
                        deleteItem.setTitleColor(Color.WHITE);
                        // add to menu
                        menu.addMenuItem(deleteItem);
                    }
                };
                // set creator
                rsmlList.setMenuCreator(creator);

                rsmlList.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position, SwipeMenu menu, int index) {

                        // The clerk is read at position as passed, and its uuid is kept final for
                        // use inside the confirmation callbacks.
                        final String uuid = clerkList.get(position).getUuid();
                        switch (index) {
                            case 0:    //重设密码
                                new MaterialDialog.Builder(EmployeeManagerActivity.this)
                                        .title("提示")
                                        .content("确认对该店员登录密码进行重置?")
                                        .positiveText("确定")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(final MaterialDialog dialog, DialogAction which) {
                                                // Sends the owner's useruuid and the clerk's uuid.
                                                // On "success" a toast shows and the dialog is
                                                // closed; otherwise the server message is shown and
                                                // the dialog is left open. A network error just
                                                // closes it.
                                                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.resetClerkPWD, new DelClerk(useruuid, uuid), new IModel.ICallback() {
                                                    @Override
                                                    public void onResult(String response) {
                                                        DelClerkBean delBean = JsonUtil.parseJsonToBean(response, DelClerkBean.class);
                                                        if (delBean.getMessage().equals("success")) {
                                                            MyToastUtils.showToast("重置成功,密码将已短信形式发送到店员手机");
                                                            dialog.dismiss();
                                                        } else {
                                                            MyToastUtils.showToast(delBean.getMessage());
                                                        }
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        dialog.dismiss();
                                                    }
                                                });
                                            }
                                        }).negativeText(CommonUtils.getString(R.string.cancel)).show();
                                break;
                            case 1://删除
                                new MaterialDialog.Builder(EmployeeManagerActivity.this)
                                        .title("提示")
                                        .content("是否删除店员信息?")
                                        .positiveText("确定")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(final MaterialDialog dialog, DialogAction which) {
                                                // Same request shape as the reset, sent to the
                                                // delClerk endpoint. On success, refresh reloads the
                                                // whole list from the server instead of removing the
                                                // row locally.
                                                DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.delClerk, new DelClerk(useruuid, uuid), new IModel.ICallback() {
                                                    @Override
                                                    public void onResult(String response) {
                                                        DelClerkBean delBean = JsonUtil.parseJsonToBean(response, DelClerkBean.class);
                                                        if (delBean.getMessage().equals("success")) {
                                                            refresh();
                                                            dialog.dismiss();
                                                        } else {
                                                            MyToastUtils.showToast(delBean.getMessage());
                                                        }
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        dialog.dismiss();
                                                    }
                                                });
                                            }
                                        }).negativeText(CommonUtils.getString(R.string.cancel)).show();
                                break;
                        }
                    }
                });
            } else {
                // An empty but successful list hides the list and shows tvEmpty. The adapter stays
                // null, so the next refresh runs this method again.
                rsmlList.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // On a non-success reply only the toast shows. The list keeps its previous state, and
            // the item listener below is still set.
            MyToastUtils.showToast(bean.getMessage());
        }
        rsmlList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row positions are taken as one ahead of clerkList indices, so tapping position 1
                // opens clerk 0. The screen opens with that clerk's uuid, head image, name, mobile
                // and login name as extras.
                ClerklistBean.ResultBean.ClerkListBean bean = clerkList.get(i - 1);
                Intent intent = new Intent(EmployeeManagerActivity.this, AddEmployeeActivity.class);
                intent.putExtra("clerkuuid", bean.getUuid());
                intent.putExtra("icon", bean.getHeadImg());
                intent.putExtra("name", bean.getUserName());
                intent.putExtra("phone", bean.getMobile());
                intent.putExtra("loginname", bean.getLoginName());
                startActivity(intent);
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_message:
                // Opens AddEmployeeActivity with no extras, unlike the row tap, which passes the
                // clerk's details.
                startActivity(new Intent(this, AddEmployeeActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through refresh, like the bus message and a successful delete
        // do.
        refresh();
    }

    @Override
    public void onLoadMore() {
        // No request is made here; the list is only told complete, so nothing further is loaded.
        rsmlList.complete();
    }
}
