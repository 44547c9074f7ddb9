/*
 * Shows the member's collected exhibition products in a list with pull-to-refresh and load-more,
 * and lets the user open a product page or drop an item from the collection. initData reads two
 * identifiers from SpUtils and builds the CollectList request. initView wires the toolbar, the
 * refresh listeners and an adapter over totalList. doRequest posts collectList and appends the
 * returned page to totalList. The page number lives in collectList.page, which is raised before
 * each load-more and rolled back by restorePage when a request fails. cancelCollect sends
 * ModifyCollect and removes the row once the server reports success.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

import kotlinx.android.synthetic.main.activity_exhibition_collect.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.bean.DelClerkBean
import evtabex.luqin.com.duojin.exhibition.adapter.ExhibitionCollectionAdapter
import evtabex.luqin.com.duojin.exhibition.bean.CollectList
import evtabex.luqin.com.duojin.exhibition.bean.CollectListBean
import evtabex.luqin.com.duojin.exhibition.bean.ModifyCollect
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.SpUtils

/**
 * 艺术品----收藏
 */
class ExhibitionCollectionActivity : BaseDjActivity() {
    private lateinit var collectList: CollectList
    private lateinit var exhibitionMemberUuid: String
    private lateinit var memberUuid: String
    /**
     * The adapter is built over this same list, so adding or removing items here and then
     * notifying the adapter is what updates the screen.
     */
    private var totalList = arrayListOf<CollectListBean.ResultBean.ExhProListBean>()
    private lateinit var exhibitionCollectionAdapter: ExhibitionCollectionAdapter
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    override fun initData() {
        memberUuid = SpUtils.getString("useruuid", "")
        exhibitionMemberUuid = SpUtils.getString("exhibition_member_uuid", "")
        // Later code reads and writes collectList.page as a decimal string with toInt, so it must
        // always hold digits.
        collectList = CollectList(exhibitionMemberUuid, memberUuid, "0", "10", 1.toString())
    }

    override fun layoutId(): Int {
        return R.layout.activity_exhibition_collect
    }

    override fun initView() {
        //获取Toolbar引用,其他设置
        setSupportActionBar(toolbar)
        supportActionBar?.title = "收藏"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        //初始化控件及设置监听
        srlRefresh.setOnRefreshListener {
            // doRequest only appends, so the list is emptied first; otherwise a refresh would add
            // page 1 again after the old rows.
            totalList.clear()
            exhibitionCollectionAdapter.notifyDataSetChanged()
            collectList.page = "1"
            doRequest()
        }
        srlRefresh.setOnLoadMoreListener {
            // For example, page "2" becomes "3"; the trailing + "" changes nothing.
            collectList.page = (collectList.page.toInt() + 1).toString() + ""
            doRequest()
        }
        rvList.layoutManager = linearLayoutManager
        exhibitionCollectionAdapter = ExhibitionCollectionAdapter(R.layout.item_exhibition_collect, totalList)
        exhibitionCollectionAdapter.setEmptyView(R.layout.empty, rvList)
        exhibitionCollectionAdapter.setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                // Member uuid, stored token and the row's uuid are joined straight onto the detail
                // URL as query parameters, with no encoding.
                R.id.tvBuy -> startActivity(Intent(this, ExhibitionOtherWebActivity::class.java).putExtra("url", DjUrl.getProductDetailUrl()
                        + "member_uuid=" + memberUuid + "&token=" + SpUtils.getString("token", "") + "&uuid=" + totalList[position].uuid))
                R.id.tvCollect -> {
                    MaterialDialog.Builder(this)
                        .title("提示")
                        .content("是否取消收藏")
                        .positiveText("确认")
                        .onPositive { dialog, _ ->
                            cancelCollect(position)
                            // The dialog closes as soon as the request is sent, without waiting
                            // for its result.
                            dialog.dismiss()
                        }
                        .negativeText(CommonUtils.getString(R.string.cancel))
                        .show()
                }
                else -> {
                }
            }
        }
        rvList.adapter = exhibitionCollectionAdapter
    }

    override fun doRequest() {

        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.collectionGoodsList, collectList, object : IModel.ICallback {
            override fun onResult(result: String) {
                val resultBean = JsonUtil.parseJsonToBean(result, CollectListBean::class.java)
                // Both branches stop the refresh and load-more indicators, so neither spinner
                // stays visible whatever the server answers.
                if (CommonUtils.isSuccess(resultBean.message)) {
                    srlRefresh.finishRefresh()
                    srlRefresh.finishLoadMore()
                    val result = resultBean.result
                    totalList.addAll(result.exhProList)
                    exhibitionCollectionAdapter.notifyDataSetChanged()
                } else {
                    srlRefresh.finishRefresh()
                    srlRefresh.finishLoadMore()
                    // Rolling the page back means the next load-more asks for the same page again
                    // instead of skipping it.
                    restorePage()
                }
            }

            override fun onError() {
                srlRefresh.finishRefresh()
                srlRefresh.finishLoadMore()
                restorePage()
            }
        })
    }

    /**
     * Never lowers the page below 1. For example, "3" becomes "2", while a failed refresh leaves
     * "1" unchanged.
     */
    private fun restorePage() {
        val page = collectList.page.toInt()
        if (page > 1) {
            collectList.page = (page - 1).toString()
        }
    }

    /**
     * 取消收藏
     */
    fun cancelCollect(position: Int) {
        // Position is the one captured when the row was clicked, and it is used again in the
        // callback below.
        val data = totalList.get(position).uuid
        val modifyCollect = ModifyCollect(data, memberUuid, 1.toString())
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.modifyCollect, modifyCollect, object : IModel.ICallback {
            override fun onResult(result: String) {
                val delClerkBean = JsonUtil.parseJsonToBean(result, DelClerkBean::class.java)
                if (CommonUtils.isSuccess(delClerkBean.message)) {
                    // remove takes the item out of the adapter's data, which is totalList.
                    exhibitionCollectionAdapter.remove(position)
                }
            }

            // On error the row stays in the list and nothing is shown to the user.
            override fun onError() {
            }

        })
    }

    override fun onClick(v: View?) {
    }
}
