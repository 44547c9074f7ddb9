/*
 * Binds a seller's exhibition products to rows with image, brand, name, quality and ¥ price, plus
 * a shelf toggle whose label depends on product status. The operation and view buttons are
 * registered as child clicks, so the screen's item-child listener decides what each tap does.
 */
package evtabex.luqin.com.duojin.exhibition.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.exhibition.bean.FindExhibitionProductBean
import evtabex.luqin.com.duojin.utils.GlideImageLoader

class ExhibitionGoodsAdapter(layoutRedid: Int, data: ArrayList<FindExhibitionProductBean.ResultBean.ExhProListBean>) : BaseQuickAdapter<FindExhibitionProductBean.ResultBean.ExhProListBean, BaseViewHolder>(layoutRedid, data) {
    override fun convert(helper: BaseViewHolder, item: FindExhibitionProductBean.ResultBean.ExhProListBean) {
        val ivImg = helper.getView<ImageView>(R.id.ivImg)
        GlideImageLoader.loadImgNona(mContext, item.product_info.main_img, ivImg)
        // Status "0" shows 下架, and any other value, including null, shows 上架. The label is set on
        // every bind, so recycled rows never keep an old one.
        helper.setText(R.id.tvBrand, item.product_info.brand_info.brand_name)
                .setText(R.id.tvProductName, item.product_info.product_name)
                .setText(R.id.tvQuality, item.product_info.quality_info.name)
                .setText(R.id.tvPrice, "¥" + item.price)
                .setText(R.id.tvOperation, if ("0" == item.product_status) "下架" else "上架")
                .addOnClickListener(R.id.tvOperation)
                .addOnClickListener(R.id.tvSee)
    }

}
