/*
 * Lists exhibition orders, each summarised by its first product's image, brand, quality, name and
 * amount, plus the order's total. The order status decides the state label and which of two action
 * buttons show and what they say. Both buttons are child clicks, so the screen's listener must
 * read the same status to know what a tap means.
 */
package evtabex.luqin.com.duojin.exhibition.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.bean.OrderlistBean
import evtabex.luqin.com.duojin.utils.GlideImageLoader

class ExhibitionOrderAdapter(layoutRedid: Int, data: ArrayList<OrderlistBean.ResultBean.OrderListBean>) : BaseQuickAdapter<OrderlistBean.ResultBean.OrderListBean, BaseViewHolder>(layoutRedid, data) {
    override fun convert(helper: BaseViewHolder, item: OrderlistBean.ResultBean.OrderListBean) {
        val ivImg = helper.getView<ImageView>(R.id.ivImg)
        val tvState = helper.getView<TextView>(R.id.tvState)
        val tvButton1 = helper.getView<TextView>(R.id.tvButton1)
        val tvButton2 = helper.getView<TextView>(R.id.tvButton2)
        // Only productListDto[0] is shown, so every order needs at least one product; an empty
        // list throws IndexOutOfBoundsException.
        GlideImageLoader.loadImgNona(mContext, item.productListDto[0].productMainImg, ivImg)
        helper.setText(R.id.tvBrand, item.productListDto[0].brandName)
                .setText(R.id.tvQuality, item.productListDto[0].qualityName)
                .setText(R.id.tvProductName, item.productListDto[0].productName)
                .setText(R.id.tvPrice, "¥" + item.productListDto[0].amount)
                .setText(R.id.tvOrderAmount, "合计: ¥" + item.oriAmount)
                .addOnClickListener(R.id.tvButton1)
                .addOnClickListener(R.id.tvButton2)
        // Status "0" offers pay and cancel, "2" offers logistics and confirm receipt, and "4"
        // offers only delete; "1" and "3" hide both buttons. Other values match no branch and
        // leave the views as they were last bound.
        when (item.orderStatus) {
            "0" -> {
                tvState.text = "待付款"
                tvButton1.text = "支付订单"
                tvButton2.text = "取消订单"
                tvButton1.visibility = View.VISIBLE
                tvButton2.visibility = View.VISIBLE
            }
            "1" -> {
                tvState.text = "待发货"
                tvButton1.visibility = View.GONE
                tvButton2.visibility = View.GONE
            }
            "2" -> {
                tvState.text = "待收货"
                tvButton1.text = "查看物流"
                tvButton2.text = "确认收货"
                tvButton1.visibility = View.VISIBLE
                tvButton2.visibility = View.VISIBLE
            }
            "3" -> {
                tvState.text = "已完成"
                tvButton1.visibility = View.GONE
                tvButton2.visibility = View.GONE
            }
            "4" -> {
                tvState.text = "已关闭"
                tvButton1.text = "删除订单"
                tvButton1.visibility = View.VISIBLE
                tvButton2.visibility = View.GONE
            }
        }

    }
}
