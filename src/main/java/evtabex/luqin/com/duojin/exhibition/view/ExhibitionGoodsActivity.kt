/*
 * Shows one member's exhibition products as a paged list filtered by three tabs, and lets the user
 * change a product's shelf status, open a product in AddProActivity, or choose how to add
 * products. initData reads two ids from SpUtils and builds one FindExhibitionProduct query object,
 * and every other path changes its type and page fields before calling doRequest. Refreshing,
 * choosing a tab and a successful status change all clear totalList and set page to "1", while
 * load-more raises page by one. doRequest numbers each call, so only the newest response is added
 * to the list, and it steps page back after a failed load past page 1.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_exhibition_goods.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.AddProActivity
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.bean.DeleteProBean
import evtabex.luqin.com.duojin.exhibition.adapter.ExhibitionGoodsAdapter
import evtabex.luqin.com.duojin.exhibition.bean.FindExhibitionProduct
import evtabex.luqin.com.duojin.exhibition.bean.FindExhibitionProductBean
import evtabex.luqin.com.duojin.exhibition.bean.UpperShelf
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

/**
 * Description:参展商品
 */
class ExhibitionGoodsActivity : BaseDjActivity() {
    /**
     * Rows backing the adapter. Every reload path clears it and calls notifyDataSetChanged before
     * requesting, doRequest appends each returned page, and item clicks read it by adapter
     * position.
     */
    var totalList = ArrayList<FindExhibitionProductBean.ResultBean.ExhProListBean>()
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false) }//RecycleView布局
    private lateinit var exhibitionGoodsAdapter: ExhibitionGoodsAdapter
    private lateinit var findExhibitionProduct: FindExhibitionProduct
    lateinit var memberUuid: String
    lateinit var exhibitionUuid: String
    /**
     * Raised by each doRequest. A callback compares the number it captured with the current value
     * to tell whether a newer request has started, for example after a quick tab switch.
     */
    private var requestSeq = 0

    override fun initData() {
        memberUuid = SpUtils.getString("useruuid", "")
        exhibitionUuid = SpUtils.getString("exhibition_member_uuid", "")
        // This single query object is reused for every list request, and the tab, refresh and
        // load-more handlers overwrite its type and page fields in place.
        findExhibitionProduct = FindExhibitionProduct(exhibitionUuid, memberUuid,memberUuid,"0","10","1")
    }

    override fun layoutId(): Int {
        return R.layout.activity_exhibition_goods
    }

    override fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.title = "参展商品"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        tlBar.addTab(tlBar.newTab().setText("全部商品"))
        tlBar.addTab(tlBar.newTab().setText("上架商品"))
        tlBar.addTab(tlBar.newTab().setText("下架商品"))
        // Pull-to-refresh keeps the current tab's type and reloads from page 1 into an emptied
        // list.
        srlRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                totalList.clear()
                exhibitionGoodsAdapter.notifyDataSetChanged()
                findExhibitionProduct.page = "1"
                doRequest()
            }
        })
        srlRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is held as a String, so it is parsed, incremented and stored back: "2"
                // becomes "3".
                findExhibitionProduct.page=(findExhibitionProduct.page.toInt() + 1).toString()+""
                doRequest()
            }
        })
        tlBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab positions 0, 1 and 2 map to type "0", "1" and "2". Each branch empties the
                // list and restarts at page 1. A null tab matches no branch, and onTabReselected
                // does nothing, so tapping the current tab does not reload.
                when (tab?.position) {
                    //全部
                    0 -> {
                        totalList.clear()
                        exhibitionGoodsAdapter.notifyDataSetChanged()
                        findExhibitionProduct.type = "0"
                        findExhibitionProduct.page = "1"
                        doRequest()
                    }
                //上架
                    1 -> {
                        totalList.clear()
                        exhibitionGoodsAdapter.notifyDataSetChanged()
                        findExhibitionProduct.type = "1"
                        findExhibitionProduct.page = "1"
                        doRequest()
                    }
                //下架
                    2 -> {
                        totalList.clear()
                        exhibitionGoodsAdapter.notifyDataSetChanged()
                        findExhibitionProduct.type = "2"
                        findExhibitionProduct.page = "1"
                        doRequest()                    }
                }
            }
        })
        setOnClickListener(this, tvAdd)
        rvList.layoutManager = linearLayoutManager
        exhibitionGoodsAdapter = ExhibitionGoodsAdapter(R.layout.item_exhibition_goods, totalList)
        exhibitionGoodsAdapter.setEmptyView(R.layout.empty, rvList)
        // position indexes totalList directly, so the list must match what the adapter is showing.
        exhibitionGoodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            var itemProduct = totalList[position].product_info
            when (view.id) {
                R.id.tvOperation -> {
                    // A status of "0" makes the dialog offer 下架 and send "1". Any other value
                    // offers 上架物品 and sends "0".
                    val productStatus = totalList[position].product_status
                    MaterialDialog.Builder(this@ExhibitionGoodsActivity)
                            .title("提示")
                            .content("确认${if(productStatus=="0") "下架" else "上架物品"}")
                            .positiveText("确认")
                            .onPositive { dialog, which ->
                                var upperShelf = UpperShelf(memberUuid,if(productStatus=="0") "1" else "0",itemProduct.uuid,exhibitionUuid)
                                // The list is not touched here. It is reloaded only in the success
                                // branch of upperShelf's callback.
                                upperShelf(upperShelf)
                                dialog.dismiss()
                            }
                            .negativeText(CommonUtils.getString(R.string.cancel))
                            .show()
                }
                R.id.llItem, R.id.tvSee -> {
                    // Opens AddProActivity in "exhibition" mode, filled from the tapped row's
                    // product. Null product_type and video_url are sent as "", and storage is sent
                    // as a string.
                    val intent = Intent(this, AddProActivity::class.java)
                    intent.putExtra("type", "exhibition")
                    intent.putExtra("exhibitionUuid", totalList[position].exhibition_uuid)
                    intent.putExtra("uuid", itemProduct.uuid)
                    intent.putExtra("name", itemProduct.product_name)
                    intent.putExtra("class", itemProduct.category_info.name)
                    intent.putExtra("classuuid", itemProduct.category_info.uuid)
                    intent.putExtra("brandname", itemProduct.brand_info.brand_name)
                    intent.putExtra("branduuid", itemProduct.brand_info.uuid)
                    intent.putExtra("jinhuojia", itemProduct.in_price)
                    intent.putExtra("xianjia", itemProduct.price)
                    intent.putExtra("tonghangjia", itemProduct.peer_price)
                    intent.putExtra("model", itemProduct.product_type?:"")
                    intent.putExtra("videoUrl", itemProduct.video_url?:"")
                    intent.putExtra("qualityname", itemProduct.quality_info.name)
                    intent.putExtra("qualityuuid", itemProduct.quality_info.uuid)
                    intent.putExtra("renqun", itemProduct.fit_people)
                    intent.putStringArrayListExtra("imglist", itemProduct.img_list)
                    intent.putStringArrayListExtra("part_list", itemProduct.part_list)
                    intent.putExtra("storage", "${itemProduct.storage}")
                    intent.putExtra("remark", itemProduct.remark)
                    intent.putExtra("peer", itemProduct.source_product_uuid)
                    startActivity(intent)
                }
            }
        }
        rvList.layoutManager = linearLayoutManager
        rvList.adapter = exhibitionGoodsAdapter
    }


    override fun doRequest() {
        // This request's number is captured so its callbacks can check later whether they are
        // still the latest.
        val seq = ++requestSeq
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.findExhibitionProduct, findExhibitionProduct, object : IModel.ICallback {
            override fun onError() {
                // Both indicators are finished whether this call came from a refresh, a load-more
                // or a tab switch.
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
                // Only the latest request rolls back, so a failed load of page "3" sets page to
                // "2" and the next load-more asks for page 3 again. Page "1" is never lowered to
                // "0".
                if (seq == requestSeq && findExhibitionProduct.page != "1") {
                    findExhibitionProduct.page = (findExhibitionProduct.page.toInt() - 1).toString()
                }

            }

            override fun onResult(response: String?) {
                // A stale response is dropped before it can append rows from an older tab or page.
                // The newer request's own callback finishes the indicators.
                if (seq != requestSeq) return
                val data = JsonUtil.parseJsonToBean(response, FindExhibitionProductBean::class.java)
                if (CommonUtils.isSuccess(data.message)) {
                    // Because every reset path has already emptied totalList, a page-1 response
                    // replaces the list and later pages extend it.
                    totalList.addAll(data.result.exhProList)
                    exhibitionGoodsAdapter.notifyDataSetChanged()
                    srlRefresh.finishRefresh()
                    srlRefresh.finishLoadMore()
                } else {
                    // On a non-success message the server's text is shown and the list is left as
                    // it was.
                    MyToastUtils.showToast(data.message)
                    srlRefresh.finishRefresh()
                    srlRefresh.finishLoadMore()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v) {
            // tvAdd was registered with this activity as its click listener in initView.
            tvAdd -> {
                var builder = MaterialDialog.Builder(this)
                builder.title("提示")
                builder.content("请选择添加商品的方式")
                builder.positiveText("添加商品")
                builder.onPositive { dialog, which ->
                    val intent = Intent(this, AddProActivity::class.java)
                    intent.putExtra("type", "exhibition")
                    // A new product gets only the exhibition id from preferences. Opening an
                    // existing row passes that row's exhibition_uuid instead.
                    intent.putExtra("exhibitionUuid", exhibitionUuid)
                    startActivity(intent)
                    dialog.dismiss()
                }
                builder.negativeText("从库存同步")
                builder.onNegative { dialog, which ->
                    val intent = Intent(this, ExhibitionGoodsSynchronizationActivity::class.java)
                    startActivity(intent)
                    dialog.dismiss()
                }
                builder.show()
            }
        }
    }

    //修改商品上下架状态
    fun upperShelf(upperShelf: UpperShelf) {
        // On a network error only a toast is shown, and the list and query stay unchanged.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modifyProductStatus, upperShelf, object : IModel.ICallback {
            override fun onError() {
                MyToastUtils.showToast("操作失败，请重试")
            }

            override fun onResult(response: String) {
                val data = JsonUtil.parseJsonToBean(response, DeleteProBean::class.java)
                if (CommonUtils.isSuccess(data.message)) {
                    // After a successful status change, page 1 of the current tab is reloaded so
                    // the item shows its new status or leaves the filtered tab. A failed response
                    // only shows the server's message.
                    totalList.clear()
                    exhibitionGoodsAdapter.notifyDataSetChanged()
                    findExhibitionProduct.page="1"
                    // This call raises requestSeq, so any list request still in flight is ignored
                    // when it returns.
                    doRequest()
                } else {
                    MyToastUtils.showToast(data.message)
                }

            }
        })
    }


}
