/*
 * Shows the user's venue photos, loading each string item as an image source into ivImg;
 * BaseQuickAdapter treats a null data list as empty.
 */
package evtabex.luqin.com.duojin.exhibition.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.utils.GlideImageLoader

/**
 * @des  我的会场照片
 */
class ExhibitionMinePhotoAdapter(layoutRedid: Int, data: ArrayList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutRedid, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val ivImg = helper.getView<ImageView>(R.id.ivImg)
        GlideImageLoader.loadImgNona(mContext, item, ivImg)
    }

}
