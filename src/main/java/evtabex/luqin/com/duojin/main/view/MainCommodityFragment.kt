/*
 * Shows a paged list of peer product posts fetched from the findCircleList endpoint. One
 * FindCircleList object holds the query. The sort buttons, pull-to-refresh, load-more and
 * FindCircleList beans arriving on the event bus all change it before calling requestList. Each
 * response page is appended to totalList, and the adapter shows that same list. The fragment
 * registers on the bus in onCreate and builds the adapter in lazyLoad, and only then are requests
 * sent. A sequence counter drops responses that a newer request has overtaken.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.jpush.im.android.api.model.Conversation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.squareup.otto.Subscribe

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjFragment
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.adapter.PeerAdapter
import evtabex.luqin.com.duojin.peer.bean.FindCircleList
import evtabex.luqin.com.duojin.peer.bean.FindCircleListBean
import evtabex.luqin.com.duojin.peer.view.PeerChatActivity
import evtabex.luqin.com.duojin.peer.view.PeerProDetailActivity
import evtabex.luqin.com.duojin.peer.view.PeerScreenActivity
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity
import evtabex.luqin.com.duojin.utils.AppBus
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.JsonUtil

class MainCommodityFragment : BaseDjFragment() {

    private var mTitle: String? = null
    /**
     * The query sent with every request. Its page field is a numeric string: it is reset to "1"
     * for a new listing and moved up or down by load-more and by a failed load. content() replaces
     * the whole object.
     */
    private var findCircleList = FindCircleList("", "0", "", "", "", "", "", "", "", "", "", "10", "1")
    private lateinit var peerAdapter: PeerAdapter
    private val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    /**
     * The adapter receives this same list instance. Clearing it or appending to it shows up on
     * screen after notifyDataSetChanged. The click handlers also index into it by adapter
     * position.
     */
    private val totalList = ArrayList<FindCircleListBean.Pro>()
    /**
     * Counts the requests sent. Only a response whose captured number still equals this value is
     * applied.
     */
    private var requestSeq = 0

    companion object {
        /**
         * The title is set on the new instance directly and is not read anywhere in this class.
         */
        fun getInstance(title: String): MainCommodityFragment {
            val fragment = MainCommodityFragment()
            fragment.mTitle = title
            return fragment
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_commodity


    override fun initView() {
        setOnClickListener(this,
            requireView().findViewById<TextView>(R.id.tvNew),
            requireView().findViewById<TextView>(R.id.tvHot),
            requireView().findViewById<ImageView>(R.id.ivScreen))

    }


    // Registered here and unregistered in onDestroy, so FindCircleList beans posted on the bus
    // reach content(), and a page never shown is not unregistered without being registered.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppBus.getInstance().register(this)
    }

    override fun lazyLoad() {
        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvList).addItemDecoration(ItemDecorationUtil.setItemDecoration(10))

        peerAdapter = PeerAdapter(R.layout.item_peer, totalList)
        // Each child click reads the row at the clicked position in totalList. Different views in
        // a row open the publisher's shop, the product detail or a chat.
        peerAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.imgPro -> {
                    val intent = Intent(activity, PeerShopActivity::class.java)
                    intent.putExtra("uuid", totalList[position].publish_member_info.uuid)
                    intent.putExtra("icon", totalList[position].publish_member_info.head_img)
                    intent.putExtra("name", totalList[position].publish_member_info.nick_name)
                    intent.putExtra("remark", totalList[position].publish_member_info.remark)
                    activity?.startActivity(intent)
                }

                R.id.tvLook -> {
                    val intent = Intent(activity, PeerProDetailActivity::class.java)
                    intent.putExtra("uuid", totalList[position].uuid)
                    activity?.startActivity(intent)
                }

                R.id.ivConsultation, R.id.tvConsultation -> {
                    val intent = Intent(activity, PeerChatActivity::class.java)
                    // Builds a single conversation with the publisher's uuid, which supplies the
                    // chat title. Its unread count is reset before the chat opens. The row's
                    // product image, uuid, brand, name and quality go along as extras.
                    val info = Conversation.createSingleConversation(totalList[position].publish_member_info.uuid)
                    intent.putExtra("target_id", totalList[position].publish_member_info.uuid)
                    intent.putExtra("target_app_key", "")
                    intent.putExtra("title", info.title)
                    info.resetUnreadCount()
                    intent.putExtra("fromGroup", false)
                    intent.putExtra("type", "pro")
                    intent.putExtra("proIcon", totalList[position].main_img)
                    intent.putExtra("proUuid", totalList[position].uuid)
                    intent.putExtra("proBrand", totalList[position].brand_info.brand_name)
                    intent.putExtra("proName", totalList[position].product_name)
                    intent.putExtra("proQuality", totalList[position].quality_info.name)
                    // NEW_TASK with CLEAR_TOP clears any activities above an existing chat screen
                    // in its task instead of stacking another chat on top.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
            }
        }
        // The empty layout is shown whenever totalList has no items, for example after a refresh
        // clears it or when a query returns nothing.
        peerAdapter.setEmptyView(R.layout.empty, (requireView().findViewById(R.id.rvList)))
        requireView().findViewById<RecyclerView>(R.id.rvList)?.adapter = peerAdapter

        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnRefreshListener {
            // Refresh restarts from page 1 and clears the list first, so the response replaces the
            // old rows instead of being appended to them.
            findCircleList.page = "1"
            totalList.clear()
            peerAdapter.notifyDataSetChanged()
            requestList()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnLoadMoreListener {
            // Load-more asks for the next page, for example "2" becomes "3". The response is
            // appended to the rows already shown.
            findCircleList.page = (findCircleList.page.toInt() + 1).toString()
            requestList()
        }

        requestList()
    }


    override fun onClick(v: View) {
        when (v) {
            (requireView().findViewById<TextView>(R.id.tvNew)) -> {
                // Switching sort order restarts the listing at page 1 with an empty list. It also
                // highlights the chosen tab and greys the other one.
                findCircleList.sort_by = "update_date_desc"
                findCircleList.page = "1"
                totalList.clear()
                peerAdapter.notifyDataSetChanged()
                requireView().findViewById<TextView>(R.id.tvNew).setTextColor(CommonUtils.getColor(R.color.colorAccent))
                requireView().findViewById<TextView>(R.id.tvHot).setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
                requestList()
            }
            (requireView().findViewById<TextView>(R.id.tvHot)) -> {
                findCircleList.sort_by = "circle_click_desc"
                findCircleList.page = "1"
                totalList.clear()
                peerAdapter.notifyDataSetChanged()
                requireView().findViewById<TextView>(R.id.tvHot).setTextColor(CommonUtils.getColor(R.color.colorAccent))
                requireView().findViewById<TextView>(R.id.tvNew).setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
                requestList()
            }
            (requireView().findViewById<ImageView>(R.id.ivScreen)) -> {
                val intent = Intent(activity, PeerScreenActivity::class.java)
                val bundle = Bundle()
                // Passes the current query, serialized, to the screening screen. An edited
                // FindCircleList posted on the bus comes back through content().
                bundle.putSerializable("bean", findCircleList)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    @Subscribe
    fun content(bean: FindCircleList) {
        // An incoming query replaces the current one and restarts at page 1. If lazyLoad has not
        // built the adapter yet, the list is only cleared, and lazyLoad's first request later uses
        // this new query.
        findCircleList = bean
        findCircleList.page = "1"
        totalList.clear()
        if (::peerAdapter.isInitialized) {
            peerAdapter.notifyDataSetChanged()
            requestList()
        }
    }

    private fun requestList() {
        // Each call takes a new number that the callbacks compare against the counter.
        val seq = ++requestSeq
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.findCircleList, findCircleList, object : IModel.ICallback {
            override fun onResult(response: String) {
                // Drops responses from requests that a newer one has overtaken. For example,
                // tapping Hot while a New request (seq 1) is in flight makes seq 2, and the seq 1
                // result is ignored.
                if (seq != requestSeq) return
                // The view may already be gone when the callback runs, so the refresh layout is
                // looked up null-safely.
                view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.finishRefresh()
                view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.finishLoadMore()
                val peerListBean = JsonUtil.parseJsonToBean(response, FindCircleListBean::class.java)
                val newBeanList = peerListBean.result.pro_list
                // The page is appended, not assigned. A fresh listing relies on the callers having
                // cleared totalList before requesting.
                totalList.addAll(newBeanList)
                peerAdapter.notifyDataSetChanged()
            }

            override fun onError() {
                if (seq != requestSeq) return
                // On failure the list is left as it is, and a failed load-more page is stepped
                // back so it is requested again. The refresh and load-more indicators are stopped.
                if (findCircleList.page != "1") findCircleList.page = (findCircleList.page.toInt() - 1).toString()
                view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.finishRefresh()
                view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.finishLoadMore()
            }
        })
    }

    override fun onDestroy() {
        AppBus.getInstance().unregister(this)
        super.onDestroy()
    }


}
