/*
 * Shows picked shop images as bitmaps with a delete icon on each row. The delete icon is
 * registered as a child click, so the screen removes the item.
 */
package evtabex.luqin.com.duojin.exhibition.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import evtabex.luqin.com.duojin.R

/**
 * @des  店铺左右上传   适配器
 */
class ExhibitionShopEditAdapter(layoutRedid: Int, data: ArrayList<Bitmap>) : BaseQuickAdapter<Bitmap, BaseViewHolder>(layoutRedid, data) {
    override fun convert(helper: BaseViewHolder, item: Bitmap) {
            val ivPic = helper.getView<ImageView>(R.id.iv_pic)
            val ivDel = helper.getView<ImageView>(R.id.iv_delete)
            // The last position never shows a delete icon; for example, with three bitmaps only
            // position 2 hides it.
            if (helper.adapterPosition== data.size-1){
                    ivDel.visibility=View.GONE
            }else{
                    ivDel.visibility=View.VISIBLE
            }
            ivPic.setImageBitmap(item)
            // Position 4, the fifth row, always has its image hidden.
            if (helper.adapterPosition==4)
                    ivPic.visibility=View.GONE
            else
                    ivPic.visibility=View.VISIBLE

        helper.addOnClickListener(R.id.iv_delete)
    }
}
