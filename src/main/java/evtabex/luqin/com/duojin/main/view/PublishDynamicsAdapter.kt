/*
 * Binds each Bitmap of the activity's photo list to a grid cell that has a picture and a delete
 * icon, and treats the last item as the add tile.
 */
package evtabex.luqin.com.duojin.main.view

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

import evtabex.luqin.com.duojin.R

class PublishDynamicsAdapter (layoutRedid:Int,data:ArrayList<Bitmap>):BaseQuickAdapter<Bitmap,BaseViewHolder>(layoutRedid,data){
    override fun convert(helper: BaseViewHolder, item: Bitmap) {
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)
        val ivDelete = helper.getView<ImageView>(R.id.iv_delete)
        // The last item is the add tile, so it gets no delete icon.
        if (helper.adapterPosition == data.size-1){
            ivDelete.visibility = View.GONE
        }else{
            ivDelete.visibility = View.VISIBLE
        }
        ivPic.setImageBitmap(item)
        // With nine pictures the add tile lands at position 9 and its image is hidden, so no tenth
        // picture can be added.
        if (helper.adapterPosition == 9){
            ivPic.visibility = View.GONE
        }else{
            ivPic.visibility = View.VISIBLE
        }
        helper.addOnClickListener(R.id.iv_delete)

    }

}
