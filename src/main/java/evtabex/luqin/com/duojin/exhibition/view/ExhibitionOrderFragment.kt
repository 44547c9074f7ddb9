/*
 * Shows the exhibition member's orders in a paged two-column grid, filtered by one of five status
 * tabs. The fragment holds the request objects (orderList, orderCancel, takeOver,
 * deleteOfflineOrder) that OrderPresenter reads back through the OrderContract.View getters, and
 * receives results through the show callbacks. A tab change and every successful cancel, receipt
 * or delete clear totalList and reload page 1. Load-more raises orderList.page and appends the
 * next page. Which buttons each card shows, and what they do, depends on the tab's
 * orderList.order_status, not on any status field of the item.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.support.annotation.IdRes
import android.support.constraint.ConstraintLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

import java.text.ParseException
import java.util.Objects

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.QueryExpressActivity
import evtabex.luqin.com.duojin.bean.OrderlistBean
import evtabex.luqin.com.duojin.exhibition.bean.TakeOver
import evtabex.luqin.com.duojin.exhibition.contract.OrderContract
import evtabex.luqin.com.duojin.exhibition.presenter.OrderPresenter
import evtabex.luqin.com.duojin.fragment.BaseFragment
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.postbean.DeleteOfflineOrder
import evtabex.luqin.com.duojin.postbean.OrderCancel
import evtabex.luqin.com.duojin.postbean.OrderList
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.utils.TimeUtil

/**
 * setPresenter casts to OrderPresenter, so any other OrderContract.Presenter passed in throws
 * ClassCastException, and initData needs presenter to be set before it runs.
 */
class ExhibitionOrderFragment : BaseFragment(), View.OnClickListener, OrderContract.View {
    lateinit var presenter: OrderPresenter
    lateinit var userUuid: String
    lateinit var token: String
    /**
     * The one list request, reused for every load. setType, loadFirstPage and load-more change its
     * order_status and page in place, and the presenter reads it through getOrderListBean.
     */
    lateinit var orderList: OrderList
    lateinit var orderCancel: OrderCancel
    private lateinit var fragmentView: View
    private var tvToBeReceived: TextView? = null
    private var tvToBeSend: TextView? = null
    private var tvToBePay: TextView? = null
    private var tvComplete: TextView? = null
    private var tvClosed: TextView? = null
    /**
     * Index in button of the highlighted tab. It starts at 0, matching the first tab, so tapping
     * that tab at startup does nothing.
     */
    private var lasIndex: Int = 0
    private var rvOrders: RecyclerView? = null
    private var srlRefresh: SmartRefreshLayout? = null
    /**
     * Ordered by status code: 0 pay, 1 send, 2 received, 3 complete, 4 closed. These are the same
     * numbers onClick passes to setType, so button[type] is the tab for that status.
     */
    private lateinit var button: Array<TextView?>
    private lateinit var orderAdapter: OrderAdapter
    private var hasMore = true
    /**
     * The adapter is given this same list instance, so click positions index straight into
     * totalList.
     */
    var totalList: ArrayList<OrderlistBean.ResultBean.OrderListBean> = ArrayList<OrderlistBean.ResultBean.OrderListBean>()
    override fun initView(inflater: LayoutInflater, container: ViewGroup): View {
        fragmentView = inflater.inflate(R.layout.fragment_exhibitors_order, null)
        // the presenter registers itself through setPresenter
        OrderPresenter(this)
        return fragmentView
    }

    override fun initData() {
        rvOrders = get(R.id.rv_orders)
        srlRefresh = get(R.id.srl_refresh)

        tvToBeReceived = get(R.id.tv_to_be_received)
        tvToBeSend = get(R.id.tv_to_be_send)
        tvToBePay = get(R.id.tv_to_be_pay)
        tvComplete = get(R.id.tv_complete)
        tvClosed = get(R.id.tv_closed)

        tvToBeReceived?.setOnClickListener(this)
        tvToBeSend?.setOnClickListener(this)
        tvToBePay?.setOnClickListener(this)
        tvComplete?.setOnClickListener(this)
        tvClosed?.setOnClickListener(this)
        srlRefresh?.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // The header that showLoading starts belongs to a request already sent.
                if (loadingShown) {
                    // Clearing the flag means the next pull by the user issues a real reload.
                    loadingShown = false
                } else {
                    loadFirstPage()
                }
            }

        })
        srlRefresh?.setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                if (hasMore) {
                    // The page is kept as a string, so it is parsed, incremented and stored back,
                    // for example "1" becomes "2". It only ever holds numeric strings set here and
                    // in loadFirstPage.
                    orderList.page = "${orderList.page.toInt() + 1}"
                    presenter.loadOrderListData()
                } else {
                    // No request is sent, so the footer spinner has to be stopped by hand.
                    srlRefresh!!.finishLoadMore()
                }
            }
        })
        userUuid = SpUtils.getString("useruuid", "")
        token = SpUtils.getString("token", "")
        val exhibition_member_uuid = SpUtils.getString("exhibition_member_uuid","")
        // Built before the first load because getOrderListBean returns it. Afterwards only its
        // order_status and page change.
        orderList = OrderList(userUuid, "0", "0", "0",exhibition_member_uuid, "10", "1")
        presenter.loadOrderListData()
        rvOrders?.setLayoutManager(GridLayoutManager(getActivity(), 2))
        orderAdapter = OrderAdapter(R.layout.item_exhibition_order, totalList)
        // The empty layout appears whenever totalList has no items, including between a clear and
        // the arrival of the next page.
        orderAdapter.setEmptyView(R.layout.empty, rvOrders)
        orderAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any, com.chad.library.adapter.base.BaseViewHolder>, view: View, position: Int) {
                val intent = Intent(getActivity(), ExhibitionOrderDetailActivity::class.java)
                intent.putExtra("order_uuid", totalList[position].uuid)
                intent.putExtra("source", totalList[position].source)
                startActivity(intent)
            }
        })
        orderAdapter.setOnItemChildClickListener(object : com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any, com.chad.library.adapter.base.BaseViewHolder>, view: View, position: Int) {
                val resultBean: OrderlistBean.ResultBean.OrderListBean = totalList[position]
                when (view.id) {
                    R.id.tv_button_1 -> {
                        // Button 1 depends on the current tab. On "0", offline orders get a
                        // support-call dialog and the rest open the payment page. On "2" it
                        // confirms receipt, and on "4" it deletes the order.
                        if (orderList.order_status=="0") {
                            if (resultBean.source == "offline") {

                                // requireNonNull throws NullPointerException when the fragment has
                                // no activity, so the let block never receives null.
                                Objects.requireNonNull(getActivity())?.let {
                                    MaterialDialog.Builder(it)
                                            .title("联系客服")
                                            .content("客服电话：400-1234567")
                                            .positiveText("拨打电话")
                                            .onPositive(MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, _: DialogAction ->
                                                dialog.dismiss()
                                                requestPermission()
                                            })
                                            .negativeText(CommonUtils.getString(R.string.cancel))
                                            .show()
                                }
                                // The return skips the payment page and the later status checks
                                // for offline orders.
                                return
                            }
                            val intent = Intent(getActivity(), ExhibitionAppPayWebActivity::class.java)
                            intent.putExtra("url", DjUrl.getShopingUrl() + "member_uuid=" + userUuid
                                    + "&token=" + token + "&flag=" + "0" + "&uuid=" + resultBean.uuid)
                            startActivityForResult(intent, 1)
                        }
                        if (orderList.order_status=="2") {
                            // The field must be assigned before the call, because the presenter
                            // fetches it through getReceivedOrderBean.
                            takeOver = TakeOver(userUuid, resultBean.uuid)
                            presenter.loadReceivedOrderData()
                        }
                        if (orderList.order_status=="4") {
                            // Set before the call for the same reason, since the presenter reads
                            // it through getDeleteOrderBean.
                            deleteOfflineOrder = DeleteOfflineOrder(resultBean.uuid, userUuid)
                            presenter.loadDeleteOrderData()
                        }
                    }
                    R.id.tv_button_2 -> {
                        if (orderList.order_status=="0") {
                            // getActivity()!! throws if the fragment is detached when the button
                            // is tapped.
                            MaterialDialog.Builder(getActivity()!!)
                                    .title("提示")
                                    .content("是否取消订单")
                                    .positiveText("是")
                                    .onPositive(MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, _: DialogAction ->
                                        orderCancel = OrderCancel(userUuid, resultBean.uuid, "0")
                                        presenter.loadCancelOrderData()
                                        dialog.dismiss()
                                    })
                                    .negativeText(CommonUtils.getString(R.string.cancel))
                                    .show()

                        }
                        if (orderList.order_status=="2") {
                            val intent = Intent(getActivity(), QueryExpressActivity::class.java)
                            // Opens tracking for the first entry that has a non-null deliveryCo.
                            // If there is none, nothing happens.
                            for (trackList in resultBean.trackList) {
                                if (trackList.deliveryCo != null) {
                                    intent.putExtra("delivery_co", trackList.deliveryCo)
                                    intent.putExtra("delivery_num", trackList.deliveryNum)
                                    startActivity(intent)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        })
        rvOrders?.addItemDecoration(ItemDecorationUtil.setItemDecoration(20))
        rvOrders?.setAdapter(orderAdapter)
        // Built last in initData. setType indexes it, so it must exist before any tab click
        // arrives.
        button = arrayOf(tvToBePay, tvToBeSend,tvToBeReceived,tvComplete,tvClosed)
    }

    /**
     * Maps each tab view to its status code, which setType uses both as the button index and as
     * order_status.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_to_be_received -> setType(2)
            R.id.tv_to_be_send -> setType(1)
            R.id.tv_to_be_pay -> setType(0)
            R.id.tv_complete -> setType(3)
            R.id.tv_closed -> setType(4)
        }
    }

    /**
     * True while the header was started by showLoading's autoRefresh. The onRefresh that
     * autoRefresh fires then skips sending a second request.
     */
    private var loadingShown = false

    override fun showLoading() {
        // The flag is set only when autoRefresh reports that it actually started the header
        // animation.
        if (srlRefresh?.autoRefresh() == true) {
            loadingShown = true
        }
    }

    override fun getOrderListBean(): OrderList {
        return orderList
    }

    override fun showOrderListData(result: OrderlistBean.ResultBean?) {
        // Both the header and the footer are finished, because a response can answer either a
        // page-1 load or a load-more.
        srlRefresh?.finishRefresh()
        srlRefresh?.finishLoadMore()
        // result!! throws NullPointerException if the presenter passes null.
        totalList.addAll(result!!.orderList)
        orderAdapter.notifyDataSetChanged()
        // A page with fewer than 10 orders is treated as the last one. After that, load-more only
        // stops its spinner until a reload from page 1 resets hasMore.
        if (result.orderList.size < 10) {
            hasMore = false
        }
    }

    override fun getCancelOrderBean(): Any {
        return orderCancel
    }

    override fun showCancelOrderData() {
        MyToastUtils.showToast("取消成功")
        // Reloading from page 1 drops the cancelled order from the unpaid list.
        refresh()
    }

    lateinit var takeOver: TakeOver
    override fun getReceivedOrderBean(): Any {
        return takeOver
    }

    override fun showReceivedOrderData() {
        MyToastUtils.showToast("收货成功")
        refresh()
    }

    lateinit var deleteOfflineOrder: DeleteOfflineOrder
    override fun getDeleteOrderBean(): Any {
       return deleteOfflineOrder
    }

    override fun shoDeleteOrderData() {
        MyToastUtils.showToast("删除成功")
        refresh()
    }

    override fun setPresenter(presenter: OrderContract.Presenter?) {
        this.presenter = presenter as OrderPresenter
    }

    override fun showErrorMessage(message: String?) {
        MyToastUtils.showToast(message)

    }


    /**
     * Tapping the tab that is already active returns early, so it causes no reload.
     */
    private fun setType(type: Int) {
        if (type == lasIndex) {
            return
        }
        // Highlights the new tab and resets the old one through their indices. For example, going
        // from 0 to 2 whitens button[2] and clears button[0].
        button[type]?.setTextColor(CommonUtils.getColor(R.color.colorTextWhite))
        button[type]?.setBackgroundColor(Color.parseColor("#2B2234"))
        button[lasIndex]?.setTextColor(CommonUtils.getColor(R.color.black))
        button[lasIndex]?.setBackgroundColor(CommonUtils.getColor(R.color.colorTransparent))
        lasIndex = type
        orderList.order_status = type.toString()
        // hasMore is reset so the new status can page again. loadFirstPage resets it too.
        hasMore = true
        refresh()
    }

    override fun dismissLoading() {
        // Clearing loadingShown here keeps a later user pull from being swallowed.
        loadingShown = false
        srlRefresh?.finishRefresh()
    }

    inner class OrderAdapter(layoutResId: Int, data: List<OrderlistBean.ResultBean.OrderListBean>?) : BaseQuickAdapter<OrderlistBean.ResultBean.OrderListBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: OrderlistBean.ResultBean.OrderListBean) {
            val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
            val tvButton1: TextView = helper.getView(R.id.tv_button_1)
            val tvButton2: TextView = helper.getView(R.id.tv_button_2)
            val clTitle: ConstraintLayout = helper.getView(R.id.cl_title)
            val tvTime: TextView = helper.getView(R.id.tv_time)
            // Rows are recycled, so the title and each button have their visibility set in every
            // branch instead of keeping a stale state.
            clTitle.visibility = View.GONE

            when (orderList.order_status) {
                "0" -> {
                    tvButton1.visibility = View.VISIBLE
                    tvButton2.visibility = View.VISIBLE
                    tvButton1.text = "支付订单"
                    tvButton2.text = "取消订单"
                    clTitle.visibility = View.VISIBLE
                    var hour = 0
                    try {
                        // If parsing fails, hour stays 0 and the label shows 0. If the call
                        // returns -15, hour is at most 0 and abs gives a label of 15.
                        hour = TimeUtil.TimeDifference(item.autoCloseDate, "yyyy-MM-dd HH:mm:ss")
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    if (hour <= 0) {
                        tvTime.visibility = View.VISIBLE
                        tvTime.text = "剩余时间：" + Math.abs(hour) + "分钟"
                    } else {
                        // For a positive difference, the raw autoCloseDate string is shown in
                        // place of a countdown.
                        tvTime.text = item.autoCloseDate
                    }
                    // Offline unpaid orders show only button 1, relabelled. This matches the click
                    // handler, which sends offline orders to the support dialog.
                    if (item.source == "offline") {
                        tvButton1.text = "联系客服"
                        tvButton2.text = "取消订单"
                        tvButton1.visibility = View.VISIBLE
                        tvButton2.visibility = View.GONE
                    }
                }
                "1" -> {
                    tvButton1.visibility = View.GONE
                    tvButton2.visibility = View.GONE
                }
                "2" -> {
                    tvButton1.visibility = View.VISIBLE
                    tvButton2.visibility = View.VISIBLE
                    tvButton1.text = "确认收货"
                    tvButton2.text = "查看物流"
                }
                "3" -> {
                    tvButton1.visibility = View.GONE
                    tvButton2.visibility = View.GONE
                }
                "4" -> {
                    tvButton1.visibility = View.VISIBLE
                    tvButton1.text = "删除订单"
                    tvButton2.visibility = View.GONE
                }
            }
            // Only the first product is shown. An empty productListDto throws
            // IndexOutOfBoundsException here.
            val bean = item.productListDto.get(0) as OrderlistBean.ResultBean.OrderListBean.ProductListDtoBean
            GlideImageLoader.loadImgNona(activity, bean.productMainImg, ivIcon)
            helper.setGone(R.id.tv_sell_out, false)
                    .setText(R.id.tv_brand_name, bean.brandName)
                    .setText(R.id.tv_goods_name, bean.productName)
                    .setText(R.id.tv_price, bean.amount)
                    .setText(R.id.tv_garde, bean.qualityName)
                    .setText(R.id.tv_sum, "合计：${item.amount}")
                    .addOnClickListener(R.id.tv_button_1)
                    .addOnClickListener(R.id.tv_button_2)
        }


    }

    /**
     * T is inferred at the call site. A mismatched view type throws ClassCastException when the
     * result is assigned.
     */
    fun <T : View> get(@IdRes id: Int): T {
        return fragmentView.findViewById(id)
    }

    fun refresh() {
        loadFirstPage()
    }

    /**
     * The list is cleared and the page reset before the request, so the response fills an empty
     * list starting at page 1.
     */
    private fun loadFirstPage() {
        totalList.clear()
        orderList.page = "1"
        hasMore = true
        presenter.loadOrderListData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dettach is called in onDestroy, after which no presenter callbacks should reach the
        // fragment.
        presenter.dettach()
    }
    private var callPhone = false

    /**
     * 申请拨打电话权限
     */
    fun requestPermission() {

        // The permission is only requested on API 23 and above. Otherwise the call is placed directly.
        callPhone = ContextCompat.checkSelfPermission(getActivity()!!, Manifest.permission.CALL_PHONE) === PackageManager.PERMISSION_GRANTED
        if (Build.VERSION.SDK_INT >= 23 && !callPhone) {
            // Request code 0 must match the check in onRequestPermissionsResult, or the result
            // goes to super and no call is placed.
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE),
                    0)

        } else {
            //如果已经授权
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-1234567")))


        }
    }

    /**
     * 权限请求回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {


        // Codes other than 0 are not handled here and fall through to super.
        if (requestCode == 0) {

            //如果请求被拒绝，那么通常grantResults数组为空,当requestCode为0
            val i = 0;
            // Only the first result is read, since a single permission was requested. An empty
            // array counts as denied.
            var boolean: Boolean = grantResults.isNotEmpty() && grantResults[i] == PackageManager.PERMISSION_GRANTED
            if (boolean) {
                callPhone = true
                //获取到拨打电话权限
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-1234567")))


            } else {
                callPhone = false
                //未授权
                MyToastUtils.showToast("权限禁止后就不能拨打电话")

            }
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
