/*
 * Binds each merchant entry into a row, showing a circular head image and the nickname. The level
 * badge is hidden when level_ico is empty; otherwise it is shown and loaded with GlideImageLoader.
 */
package evtabex.luqin.com.duojin.main.view

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.dynamic.bean.DynamicBean
import evtabex.luqin.com.duojin.utils.GlideImageLoader

class DynamicMerchantAdapter(
    layoutRedid: Int,
    data: ArrayList<DynamicBean.ResultBean.MerchantListBean>
) :
    BaseQuickAdapter<DynamicBean.ResultBean.MerchantListBean, BaseViewHolder>(
        layoutRedid,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: DynamicBean.ResultBean.MerchantListBean) {
        val ivImg = helper.getView<ImageView>(R.id.ivImg)
        val ivLevel=helper.getView<ImageView>(R.id.ivlevel)

        // Visibility is set on both branches because rows are recycled and may still carry the
        // previous entry's state.
        if(item.level_ico.isEmpty()){
            ivLevel.visibility=View.GONE

        }else{
            ivLevel.visibility=View.VISIBLE
            GlideImageLoader.loadImgNona(mContext,item.level_ico,ivLevel)
        }
        GlideImageLoader.loadCirImg(mContext, item.head_img, ivImg)
        helper.setText(R.id.tv_nick_name, item.nick_name)
    }
}
