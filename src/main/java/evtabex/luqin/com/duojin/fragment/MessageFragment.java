/*
 * Shows the user's messages in a pull-to-refresh list that loads more pages as the user scrolls to
 * the end. initView reads the stored user id and token and binds the views. initData requests page
 * 1 through the app model, and parserJson sets the page counters, builds the adapter and installs
 * the scroll listener. Reaching the bottom calls loadMore, which appends the next page, and a pull
 * calls refreshHttp, which replaces the list. The three requests share the one message object and
 * rewrite its page field, along with total_list and both counters.
 */
package evtabex.luqin.com.duojin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.adapter.MessageAdapter;
import evtabex.luqin.com.duojin.bean.MessageBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.MessageList;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

public class MessageFragment extends BaseFragment {
    ListView lvList;
    SwipeRefreshLayout srlRefresh;
    RelativeLayout rlEmpty;
    FrameLayout flTitle;
    private MessageList message;
    private int totalPage;
    private int currentPage;
    private MessageAdapter messagaeAdapter;
    private String useruuid;
    /**
     * Backs the adapter; loadMore and refreshHttp change it in place and then notify the adapter.
     */
    private List<MessageBean.ResultBean.MessageListBean> total_list = new ArrayList<MessageBean.ResultBean.MessageListBean>();
    private String token;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Read with an empty default. useruuid goes into the request built in initData, and token
        // only into refreshHttp's header.
        useruuid = SpUtils.INSTANCE.getString("useruuid", "");
        token = SpUtils.INSTANCE.getString("token", "");
        View view = inflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, view);
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        srlRefresh.setProgressViewOffset(false, 0, 300);
        srlRefresh.setOnRefreshListener(() -> refreshHttp());
        return view;
    }


    @Override
    public void initData() {
        // The page starts at "1"; the other arguments are sent as they stand.
        message = new MessageList(useruuid, "10", "1");
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.message, message, new IModel.ICallback() {
            @Override
            public void onResult(String result) {
                parserJson(result);
            }

            @Override
            public void onError() {
                // fl_title holds the refresh layout, so it stays visible and a pull can retry.
                MyToastUtils.showToast("加载失败，请下拉重试");
            }

        });

    }


    private void parserJson(String result) {
        MessageBean messageBean = JsonUtil.parseJsonToBean(result, MessageBean.class);
        if (messageBean.getMessage().equals("success")) {


            List<MessageBean.ResultBean.MessageListBean> messageLists = messageBean.getResult().getMessageList();

            MessageBean.ResultBean.PageInfoBean pageInfoBeen = messageBean.getResult().getPageInfo();
            totalPage = pageInfoBeen.getTotalPage();
            // The server's page info seeds the counters that loadMore compares.
            currentPage = pageInfoBeen.getCurrentPage();

            // Appends without clearing. On this path the list is still empty, because rows are
            // only added once a success here has created the adapter, and a non-null adapter sends
            // refreshHttp the other way.
            total_list.addAll(messageLists);
            showTitleOrEmpty(total_list, flTitle, rlEmpty);
            messagaeAdapter = new MessageAdapter(getActivity(), total_list);
            lvList.setAdapter(messagaeAdapter);

            lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                    // Fires only when scrolling stops with the last row visible, for example 10
                    // rows with last visible position 9; loadMore then checks the counters.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            loadMore();
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        } else {
            MyToastUtils.showToast(messageBean.getMessage());
        }
    }

    /**
     * Reloads page 1 and replaces the whole list; needs initData to have built message. If the
     * first load has not created the adapter yet, the reply is handled as the first load. Unlike
     * the other requests, this one posts the object as JSON through OkHttpUtils with the stored
     * token as a header.
     */
    private void refreshHttp() {
        // Rewrites the shared request object; a later loadMore sets page again from currentPage.
        message.page = "1";

        OkHttpUtils.postString().url(URLConstant.BaseURL() + DjUrl.message).addHeader("token", token).content(new Gson().toJson(message)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                // A null adapter means no first load has succeeded, so the reply goes through
                // parserJson, which also sets both counters and installs the scroll listener.
                if (messagaeAdapter == null) {
                    parserJson(response);
                    srlRefresh.setRefreshing(false);
                    return;
                }
                List<MessageBean.ResultBean.MessageListBean> messageLists = JsonUtil.parseJsonToBean(response, MessageBean.class).getResult().getMessageList();
                total_list.clear();
                total_list.addAll(messageLists);

                messagaeAdapter.notifyDataSetChanged();

                // Resets so loadMore resumes at page 2; totalPage keeps its value from the first
                // load.
                currentPage = 1;
                srlRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 更多连接
     */
    private void loadMore() {
        // currentPage is advanced before the request is sent, so it counts pages requested; a
        // failed request gives its page back.
        // Example: with totalPage 2 the first call fetches page 2 and the next shows the
        // all-loaded toast.
        if (currentPage < totalPage) {
            MyToastUtils.showToast("正在加载更多");
            currentPage++;
            message.page = currentPage + "";
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.message, message, new IModel.ICallback() {
                @Override
                public void onResult(String result) {
                    List<MessageBean.ResultBean.MessageListBean> messageLists = JsonUtil.parseJsonToBean(result, MessageBean.class).getResult().getMessageList();
                    total_list.addAll(messageLists);
                    messagaeAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    // Gives the page back so the next scroll to the bottom requests it again.
                    currentPage--;
                }
            });
        } else {
            MyToastUtils.showToast("已经全部加载完毕");
        }
    }
}
