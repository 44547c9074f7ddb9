/*
 * Binds each followed-member entry to a list row. It loads the avatar as a circular image, fills
 * in the name and remark text, and leaves the state button's tap to the adapter's owner.
 */
package evtabex.luqin.com.duojin.dynamic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.dynamic.bean.GetFollowBean
import evtabex.luqin.com.duojin.utils.GlideImageLoader

class FollowAdapter(layoutRedid: Int, data: ArrayList<GetFollowBean.ResultBean.ListBean>) :
    BaseQuickAdapter<GetFollowBean.ResultBean.ListBean, BaseViewHolder>(
        layoutRedid,
        data
    ) {


    override fun convert(helper: BaseViewHolder, item: GetFollowBean.ResultBean.ListBean) {
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        GlideImageLoader.loadCirImg(mContext, item.head_img, ivIcon)
        // The setters chain on the holder. addOnClickListener makes taps on btnState go to the
        // owner's item-child-click listener, not to code in this class.
        helper.setText(R.id.tvName, item.nick_name)
            .setText(R.id.tvContent, item.remark)
            .addOnClickListener(R.id.btnState)
    }
}
