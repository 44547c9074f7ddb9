/*
 * Shows the member's exhibition orders as a paged list filtered by tabs, and lets the member act
 * on single orders. initData reads the stored ids and builds one OrderList request object.
 * initView wires the tabs, pull-to-refresh, load-more and item buttons; each of these changes that
 * shared object's order_status or page and then calls doRequest. doRequest appends each returned
 * page to totalList, which the adapter shows directly, so every reload first clears the list and
 * goes back to page 1. Cancel, confirm-receipt and delete each send a request and, on success,
 * reload from page 1 under the current tab.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

import java.net.URLEncoder

import kotlinx.android.synthetic.main.activity_exhibition_order.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.QueryExpressActivity
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.bean.DeleteProBean
import evtabex.luqin.com.duojin.bean.OrderlistBean
import evtabex.luqin.com.duojin.exhibition.adapter.ExhibitionOrderAdapter
import evtabex.luqin.com.duojin.exhibition.bean.TakeOver
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.postbean.DeleteOfflineOrder
import evtabex.luqin.com.duojin.postbean.OrderCancel
import evtabex.luqin.com.duojin.postbean.OrderList
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class ExhibitionOrderActivity : BaseDjActivity() {

    lateinit var userUuid: String
    lateinit var token: String
    private lateinit var exhibitionUuid: String

    /**
     * Backing list for the adapter. The same instance is passed to ExhibitionOrderAdapter, so
     * changing it and then calling notifyDataSetChanged updates the screen.
     */
    private var totalList = ArrayList<OrderlistBean.ResultBean.OrderListBean>()

    private lateinit var orderList: OrderList
    private lateinit var exhibitionOrderAdapter: ExhibitionOrderAdapter

    override fun initData() {

        userUuid = SpUtils.getString("useruuid", "")
        token = SpUtils.getString("token", "")
        exhibitionUuid = SpUtils.getString("exhibition_member_uuid", "")

        // One request object is reused for every list fetch. Tab changes and paging edit its
        // order_status and page fields in place instead of building a new object.
        orderList = OrderList(userUuid, "0", "", "0", "", "10", "1")
    }

    override fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setTitle("我的订单")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)//添加默认的返回图标
        supportActionBar?.setHomeButtonEnabled(true) //设置返回键可用

        toolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }

        tlBar.addTab(tlBar.newTab().setText("全部"))
        tlBar.addTab(tlBar.newTab().setText("待付款"))
        tlBar.addTab(tlBar.newTab().setText("待发货"))
        tlBar.addTab(tlBar.newTab().setText("待收货"))
        tlBar.addTab(tlBar.newTab().setText("已完成"))
        tlBar.addTab(tlBar.newTab().setText("已关闭"))

        tlBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Maps tab position to a status filter: position 0 sends an empty status, and
                // positions 1 to 5 send "0" to "4". For example, the 已关闭 tab at position 5 sends
                // "4". A null tab matches no branch, so the previous status is kept but the list
                // still reloads.
                when (tab?.position) {
                    0 -> {
                        orderList.order_status = ""
                    }

                    1 -> {
                        orderList.order_status = "0"
                    }

                    2 -> {
                        orderList.order_status = "1"
                    }

                    3 -> {
                        orderList.order_status = "2"
                    }

                    4 -> {
                        orderList.order_status = "3"
                    }

                    5 -> {
                        orderList.order_status = "4"
                    }
                }
                // doRequest only appends, so the old rows must be cleared and the page reset
                // before asking for page 1 of the new filter.
                totalList.clear()
                exhibitionOrderAdapter.notifyDataSetChanged()
                orderList.page = "1"
                doRequest()
            }

        })


        srlRefresh.setOnRefreshListener {
            totalList.clear()
            exhibitionOrderAdapter.notifyDataSetChanged()
            orderList.page = "1"
            doRequest()
        }

        srlRefresh.setOnLoadMoreListener {
            // page is stored as a String, so it is parsed, incremented and turned back into text;
            // for example "2" becomes "3". If that fetch fails, doRequest rolls it back.
            orderList.page = (orderList.page.toInt() + 1).toString()
            doRequest()
        }

        rvList.layoutManager = linearLayoutManager
        // The adapter holds the same totalList reference, so item positions in the click listeners
        // below index straight into totalList.
        exhibitionOrderAdapter = ExhibitionOrderAdapter(R.layout.item_exhibition_order_new, totalList)
        exhibitionOrderAdapter.setEmptyView(R.layout.empty, rvList)
        exhibitionOrderAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, ExhibitionOrderDetailActivity::class.java)
            intent.putExtra("order_uuid", totalList[position].uuid)
            intent.putExtra("source", totalList[position].source)
            startActivity(intent)
        }

        // What a button does depends on the order's status. With "2", tvButton2 confirms receipt;
        // with "0", it cancels. With "0", tvButton1 opens payment; with "2", it opens tracking;
        // with "4", it deletes. Any other status does nothing.
        exhibitionOrderAdapter.setOnItemChildClickListener { adapter, view, position ->

            val data = totalList[position]

            when (view.id) {
                R.id.tvButton2 -> {

                    when (data.orderStatus) {
                        "2" -> {//确认收货

                            MaterialDialog.Builder(this)
                                .title("提示")
                                .content("是否确认收货")
                                .positiveText("是")
                                .onPositive { dialog, _ ->
                                    val orderUuid = totalList[position].uuid
                                    receivedOrder(orderUuid)
                                    dialog.dismiss()
                                }.negativeText(CommonUtils.getString(R.string.cancel)).show()

                        }

                        "0" -> {//取消订单
                            MaterialDialog.Builder(this)
                                .title("提示")
                                .content("是否取消订单")
                                .positiveText("是")
                                .onPositive { dialog, _ ->
                                    val orderUuid = totalList[position].uuid
                                    cancelOrder(orderUuid)
                                    dialog.dismiss()
                                }.negativeText(CommonUtils.getString(R.string.cancel)).show()
                        }

                    }

                }

                R.id.tvButton1 -> {

                    when (data.orderStatus) {

                        "0" -> {
                            val nToInviteBean = data
                            val intent = Intent(this, ExhibitionAppPayWebActivity::class.java)

                            // The token is URL-encoded so characters such as '+' or '&' in it
                            // cannot break the query string built below.
                            val encode = URLEncoder.encode(token, "utf-8")

                            // The payment page gets the order uuid, the encoded token and the
                            // member uuid as query parameters on the WAP base URL.
                            intent.putExtra("url", "${URLConstant.WapURL()}/exhibition_2019/#/ConfirmOrder?order_uuid=${nToInviteBean.uuid}&token=$encode&member_uuid=${this.userUuid}")
                            startActivity(intent)
                        }

                        "2" -> {//查看物流
                            val data = totalList[position].trackList

                            val intent = Intent(this, QueryExpressActivity::class.java)

                            // If no entry in trackList has a non-null deliveryCo, the loop ends
                            // without starting any activity.
                            for (track in data) {
                                // Only the first track with a non-null carrier is passed on, since
                                // QueryExpressActivity receives the carrier and number as extras.
                                if (track.deliveryCo != null) {

                                    intent.putExtra("delivery_co", track.deliveryCo)
                                    intent.putExtra("delivery_num", track.deliveryNum)
                                    startActivity(intent)
                                    break
                                }
                            }
                        }

                        "4" -> {//删除
                            MaterialDialog.Builder(this)
                                .title("提示")
                                .content("是否删除订单")
                                .positiveText("是")
                                .onPositive { dialog, _ ->
                                    val orderID = totalList[position].uuid
                                    deleteOrder(orderID)
                                    dialog.dismiss()
                                }.negativeText(CommonUtils.getString(R.string.cancel)).show()
                        }
                    }
                }
            }

        }
        rvList.adapter = exhibitionOrderAdapter
    }


    /**
     * Doubles as the first load, the refresh and the load-more fetch. The callbacks touch
     * exhibitionOrderAdapter, which is lateinit, so a response must not arrive before initView has
     * assigned it.
     */
    override fun doRequest() {
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.orderList, orderList, object : IModel.ICallback {
            override fun onResult(data: String) {

                // Both indicators are stopped because this one method serves both refresh and
                // load-more, and the callback cannot tell which one started it.
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()

                val orderlistBean = JsonUtil.parseJsonToBean(data, OrderlistBean::class.java)

                if (!CommonUtils.isSuccess(orderlistBean.message)) {
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again. If page became "3" and the fetch failed, it goes back to "2". Page
                    // "1" is never decremented, so page stays at least 1.
                    if (orderList.page != "1") orderList.page = (orderList.page.toInt() - 1).toString()
                    exhibitionOrderAdapter.notifyDataSetChanged()
                    return
                }

                // The new page is appended to the rows already shown. Callers that want a fresh
                // list must clear totalList first.
                totalList.addAll(orderlistBean.result.orderList)

                exhibitionOrderAdapter.notifyDataSetChanged()

            }

            // A network failure gets the same page rollback as a failed server message, so paging
            // stays consistent either way.
            override fun onError() {
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
                if (orderList.page != "1") orderList.page = (orderList.page.toInt() - 1).toString()
                exhibitionOrderAdapter.notifyDataSetChanged()
            }

        })
    }


    /**
     * Asks the server to cancel the order. On success it shows a toast and reloads the current tab
     * from page 1, because the order's status has changed. On failure it shows the server's
     * message. onError leaves the list unchanged.
     */
    private fun cancelOrder(uuid: String) {
        val orderCancelBean = OrderCancel(userUuid, uuid, "0")
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.cancel, orderCancelBean, object : IModel.ICallback {
            override fun onResult(data: String) {

                // Only the message field of the response is checked. DeleteProBean is reused here
                // just to read that field.
                val deleteProBean = JsonUtil.parseJsonToBean(data, DeleteProBean::class.java)
                if (CommonUtils.isSuccess(deleteProBean.message)) {
                    MyToastUtils.showToast("取消成功")
                    totalList.clear()
                    exhibitionOrderAdapter.notifyDataSetChanged()
                    orderList.page = "1"
                    doRequest()
                } else {
                    MyToastUtils.showToast(deleteProBean.message)
                }

            }

            override fun onError() {

            }

        })
    }

    /**
     * Confirms receipt of the order, then follows the same pattern as cancelOrder: on success it
     * toasts and reloads from page 1, and otherwise it shows the server's message.
     */
    private fun receivedOrder(uuid: String) {
        val takeOverBean = TakeOver(userUuid, uuid)
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.takeover, takeOverBean, object : IModel.ICallback {
            override fun onResult(data: String) {
                val deleteProBean = JsonUtil.parseJsonToBean(data, DeleteProBean::class.java)
                if (CommonUtils.isSuccess(deleteProBean.message)) {
                    MyToastUtils.showToast("确认收货成功")
                    totalList.clear()
                    exhibitionOrderAdapter.notifyDataSetChanged()
                    orderList.page = "1"
                    doRequest()
                } else {
                    MyToastUtils.showToast(deleteProBean.message)
                }
            }

            override fun onError() {
            }

        })
    }


    /**
     * Deletes the order and, on success, reloads from page 1 so the removed row goes away.
     * DeleteOfflineOrder takes the order uuid first and the member uuid second, the reverse of the
     * order OrderCancel uses.
     */
    private fun deleteOrder(uuid: String) {
        val orderDeleteBean = DeleteOfflineOrder(uuid, userUuid)
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.delOffline, orderDeleteBean, object : IModel.ICallback {
            override fun onResult(data: String) {

                val deleteProBean = JsonUtil.parseJsonToBean(data, DeleteProBean::class.java)

                if (CommonUtils.isSuccess(deleteProBean.message)) {
                    MyToastUtils.showToast("删除成功")
                    totalList.clear()
                    exhibitionOrderAdapter.notifyDataSetChanged()
                    orderList.page = "1"
                    doRequest()
                } else {
                    MyToastUtils.showToast(deleteProBean.message)
                }

            }

            override fun onError() {

            }

        })
    }

    /**
     * Created on first access, which happens in initView when it is assigned to rvList, so it is
     * built after the Activity context exists.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * Supplies the layout that holds the toolbar, tlBar, srlRefresh and rvList views reached
     * through the synthetic import.
     */
    override fun layoutId() = R.layout.activity_exhibition_order

    override fun onClick(v: View?) {

    }
}
