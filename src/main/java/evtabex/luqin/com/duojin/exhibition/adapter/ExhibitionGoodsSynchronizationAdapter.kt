/*
 * Shows a seller's products as a selectable list for syncing into an exhibition, ticking each row
 * whose uuid is in uuidList. The checkbox only displays the selection. The owner changes the
 * selection by editing uuidList and rebinding rows, which re-reads membership.
 */
package evtabex.luqin.com.duojin.exhibition.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.bean.FindBySellerBean
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.view.SmoothCheckBox

class ExhibitionGoodsSynchronizationAdapter(layoutRedid: Int, data: ArrayList<FindBySellerBean.ResultBean.ProListBean>, uuidList: ArrayList<String>) : BaseQuickAdapter<FindBySellerBean.ResultBean.ProListBean, BaseViewHolder>(layoutRedid, data) {

    /**
     * Shared with the caller, so changes to it show only after rows are rebound, for example via
     * notifyDataSetChanged.
     */
    var uuidList: ArrayList<String> = uuidList

    override fun convert(helper: BaseViewHolder, item: FindBySellerBean.ResultBean.ProListBean) {
        val ivCheck = helper.getView<ImageView>(R.id.ivImg)
        val scbCheck = helper.getView<SmoothCheckBox>(R.id.scbCheck)
        // The box is not clickable, so taps reach the row's own click handling instead of toggling
        // the box directly.
        scbCheck.setClickable(false)
        // Both branches set the state because a recycled row would otherwise keep the previous
        // item's tick.
        if (uuidList.contains(item.uuid)) {
            scbCheck.setChecked(true, false)
        } else {
            scbCheck.setChecked(false, false)
        }
        GlideImageLoader.loadImgNona(mContext, item.mainImg, ivCheck)

        helper.setText(R.id.tvBrand, item.brandInfo.brandName)
                .setText(R.id.tvProductName, item.productName)
                .setText(R.id.tvQuality, item.qualityInfo.name)
                .setText(R.id.tvPrice, "¥" + item.price)
    }
}
