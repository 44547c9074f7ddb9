/*
 * Lists every merchant returned for the current user in a vertical list under a fixed toolbar
 * title, with the navigation icon acting as back. initData builds the request body from the stored
 * user uuid, and doRequest sends it. parseJson appends the decoded result to totalList and then
 * notifies merchantMoreAdapter, which was built over that same list.
 */
package evtabex.luqin.com.duojin.dynamic.view

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import kotlinx.android.synthetic.main.activity_merchant_more.*
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.dynamic.adapter.MerchantMoreAdapter
import evtabex.luqin.com.duojin.dynamic.bean.GetAllMerchant
import evtabex.luqin.com.duojin.dynamic.bean.GetAllMerchantBean
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.SpUtils

class MerchantMoreActivity : BaseDjActivity() {


    /**
     * Given to the adapter in initView and only appended to, so a second response is added after
     * the first rather than replacing it.
     */
    private var totalList = ArrayList<GetAllMerchantBean.ResultBean>()
    private val linearLayoutManager by lazy { LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false) }
    private lateinit var merchantMoreAdapter: MerchantMoreAdapter
    private lateinit var getAllMerchant: GetAllMerchant

    override fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = "全部商户"
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        rvList.layoutManager = linearLayoutManager
        merchantMoreAdapter = MerchantMoreAdapter(R.layout.item_merchant_more, totalList)
        rvList.adapter = merchantMoreAdapter
    }

    override fun initData() {

        // An empty string is used when no uuid is stored, and the request is still sent with it.
        val userUuid = SpUtils.getString("useruuid", "")
        getAllMerchant = GetAllMerchant(userUuid)
    }

    override fun doRequest() {
        val model = DuojinApplication.getModel()
        val url = URLConstant.BaseURL() + DjUrl.getAllMerchant
        model.getData(url, getAllMerchant, object : IModel.ICallback {
            // Errors are dropped silently; on failure the list stays as it was and nothing is
            // shown.
            override fun onError() {

            }

            override fun onResult(response: String) {
                parseJson(response)
            }
        })

    }

    /**
     * Rows are added after the existing ones, then notifyDataSetChanged redraws the whole list,
     * because the inserted range is not tracked.
     */
    private fun parseJson(response: String) {
        val bean = JsonUtil.parseJsonToBean(response, GetAllMerchantBean::class.java)
        val result = bean.result
        totalList.addAll(result)
        merchantMoreAdapter.notifyDataSetChanged()
    }


    override fun onClick(v: View?) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_merchant_more
    }
}
