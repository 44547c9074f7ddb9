/*
 * Shows a seller's products page by page from a findBySeller request, lets the user toggle
 * products into a selection, and sends the selected uuids in one modifyProductExhibitionStatus
 * request. The FindBySeller object built in initData is the shared request state: refresh,
 * load-more and the three sort tabs change its page or sort_by and then call doRequest. doRequest
 * only ever appends to totalList, so each caller that wants a fresh first page clears the list and
 * sets page to "1" first. uuidList is passed to the adapter together with totalList, so both lists
 * are changed in place rather than replaced.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import kotlinx.android.synthetic.main.activity_exhibition_goods_synchronization.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.bean.DeleteProBean
import evtabex.luqin.com.duojin.bean.FindBySellerBean
import evtabex.luqin.com.duojin.exhibition.adapter.ExhibitionGoodsSynchronizationAdapter
import evtabex.luqin.com.duojin.exhibition.bean.ModifyProductExhibitionStatus
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.postbean.FindBySeller
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class ExhibitionGoodsSynchronizationActivity : BaseDjActivity() {
    override fun layoutId():Int = R.layout.activity_exhibition_goods_synchronization
    private lateinit var exhibitionGoodsSynchronizationAdapter: ExhibitionGoodsSynchronizationAdapter
    private lateinit var findBySeller: FindBySeller
    private lateinit var userUuid:String
    private lateinit var exhibitionUuid:String
    /**
     * Backing list handed to the adapter; it must be mutated in place, because a new ArrayList
     * would leave the adapter showing the old one.
     */
    private var totalList: ArrayList<FindBySellerBean.ResultBean.ProListBean> = ArrayList()
    /**
     * Sort tab currently highlighted, from 1 to 3; it starts at 1, so tapping tab 1 before any
     * other tab does nothing.
     */
    private var lastClick = 1
    /**
     * Selected product uuids; the toggle in the item click listener keeps each uuid in here at
     * most once.
     */
    private var uuidList:ArrayList<String> = ArrayList()

    override fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.title = "库存管理"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setOnClickListener(this, rl_1, rl_2, rl_3, tvSum, tvSynchronization)
        srlRefresh.setOnRefreshListener {
            // Clearing before the page-1 request makes the response replace the list instead of
            // being appended after the old rows.
            totalList.clear()
            exhibitionGoodsSynchronizationAdapter.notifyDataSetChanged()
            findBySeller.page="1"
            doRequest()
        }
        srlRefresh.setOnLoadMoreListener {
            // page is held as a string, so it is parsed, incremented and written back, e.g. "2"
            // becomes "3".
            findBySeller.page = (findBySeller.page.toInt() + 1).toString()
            doRequest()
        }
        rvList.layoutManager = linearLayoutManager
        exhibitionGoodsSynchronizationAdapter = ExhibitionGoodsSynchronizationAdapter(R.layout.item_exhibition_goods_synchronization, totalList,uuidList)
        exhibitionGoodsSynchronizationAdapter.setOnItemClickListener{ adapter, _, position ->
            val listBean = totalList[position]
            // Tapping a selected product removes it again: select A and B, then tap A, and the
            // counter reads 已选1件商品.
            if (uuidList.contains(listBean.uuid)){
                uuidList.remove(listBean.uuid)
            }else{
                uuidList.add(listBean.uuid)
            }
            tvSum.text = "已选" + uuidList.size + "件商品"
            adapter.notifyDataSetChanged()
        }

        rvList.adapter = exhibitionGoodsSynchronizationAdapter
    }

    override fun initData() {
        userUuid = SpUtils.getString("useruuid","")
        exhibitionUuid = SpUtils.getString("exhibition_member_uuid","")
        findBySeller = FindBySeller(userUuid, "", "10", "1")
    }

    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, 1, false)
    }
    override fun doRequest() {

        // Every successful response adds its proList to the end of totalList and stops both the
        // refresh and load-more indicators.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.findBySeller, findBySeller, object : IModel.ICallback {
            override fun onResult(response: String) {
                val fromJson = JsonUtil.parseJsonToBean(response, FindBySellerBean::class.java)
                val result = fromJson.result
                totalList.addAll(result.proList)
                exhibitionGoodsSynchronizationAdapter.notifyDataSetChanged()
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
            }

            override fun onError() {
                // On failure the load-more increment is undone, so the next load-more asks for the
                // same page again; page "1" is never lowered.
                if (findBySeller.page.toInt() > 1) {
                    findBySeller.page = (findBySeller.page.toInt() - 1).toString()
                }
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
            }
        })
    }

    override fun onClick(v: View?) {
        when(v) {
            rl_1 -> {
                changeBackGround(1)
            }
            rl_2 -> {
                changeBackGround(2)
            }
            rl_3 -> {
                changeBackGround(3)
            }
            tvSum -> {

            }
            tvSynchronization -> {
                synchronizationGoods()
            }
        }
    }

    /**
     * With nothing selected it only shows a toast; otherwise the whole selection goes out with the
     * user and exhibition uuids read in initData.
     */
    private fun synchronizationGoods() {
        if (uuidList.isEmpty()){
            MyToastUtils.showToast("请选择商品")
            return
        }
        val modifyProductExhibitionStatus = ModifyProductExhibitionStatus(userUuid, uuidList,exhibitionUuid,"0")
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modifyProductExhibitionStatus, modifyProductExhibitionStatus, object : IModel.ICallback {
            override fun onResult(response: String?) {
                val fromJson = JsonUtil.parseJsonToBean(response, DeleteProBean::class.java)
                // The activity closes only when CommonUtils.isSuccess accepts the message; any
                // other message is shown as a toast and the selection is kept.
                if (CommonUtils.isSuccess(fromJson.message)) {
                    MyToastUtils.showToast("同步成功")
                    finish()
                } else {
                    MyToastUtils.showToast(fromJson.message)
                }
            }

            override fun onError() {
                MyToastUtils.showToast("同步失败")
            }
        })
    }

    private fun changeBackGround(thisClick: Int) {
        // Tapping the tab that is already active changes nothing and sends no request.
        if (lastClick != thisClick) {
            // Highlights the new tab and sets its descending sort key on the shared request.
            when (thisClick) {
                1 -> {
                    tv_1.setTextColor(CommonUtils.getColor(R.color.colorAccent))
                    iv_1.setBackgroundResource(R.drawable.xiala1)
                    findBySeller.sort_by = "create_date_desc"

                }
                2 -> {
                    tv_2.setTextColor(CommonUtils.getColor(R.color.colorAccent))
                    iv_2.setBackgroundResource(R.drawable.xiala1)
                    findBySeller.sort_by = "sell_count_desc"
                }
                3 -> {
                    tv_3.setTextColor(CommonUtils.getColor(R.color.colorAccent))
                    iv_3.setBackgroundResource(R.drawable.xiala1)
                    findBySeller.sort_by = "storage_desc"
                }
            }
            // Restores the normal colour and icon of the tab that was active before.
            when (lastClick) {
                1 -> {
                    tv_1.setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
                    iv_1.setBackgroundResource(R.drawable.xiala2)
                }
                2 -> {
                    tv_2.setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
                    iv_2.setBackgroundResource(R.drawable.xiala2)
                }
                3 -> {
                    tv_3.setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
                    iv_3.setBackgroundResource(R.drawable.xiala2)
                }
            }
            // A sort change reloads from page 1 with an empty list, like a pull-to-refresh.
            totalList.clear()
            exhibitionGoodsSynchronizationAdapter.notifyDataSetChanged()
            findBySeller.page="1"
            doRequest()
            // Recorded last, so the next tap is compared against the tab just chosen.
            lastClick = thisClick
        }
    }
}
