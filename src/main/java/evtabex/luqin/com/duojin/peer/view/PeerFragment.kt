/*
 * Shows a paged, sortable list of products from the circle-list endpoint, with pull-to-refresh and
 * load-more. One FindCircleList object holds the filter, sort and page values sent with every
 * request. Refresh, the two sort tabs and a FindCircleList posted on AppBus each reset page to
 * "1", clear totalList and call requestList, while load-more raises the page and appends.
 * totalList is shared with PeerAdapter, so responses are added in place and the adapter is
 * notified. The fragment registers on AppBus in initData and unregisters in onDestroy.
 */
package evtabex.luqin.com.duojin.peer.view

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.jpush.im.android.api.model.Conversation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.squareup.otto.Subscribe

import kotlinx.android.synthetic.main.fragment_peer.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.fragment.BaseFragment
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.adapter.PeerAdapter
import evtabex.luqin.com.duojin.peer.bean.FindCircleList
import evtabex.luqin.com.duojin.peer.bean.FindCircleListBean
import evtabex.luqin.com.duojin.utils.AppBus
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.JsonUtil

class PeerFragment : BaseFragment() {

    private lateinit var peerAdapter: PeerAdapter
    /**
     * The query sent with each request. Its page field is kept as a string and converted with
     * toInt at every step, so it must always hold a decimal number.
     */
    private var findCircleList = FindCircleList("", "0", "", "", "",
            "", "", "", "", "",
            "","10","1")
    private val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    /**
     * The adapter's backing list, handed over by reference at construction, so every change here
     * must be followed by notifyDataSetChanged.
     */
    private val totalList = ArrayList<FindCircleListBean.Pro>()

    override fun initView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_peer, null)
    }

    override fun initData() {
        AppBus.getInstance().register(this)
        rvList?.layoutManager = linearLayoutManager
        rvList?.addItemDecoration(ItemDecorationUtil.setItemDecoration(10))
        peerAdapter = PeerAdapter(R.layout.item_peer, totalList)
        // position indexes totalList directly, so list entries must match adapter positions one to
        // one.
        peerAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            when( view!!.id ){
                R.id.ivConsultation, R.id.tvConsultation -> {
                    val intent = Intent(activity, PeerChatActivity::class.java)
                    // The single conversation with the publisher supplies the chat title, and its
                    // unread count is reset before the chat opens.
                    val conversation = Conversation.createSingleConversation(totalList[position].publish_member_info.uuid)
                    intent.putExtra("target_id", totalList[position].publish_member_info.uuid)
                    intent.putExtra("target_app_key", "")
                    intent.putExtra("title", conversation.title)
                    conversation.resetUnreadCount()
                    intent.putExtra("fromGroup", false)
                    //区分客户会话还是商品会话的独有属性
                    intent.putExtra("type", "pro")
                    intent.putExtra("proIcon", totalList[position].main_img)
                    intent.putExtra("proUuid", totalList[position].uuid)
                    intent.putExtra("proBrand", totalList[position].brand_info.brand_name)
                    intent.putExtra("proName", totalList[position].product_name)
                    intent.putExtra("proQuality", totalList[position].quality_info.name)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
                R.id.tvLook -> {
                    val intent = Intent(activity, PeerProDetailActivity::class.java)
                    intent.putExtra("uuid", totalList[position].uuid)
                    activity?.startActivity(intent)
                }
                R.id.imgPro -> {
                    val intent = Intent(activity, PeerShopActivity::class.java)
                    intent.putExtra("uuid", totalList[position].publish_member_info.uuid)   //请求接口的uuid
                    intent.putExtra("icon", totalList[position].publish_member_info.head_img)   //店铺图标
                    intent.putExtra("name", totalList[position].publish_member_info.nick_name)  //店铺名称
                    intent.putExtra("remark", totalList[position].publish_member_info.remark)   //店铺简介
                    activity?.startActivity(intent)
                }
            }
        }
        rvList?.adapter = peerAdapter
        //下拉刷新和加载更多
        srlRefresh.setOnRefreshListener {
            // Clearing before the request makes the page-1 response replace the list rather than
            // append to it.
            findCircleList.page = "1"
            totalList.clear()
            peerAdapter.notifyDataSetChanged()
            requestList()
        }
        srlRefresh.setOnLoadMoreListener {
            // For example, page "2" becomes "3"; if that request fails, onError steps it back to
            // "2".
            findCircleList.page = (findCircleList.page.toInt() + 1).toString()
            requestList()
        }
        //请求列表
        requestList()
        //按时间排序
        tvNew.setOnClickListener {
            // Switching sort restarts paging from page 1 on an empty list, and the text colours
            // mark the selected tab.
            findCircleList.sort_by = "update_date_desc"
            findCircleList.page = "1"
            totalList.clear()
            peerAdapter.notifyDataSetChanged()
            tvNew.setTextColor(CommonUtils.getColor(R.color.colorAccent))
            tvHot.setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
            requestList()
        }
        //按热度排序
        tvHot.setOnClickListener {
            findCircleList.sort_by = "circle_click_desc"
            findCircleList.page = "1"
            totalList.clear()
            peerAdapter.notifyDataSetChanged()
            tvHot.setTextColor(CommonUtils.getColor(R.color.colorAccent))
            tvNew.setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
            requestList()
        }
        //点击筛选条件
        ivScreen.setOnClickListener {
            val intent = Intent(activity, PeerScreenActivity::class.java)
            val bundle = Bundle()
            // The current query is passed as a Serializable, so the filter screen receives its
            // present values.
            bundle.putSerializable("bean",findCircleList)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        ivMenu.setOnClickListener {
            val intent = Intent(activity, PeerConversationListActivity::class.java)
            startActivity(intent)
        }
        ivSearch.setOnClickListener {
            val intent = Intent(activity, PeerSearchActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * Bus handler: replaces the whole query with the posted bean, then reloads from page 1.
     */
    @Subscribe
    fun content(bean : FindCircleList){
        findCircleList = bean
        findCircleList.page = "1"
        totalList.clear()
        peerAdapter.notifyDataSetChanged()
        requestList()
    }
    private fun requestList(){
        // The same callback serves refresh, load-more and re-queries, so both outcomes stop both
        // spinners.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.findCircleList, findCircleList, object : IModel.ICallback {
            override fun onResult(json: String) {
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
                val bean = JsonUtil.parseJsonToBean(json, FindCircleListBean::class.java)
                // Results are always appended; earlier pages stay because only a reset clears the
                // list.
                totalList.addAll(bean.result.pro_list)
                peerAdapter.notifyDataSetChanged()
            }

            override fun onError() {
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
                // Undoes the load-more increment so the next attempt asks for the same page again.
                // The check above 1 keeps the page from dropping below 1: "3" becomes "2", while
                // "1" stays "1".
                if (findCircleList.page.toInt() > 1) findCircleList.page = (findCircleList.page.toInt() - 1).toString()
            }
        })

    }

    override fun onDestroy() {
        // Pairs with the register call in initData, so bus events stop reaching this fragment once
        // it is destroyed.
        AppBus.getInstance().unregister(this)
        super.onDestroy()
    }
}
