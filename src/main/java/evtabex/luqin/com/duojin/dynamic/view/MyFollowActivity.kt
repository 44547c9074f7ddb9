/*
 * Shows the user's followed members as a list with pull-to-refresh and load-more, and lets each
 * entry be opened or unfollowed. initData builds the GetFollow request, and the refresh and
 * load-more listeners reset or advance its page before calling doRequest. doRequest appends each
 * returned page to totalList, the same list the adapter was given, so each change to it is
 * followed by notifyDataSetChanged. getFollow is lateinit, so initData must run before any
 * listener fires doRequest. Unfollowing sends its own request and removes the row only when that
 * request succeeds.
 */
package evtabex.luqin.com.duojin.dynamic.view

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import kotlinx.android.synthetic.main.activity_my_follow.*
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.dynamic.adapter.FollowAdapter
import evtabex.luqin.com.duojin.dynamic.bean.Attention
import evtabex.luqin.com.duojin.dynamic.bean.GetFollow
import evtabex.luqin.com.duojin.dynamic.bean.GetFollowBean
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class MyFollowActivity : BaseDjActivity() {
    /**
     * 关注列表请求参数
     */
    private lateinit var getFollow: GetFollow
    /**
     * 关注列表总数据
     */
    private val totalList = ArrayList<GetFollowBean.ResultBean.ListBean>()
    /**
     * 列表的适配器
     */
    private lateinit var followAdapter: FollowAdapter
    /**
     * 用户uuid
     */
    private val userUuid = SpUtils.getString("useruuid", "")
    /**
     * 线性布局管理器
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) }

    override fun onClick(v: View?) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_follow
    }

    override fun initData() {
      //初始化关注列表
        getFollow = GetFollow(userUuid,"20","1")
    }

    override fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = "我的关注"

        toolbar.setNavigationOnClickListener { onBackPressed() }
        //刷新
        srlRefresh.setOnRefreshListener {
            // The list is cleared first so the page-1 result replaces the old rows instead of
            // being appended after them.
            totalList.clear()
            getFollow.page = "1"
            doRequest()
        }
        //加载更多
        srlRefresh.setOnLoadMoreListener {
            // The page is kept as a string, so it goes through Int and back: "3" becomes "4".
            getFollow.page = (getFollow.page.toInt() + 1).toString()
            doRequest()
        }
        //列表
        rlList.layoutManager = linearLayoutManager
        // The adapter is handed totalList itself, so filling or trimming that list changes what
        // the adapter shows.
        followAdapter = FollowAdapter(R.layout.item_my_follow, totalList)
        followAdapter.setEmptyView(R.layout.empty, rlList)
        // Opens the member's shop, passing the tapped row's member_uuid under the key "uuid".
        followAdapter.setOnItemClickListener { _, _, position ->
            val uuid = totalList[position].member_uuid
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            BaseDjActivity.startActivity(this, bundle, PeerShopActivity::class.java)
        }
        //取消关注
        followAdapter.setOnItemChildClickListener { _, _, position ->
            val idolUuid = totalList[position].member_uuid
            val attention = Attention(userUuid, idolUuid)
            attention(attention, position)
        }
        rlList.adapter = followAdapter
    }

    override fun doRequest() {
        val  model = DuojinApplication.getModel()
        model.getData(URLConstant.BaseURL() + DjUrl.getList, getFollow, object : IModel.ICallback {
            override fun onError() {
                // A page that was not loaded is asked for again on the next load.
                if (getFollow.page.toInt() > 1) {
                    // For example, if a load-more raised the page from 2 to 3 and failed, the page
                    // goes back to 2, so the next load-more asks for 3 again.
                    getFollow.page = (getFollow.page.toInt() - 1).toString()
                }
                // Both indicators are stopped because this callback does not know whether a
                // refresh or a load-more started the request.
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
            }

            override fun onResult(json: String) {
                val getFollowBean = JsonUtil.parseJsonToBean(json, GetFollowBean::class.java)
                val resultBean = getFollowBean.result
                val listBean = resultBean.list
                // Rows are always appended. The refresh listener clears the list beforehand, so
                // page 1 does not repeat old rows.
                totalList.addAll(listBean)
                //刷新页面
                followAdapter.notifyDataSetChanged()
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()

            }
        })
    }

    /**
     *  取消关注
     *
     */
    private fun attention(attention: Attention, position: Int) {
        val  model = DuojinApplication.getModel()
        model.getData(URLConstant.BaseURL() + DjUrl.attention, attention, object : IModel.ICallback {
            override fun onError() {
            }

            override fun onResult(json: String) {
                MyToastUtils.showToast("取消关注成功！")
                //删除数据更新
                totalList.removeAt(position)
                followAdapter.notifyDataSetChanged()
            }
        })
    }
}
