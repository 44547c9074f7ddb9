/*
 * Binds each post to a list row with the author's avatar, an optional level icon, nick name,
 * product title, relative time and a three-column photo grid. When a post has a video, the video
 * URL plus a fixed suffix is put first in the post's own image list, so the grid shows it as a
 * cover. Tapping that cover opens DynamicVideoActivity with the bare URL. Tapping any other cell
 * opens an XPopup image viewer over the images, using the Glide-backed ImageLoader. Clicks on the
 * avatar, look and consultation views are only registered here and must be handled by whoever owns
 * the adapter.
 */
package evtabex.luqin.com.duojin.peer.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

import java.io.File

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.dynamic.view.DynamicVideoActivity
import evtabex.luqin.com.duojin.peer.bean.FindCircleListBean
import evtabex.luqin.com.duojin.utils.DynamicTimeUtil
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.utils.TimeUtil

class PeerAdapter(layoutRedid: Int, data: ArrayList<FindCircleListBean.Pro>) :
    BaseQuickAdapter<FindCircleListBean.Pro, BaseViewHolder>(layoutRedid, data) {
    override fun convert(helper: BaseViewHolder, item: FindCircleListBean.Pro) {
        val ivHead = helper.getView<ImageView>(R.id.imgPro)
        val rvPeerPhoto = helper.getView<RecyclerView>(R.id.rvPeerPhoto)
        val ivLevel = helper.getView<ImageView>(R.id.ivlevel)
        // An empty level_ico hides the icon, and GONE also frees its space in the row.
        if (item.publish_member_info.level_ico.isEmpty()) {
            ivLevel.visibility = View.GONE
        } else {
            ivLevel.visibility = View.VISIBLE
            GlideImageLoader.loadImgNona(mContext, item.publish_member_info.level_ico, ivLevel)
        }
        GlideImageLoader.loadCirImg(mContext, item.publish_member_info.head_img, ivHead)
        // This is the logged-in user's uuid, read with an empty default, and it is compared with
        // the poster's uuid below.
        val uuid = SpUtils.getString("useruuid", "")
        val date = TimeUtil.stringToDate(
            item.update_date,
            mContext.getString(R.string.time_format_accuracy)
        )
        // update_date must match the time_format_accuracy pattern, because the parsed date is
        // dereferenced here without a check.
        val time = DynamicTimeUtil.QQFormatTime(date.getTime())
        helper.setText(R.id.tvNickName, item.publish_member_info.nick_name)
            .setText(
                R.id.tvProName,
                item.brand_info.brand_name + " " + item.quality_info.name + " " + item.product_name
            )
            .setText(R.id.tvTime, time)
            .addOnClickListener(R.id.imgPro)
            .addOnClickListener(R.id.tvLook)
            .addOnClickListener(R.id.tvConsultation)
            .addOnClickListener(R.id.ivConsultation)
            .setGone(R.id.ivConsultation, uuid != item.publish_member_info.uuid)
            .setGone(R.id.tvConsultation, uuid != item.publish_member_info.uuid)

        if (item.video_url.isNullOrEmpty()) {
            //不是视频
        }else{
            //是视频
            val videoUrl = item.video_url + "?vframe/jpg/offset/0"
            val imgUrl = item.img_list.firstOrNull() ?: ""
            // The list is changed in place and survives rebinding, so this check on the first
            // entry stops the cover being inserted twice. An empty list yields "" here, so a cover
            // is still added.
            if (!imgUrl.contains("?vframe/jpg/offset/0")) {
                // The grid is capped at nine cells. With 9 images the cover is inserted, giving
                // 10, and the last image is dropped, leaving the cover plus images 1–8. With 4
                // images the list simply grows to 5.
                if (item.img_list.size==9) {
                    item.img_list.add(0, videoUrl)
                    item.img_list.removeAt(item.img_list.size - 1)
                }else{
                    item.img_list.add(0, videoUrl)
                }
            }
        }
        // A fresh layout manager and adapter are attached on every bind, because the row view may
        // be recycled from another post.
        rvPeerPhoto.layoutManager = GridLayoutManager(mContext, 3)
        val adapter = PeerPhotoAdapter(R.layout.item_peer_photo, item.img_list)
        rvPeerPhoto.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->

            //判断第一个是否是视频封面 如果是视频
            val imgUrl = item.img_list[0]
            // A suffixed first entry means cell 0 is the video cover, and every real image sits
            // one position later.
            if (imgUrl.contains("?vframe/jpg/offset/0")) {
                //有可能是第一张图片有可能是视频
                if (position==0) {
                    // Removing the suffix recovers the plain video URL that the player receives.
                    val url = item.img_list[0].replace("?vframe/jpg/offset/0","")
                    val intent = Intent(mContext, DynamicVideoActivity::class.java)
                    intent.putExtra("url",url)
                    mContext.startActivity(intent)
                }else{
                    // The viewer gets only the images, so grid position 3 becomes viewer index 2.
                    val list = item.img_list.subList(1, item.img_list.size)
                    val ivIcon : ImageView = view.findViewById(R.id.ivIcon)
                    XPopup.Builder(mContext)
                        .asImageViewer(ivIcon,
                            position -1,
                            list,
                            OnSrcViewUpdateListener { popupView, position ->
                                //动样式来源View
                                popupView.updateSrcView(rvPeerPhoto.getChildAt(position+1).findViewById<ImageView>(R.id.ivIcon))
                            },
                            ImageLoader())
                        .show()
                }

            }else{
                // With no cover, grid positions and viewer indices coincide.
                val ivIcon : ImageView = view.findViewById(R.id.ivIcon)
                XPopup.Builder(mContext)
                    .asImageViewer(ivIcon,
                        position,
                        item.img_list,
                        OnSrcViewUpdateListener { popupView, position ->
                            //动样式来源View
                            popupView.updateSrcView(rvPeerPhoto.getChildAt(position).findViewById<ImageView>(R.id.ivIcon))
                        },
                        ImageLoader())
                    .show()
            }

        }
    }

    /**
     * This is an inner class so that it can use the adapter's mContext.
     */
    inner class ImageLoader : XPopupImageLoader{
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            // SIZE_ORIGINAL makes Glide load at the source's full resolution instead of the target
            // view's size.
            Glide.with(mContext).load(uri).apply(RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView)
        }

        /**
         * submit().get() blocks the caller until the download finishes. Any exception is printed
         * and turned into a null result.
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                return Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

    }
}
