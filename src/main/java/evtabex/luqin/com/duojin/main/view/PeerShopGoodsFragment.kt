/*
 * Shows one seller's goods as a paged list with pull-to-refresh and load-more. getInstance stores
 * the seller uuid, and initView copies it into the shared request body, wires the list and its
 * click handling, and sends the first request. Each successful response appends its pro_list to
 * totalList, which the adapter displays directly. Refresh resets the page to "1" and clears the
 * list first, load more advances the page, and a failed request undoes that advance.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.jpush.im.android.api.model.Conversation

import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.fragment_peer_shop_goods.*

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
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.JsonUtil

class PeerShopGoodsFragment : BaseDjFragment() {
    companion object {//约定了一系列的静态变量和方法
        /**
         * The value is only stored in the field; it takes effect when initView copies it into the
         * request body before the first call.
         */
        fun getInstance(title: String): PeerShopGoodsFragment {//声明了一个方法getInstance，接受一个String类型的参数title
            val sf = PeerShopGoodsFragment()
            sf.mTitle = title
            return sf
        }
    }

    private var mTitle: String? = null
    private lateinit var peerAdapter: PeerAdapter
    /**
     * One request object is reused for every call, so the page set by refresh, load more or
     * onError is what the next request sends; page is kept as a decimal string and must always
     * parse with toInt.
     */
    private var findCircleList: FindCircleList =
        FindCircleList("", "0", "", "", "", "", "", "", "", "", "", "10", "1")
    private val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    /**
     * The adapter is built on this same list object, so every change is made in place and followed
     * by notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private val totalList = ArrayList<FindCircleListBean.Pro>()//存放了FindCircleListBean.Pro类型的数据

    override fun getLayoutId(): Int {
        return R.layout.fragment_peer_shop_goods
    }

    /**
     * Left empty because loading starts from initView instead.
     */
    override fun lazyLoad() {

    }

    override fun initView() {
        // Must run before requestList at the end of initView, or the first page would be asked for
        // without the seller uuid.
        findCircleList.member_seller_uuid = mTitle.toString()
        rvList.layoutManager = linearLayoutManager//RecyclerView设置了layoutManager属性
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(10))
        peerAdapter = PeerAdapter(R.layout.item_peer, totalList)//totalList作为适配器的参数
        // The empty layout appears whenever totalList has no items, for example right after a
        // refresh clears it and before the response arrives.
        peerAdapter.setEmptyView(R.layout.empty, rvList)
        // The position i is used directly as an index into totalList, which works because that
        // list is the adapter's data.
        peerAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tvLook -> {
                    val intent = Intent(activity, PeerProDetailActivity::class.java)
                    intent.putExtra("uuid", totalList[i].uuid)
                    activity?.startActivity(intent)
                }
                R.id.imgPro -> {
                    val intent = Intent(activity, PeerShopActivity::class.java)
                    intent.putExtra("uuid", totalList[i].publish_member_info.uuid)
                    intent.putExtra("icon", totalList[i].publish_member_info.head_img)
                    intent.putExtra("name", totalList[i].publish_member_info.nick_name)
                    intent.putExtra("remark", totalList[i].publish_member_info.remark)
                    activity?.startActivity(intent)
                }
                // The icon and the text both open a one-to-one chat with the publisher and pass
                // the product's image, uuid, brand, name and quality so the chat can show which
                // product it is about.
                R.id.ivConsultation, R.id.tvConsultation -> {
                    val intent = Intent(activity, PeerChatActivity::class.java)
                    val conversation =
                        Conversation.createSingleConversation(totalList[i].publish_member_info.uuid)//Conversation 会话类，通过它可以获取会话信息，发送消息等。
                    intent.putExtra(
                        "title", //标题作为参数传递给了 Intent 对象 intent，并指定了参数名为 "title"
                        conversation.title
                    )
                    intent.putExtra("target_id", totalList[i].publish_member_info.uuid)
                    intent.putExtra("target_app_key", "")
                    // 判断栈中是否包含当前activity的实例，如果包含，就把它上面的activity全部kill
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Unread messages in this conversation are cleared before the chat screen
                    // opens.
                    conversation.resetUnreadCount()
                    intent.putExtra("fromGroup", false)
                    intent.putExtra("type", "pro")
                    intent.putExtra("proIcon", totalList[i].main_img)
                    intent.putExtra("proUuid", totalList[i].uuid)
                    intent.putExtra("proBrand", totalList[i].brand_info.brand_name)
                    intent.putExtra("proName", totalList[i].product_name)
                    intent.putExtra("proQuality", totalList[i].quality_info.name)
                    startActivity(intent)//启动了这个新的 Activity
                }
            }
        })
        rvList?.adapter = peerAdapter//将适配器与rvList的 RecyclerView 建立了连接
        //当用户执行下拉刷新操作时，将执行相应的逻辑，即重新加载第一页数据，并清空原有的数据列表，然后再请求新的数据。
        srlRefresh.setOnRefreshListener {
            findCircleList.page = "1"
            totalList.clear()
            peerAdapter.notifyDataSetChanged()
            requestList()
        }
        srlRefresh.setOnLoadMoreListener { refresh ->
            findCircleList.page = (findCircleList.page.toInt() + 1).toString()
            requestList()
        }


        // Loads the first page as soon as the view is set up.
        requestList()
    }

    private fun requestList() {
        DuojinApplication.getModel()//获取应用程序的模型对象
            .getData(URLConstant.BaseURL() + DjUrl.findCircleList,
                findCircleList,//请求的参数
                object : IModel.ICallback {
                    override fun onResult(response: String) {//请求成功时回调函数会被调用并传递一个包含响应数据的字符串参数 response
                        srlRefresh.finishRefresh()//finishRefresh()和finishLoadMore()方法用于结束刷新和加载更多操作
                        srlRefresh.finishLoadMore()
                        val result = JsonUtil.parseJsonToBean(response, FindCircleListBean::class.java)//将响应数据解析为类型为FindCircleListBean::class.java的对象（为对象result）
                        // Items are appended, not replaced; only refresh empties the list, so
                        // every page that loads successfully adds to the rows already shown.
                        totalList.addAll(result.result.pro_list)//取对象的pro_list并添加到totalList列表中
                        peerAdapter.notifyDataSetChanged()//更新RecyclerView的数据，以显示新增的产品数据。
                    }

                    // On failure the list is left unchanged, the indicators are stopped, and a
                    // load more gives its page back so the next one asks for it again.
                    override fun onError() {
                        srlRefresh.finishRefresh()
                        srlRefresh.finishLoadMore()
                        if (findCircleList.page != "1") {
                            findCircleList.page = (findCircleList.page.toInt() - 1).toString()
                        }
                    }
                })
    }

    /**
     * Does nothing; the clicks this fragment handles go through the adapter's item child listener.
     */
    override fun onClick(v: View?) {
    }

}
