/*
 * Binds collected exhibition products to list rows. Each row shows the product's main image,
 * brand, product name, quality name and a ¥-prefixed price, all read from the nested product_info.
 * Taps on the buy and collect buttons are not handled here; they are registered as child clicks,
 * so the hosting screen's item-child click listener decides what they do.
 */
package evtabex.luqin.com.duojin.exhibition.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.exhibition.bean.CollectListBean
import evtabex.luqin.com.duojin.utils.GlideImageLoader

class ExhibitionCollectionAdapter(layoutRedid: Int, data: ArrayList<CollectListBean.ResultBean.ExhProListBean>) : BaseQuickAdapter<CollectListBean.ResultBean.ExhProListBean, BaseViewHolder>(layoutRedid, data) {
    override fun convert(helper: BaseViewHolder, item: CollectListBean.ResultBean.ExhProListBean) {
        val ivImg = helper.getView<ImageView>(R.id.ivImg)
        GlideImageLoader.loadImgNona(mContext, item.product_info.main_img, ivImg)
        helper.setText(R.id.tvBrand, item.product_info.brand_info.brand_name)
                .setText(R.id.tvProductName, item.product_info.product_name)
                .setText(R.id.tvQuality, item.product_info.quality_info.name)
                .setText(R.id.tvPrice, "¥" + item.price)
                .addOnClickListener(R.id.tvBuy)
                .addOnClickListener(R.id.tvCollect)
    }
}
