/*
 * Binds each string in the list to a row by loading it into the icon view through
 * GlideImageLoader, and shows a play overlay only for strings that contain the suffix tested
 * below.
 */
package evtabex.luqin.com.duojin.peer.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.utils.GlideImageLoader

class PeerPhotoAdapter(layoutRedid: Int, data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutRedid, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val imageView = helper.getView<ImageView>(R.id.ivIcon)
        val ivPlay = helper.getView<ImageView>(R.id.ivPlay)
        // An item containing this substring anywhere gets the overlay; every other item sets it to
        // GONE, so a recycled row never keeps the icon from an earlier item.
        if(item.contains("?vframe/jpg/offset/0")){
            ivPlay.visibility = View.VISIBLE
        }else{
            ivPlay.visibility = View.GONE
        }
        GlideImageLoader.loadImgNona(mContext,item,imageView)
    }
}
