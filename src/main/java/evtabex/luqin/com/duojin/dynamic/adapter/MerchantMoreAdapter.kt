/*
 * Renders a grouped list in which each outer row is one region: it shows the region name and
 * builds a horizontal nested list of that region's merchants. Tapping a merchant opens its shop
 * screen with the merchant's member uuid. A footer after the nested list opens the city merchant
 * screen, passing the same region name under "city". The inner adapter shows each merchant's
 * circular avatar and name, plus a level badge only when a badge image is given.
 */
package evtabex.luqin.com.duojin.dynamic.adapter

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjFragment
import evtabex.luqin.com.duojin.dynamic.bean.GetAllMerchantBean
import evtabex.luqin.com.duojin.dynamic.view.MerchantCityActivity
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity
import evtabex.luqin.com.duojin.utils.GlideImageLoader

class MerchantMoreAdapter(layoutRedid: Int, data: ArrayList<GetAllMerchantBean.ResultBean>) :
    BaseQuickAdapter<GetAllMerchantBean.ResultBean, BaseViewHolder>(layoutRedid, data) {
    override fun convert(helper: BaseViewHolder, item: GetAllMerchantBean.ResultBean) {
        helper.setText(R.id.tvCity, item.shop_provice)
        // Each bind creates a new layout manager and inner adapter, so a recycled row's nested
        // list is replaced rather than reused.
        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val rvMerchant = helper.getView<RecyclerView>(R.id.rvMerchant)
        val listBean = item.merchant_list
        val merchantListAdapter = MerchantListAdapter(R.layout.item_bynamic_merchant_city, listBean)
        //底部的更多视图，点击进入该城市的商家列表
        val view = LayoutInflater.from(mContext).inflate(R.layout.bynamic_merchant_foot, null, false)
        // The region value passed as "city" is the same shop_provice shown in tvCity.
        view.setOnClickListener {
            val city = item.shop_provice
            val bundle = Bundle()
            bundle.putString("city", city)
            BaseDjFragment.startActivity(mContext, bundle, MerchantCityActivity::class.java)
        }
        merchantListAdapter.setFooterView(view)

        // position indexes item.merchant_list, the list captured for this row when it was bound.
        merchantListAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = item.merchant_list[position]
            val uuid = bean.member_uuid
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            BaseDjFragment.startActivity(mContext, bundle, PeerShopActivity::class.java)
        }
        rvMerchant.layoutManager = linearLayoutManager
        rvMerchant.adapter = merchantListAdapter
    }

    //商圈的adapter
    inner class MerchantListAdapter(layoutRedid: Int, data: ArrayList<GetAllMerchantBean.ResultBean.MerchantListBean>) :
        BaseQuickAdapter<GetAllMerchantBean.ResultBean.MerchantListBean, BaseViewHolder>(layoutRedid, data) {
        override fun convert(helper: BaseViewHolder, item: GetAllMerchantBean.ResultBean.MerchantListBean) {
            val ivImg = helper.getView<ImageView>(R.id.ivImg)
            val ivlevel = helper.getView<ImageView>(R.id.ivlevel)
            // Both branches set visibility because row views are recycled. A null or empty
            // level_ico uses GONE so the badge takes no space.
            if (item.level_ico == null || item.level_ico.isEmpty()) {
                ivlevel.visibility = View.GONE
            } else {
                ivlevel.visibility = View.VISIBLE
                GlideImageLoader.loadImgNona(mContext, item.level_ico, ivlevel)
            }
            GlideImageLoader.loadCirImg(mContext, item.head_img, ivImg)
            helper.setText(R.id.tvName, item.nick_name)
        }
    }
}
