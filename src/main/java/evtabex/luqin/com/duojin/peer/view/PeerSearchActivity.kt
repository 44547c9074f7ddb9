/*
 * Searches a paged list of products and shows them in a RecyclerView with pull-to-refresh and
 * load-more. Pull to refresh, load more and the search button each change the shared
 * findCircleList paging state and then call requestList. requestList posts that state and appends
 * the parsed products to totalList. The adapter renders totalList directly, so each change to that
 * list is followed by notifyDataSetChanged. Taps on an item's views open a product detail, the
 * seller's shop or a chat about that product, each keyed by the tapped row's position in
 * totalList.
 */
package evtabex.luqin.com.duojin.peer.view

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager

import cn.jpush.im.android.api.model.Conversation

import kotlinx.android.synthetic.main.activity_peer_search.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.BaseActivity
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.adapter.PeerAdapter
import evtabex.luqin.com.duojin.peer.bean.FindCircleList
import evtabex.luqin.com.duojin.peer.bean.FindCircleListBean
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils

class PeerSearchActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_peer_search)
    }

    /**
     * Paging state sent with every request. page is a string and rows asks for 10 items; the
     * keyword stays empty until a search is submitted.
     */
    private var findCircleList = FindCircleList(
        keyword = "",
        page = "0",
        member_seller_uuid = "",
        type = "0",
        has_storage = "",
        brand_uuid = "",
        category_puuid = "",
        category_uuid = "",
        quality_uuid = "",
        exhibition_status = "",
        is_circle = "",
        rows = "10",
        sort_by = ""
    )

    override fun initData() {
        setSupportActionBar(tlBar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        tlBar.setNavigationOnClickListener { this@PeerSearchActivity.onBackPressed() }

        rvList?.layoutManager = linearLayoutManager
        rvList?.addItemDecoration(ItemDecorationUtil.setItemDecoration(10))

        peerAdapter = PeerAdapter(R.layout.item_peer, totalList)
        peerAdapter.setEmptyView(R.layout.empty, rvList)
        // position indexes totalList, which is the same list the adapter renders, so the clicked
        // row and the data read from it match.
        peerAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvLook -> {
                    startActivity(
                        Intent(this@PeerSearchActivity, PeerProDetailActivity::class.java)
                            .putExtra("uuid", totalList[position].uuid)
                    )
                }
                R.id.imgPro -> {
                    startActivity(
                        Intent(this@PeerSearchActivity, PeerShopActivity::class.java)
                            .putExtra("uuid", totalList[position].publish_member_info.uuid)
                            .putExtra("icon", totalList[position].publish_member_info.head_img)
                            .putExtra("name", totalList[position].publish_member_info.nick_name)
                            .putExtra("remark", totalList[position].publish_member_info.remark)
                    )
                }
                R.id.ivConsultation, R.id.tvConsultation -> {
                    val intent = Intent(this@PeerSearchActivity, PeerChatActivity::class.java)
                    // The conversation with the publisher's uuid supplies the chat title, and its
                    // unread count is reset before the chat opens.
                    val conversation =
                        Conversation.createSingleConversation(totalList[position].publish_member_info.uuid)
                    intent.putExtra("target_id", totalList[position].publish_member_info.uuid)
                    intent.putExtra("target_app_key", "")
                    intent.putExtra("title", conversation.title)
                    conversation.resetUnreadCount()
                    intent.putExtra("fromGroup", false)

                    // The pro extras carry the product's image, uuid, brand, name and quality to
                    // the chat screen.
                    intent.putExtra("type","pro")
                    intent.putExtra("proIcon",totalList[position].main_img)
                    intent.putExtra("proUuid",totalList[position].uuid)
                    intent.putExtra("proBrand",totalList[position].brand_info.brand_name)
                    intent.putExtra("proName",totalList[position].product_name)
                    intent.putExtra("proQuality",totalList[position].quality_info.name)

                    // With CLEAR_TOP, an existing chat activity in the task is brought forward
                    // with the activities above it closed, instead of another copy being stacked.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
            }
        }
        rvList?.adapter = peerAdapter

        // Refresh restarts at page 1 and empties the list first, because requestList only appends.
        srlRefresh.setOnRefreshListener {
            findCircleList.page = "1"
            totalList.clear()
            peerAdapter.notifyDataSetChanged()
            requestList()
        }
        srlRefresh.setOnLoadMoreListener {
            // page is kept as a string, so it is parsed, incremented and written back: from "1"
            // the next request asks for "2". If load more runs before any refresh or search, the
            // initial "0" becomes "1".
            findCircleList.page = "${findCircleList.page.toInt() + 1}"
            requestList()
        }

        tvSearch.setOnClickListener {
            val key = et_key.text.toString()
            // An empty keyword only shows a toast and sends no request.
            if (key.isEmpty())
                MyToastUtils.showToast("请输入关键字")
            else {
                // A new search resets to page 1 and clears the old results, so they are not mixed
                // with the new keyword's items.
                findCircleList.page = "1"
                findCircleList.keyword = key
                totalList.clear()
                peerAdapter.notifyDataSetChanged()
                requestList()
            }
        }
    }

    private val linearLayoutManager = LinearLayoutManager(
        this,
        LinearLayoutManager.VERTICAL,
        false
    )
    /**
     * The adapter is given this list by reference, which is why appending to it and calling
     * notifyDataSetChanged is enough to update the screen.
     */
    private val totalList = arrayListOf<FindCircleListBean.Pro>()
    private lateinit var peerAdapter: PeerAdapter

    /**
     * Posts the current findCircleList to the find-circle-list URL. Both finishRefresh and
     * finishLoadMore are called in each callback because the callback cannot tell which gesture
     * started the request.
     */
    private fun requestList() {
        DuojinApplication.getModel().getData(
            URLConstant.BaseURL() + DjUrl.findCircleList,
            findCircleList,
            object : IModel.ICallback {
                override fun onResult(response: String) {
                    srlRefresh.finishRefresh()
                    srlRefresh.finishLoadMore()

                    val entity = JsonUtil.parseJsonToBean(response, FindCircleListBean::class.java)
                    val result = entity.result.pro_list

                    // Results are appended, never replaced; refresh and search clear totalList
                    // beforehand when starting over.
                    totalList.addAll(result)
                    peerAdapter.notifyDataSetChanged()
                }

                override fun onError() {
                    // Rolls back the page increment so the next load more asks for the failed page
                    // again. For example, a failed request for "3" leaves page at "2", and a
                    // failed refresh moves page from "1" to "0".
                    findCircleList.page = "${findCircleList.page.toInt() - 1}"
                    srlRefresh.finishRefresh()
                    srlRefresh.finishLoadMore()
                }
            }
        )
    }

}
