/*
 * Shows a five-column grid of the merchants in one city, named by the "city" intent extra, each
 * cell with a round avatar and a nickname. initData builds the request body from the stored user
 * uuid and that city. doRequest sends it and appends the parsed results to totalList, which backs
 * the adapter. Tapping a cell opens PeerShopActivity with that merchant's member_uuid. initView
 * reads city, so initData must already have run.
 */
package evtabex.luqin.com.duojin.dynamic.view

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_merchant_city.*
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.dynamic.bean.GetProViceMerchantBean
import evtabex.luqin.com.duojin.dynamic.bean.GetProviceMerchant
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.SpUtils

class MerchantCityActivity : BaseDjActivity() {

    /**
     * Handed to merchantListAdapter in initView and only ever appended to, so each successful
     * response adds to the rows already shown.
     */
    private var totalList = ArrayList<GetProViceMerchantBean.ResultBean>()
    private lateinit var getProviceMerchant: GetProviceMerchant
    private lateinit var userUuid: String
    private lateinit var city: String
    private lateinit var merchantListAdapter: MerchantListAdapter
    /**
     * Five cells per row: 12 merchants lay out as rows of 5, 5 and 2.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(this, 5) }

    override fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // city is lateinit, so reading it here throws unless initData has already assigned it.
        supportActionBar?.title = city
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        rvList.layoutManager = gridLayoutManager
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(10))
        merchantListAdapter = MerchantListAdapter(R.layout.item_merchant_city, totalList)
        merchantListAdapter.setOnItemClickListener { adapter, view, position ->
            val beanId = totalList[position].member_uuid
            startActivity(Intent(this, PeerShopActivity::class.java).putExtra("uuid", beanId))
        }
        rvList.adapter = merchantListAdapter
    }

    override fun initData() {
        city = intent.getStringExtra("city")
        // Falls back to an empty string when no uuid is stored, and the request is still built
        // with it.
        userUuid = SpUtils.getString("useruuid", "")
        getProviceMerchant = GetProviceMerchant(userUuid, city)
    }

    override fun doRequest() {
        val model = DuojinApplication.getModel()
        val url = URLConstant.BaseURL() + DjUrl.getProviceMerchant
        model.getData(url, getProviceMerchant, object : IModel.ICallback {
            // Failures are ignored: the grid keeps its current items and the user is shown
            // nothing.
            override fun onError() {

            }

            override fun onResult(response: String) {
                val bean = JsonUtil.parseJsonToBean(response, GetProViceMerchantBean::class.java)
                totalList.addAll(bean.result)
                merchantListAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onClick(v: View?) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_merchant_city
    }

    class MerchantListAdapter(layoutRedid: Int, data: ArrayList<GetProViceMerchantBean.ResultBean>) : BaseQuickAdapter<GetProViceMerchantBean.ResultBean, BaseViewHolder>(layoutRedid, data) {

        /**
         * Binds one merchant: head_img is loaded as a circular image into ivImg, and nick_name
         * goes to tvName.
         */
        override fun convert(helper: BaseViewHolder, item: GetProViceMerchantBean.ResultBean) {
            val imgurl = item.head_img
            val imageView = helper.getView<ImageView>(R.id.ivImg)
            GlideImageLoader.loadCirImg(mContext, imgurl, imageView)
            helper.setText(R.id.tvName, item.nick_name)
        }

    }
}
