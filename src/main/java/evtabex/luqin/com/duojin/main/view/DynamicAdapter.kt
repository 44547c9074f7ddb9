/*
 * Binds each dynamic post into a list row: author avatar, level badge, follow state, relative
 * time, counts, badges and the child views whose clicks the host handles. When a post has a video,
 * a cover URL marked with the "?vframe/jpg/offset/0" suffix is put at the front of the post's own
 * img_list, so the photo grid shows it as the first cell. The grid's click handler checks for that
 * marker: the cover cell opens DynamicVideoActivity, and the other cells open an XPopup viewer
 * over the real pictures. Link spans in the content text are swapped for MyURLSpan, which opens
 * the in-app web view, and ImageLoader supplies the viewer's images.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

import java.io.File

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.DJWebViewActivity
import evtabex.luqin.com.duojin.base.BaseDjFragment
import evtabex.luqin.com.duojin.dynamic.bean.DynamicBean
import evtabex.luqin.com.duojin.dynamic.view.DynamicVideoActivity
import evtabex.luqin.com.duojin.peer.adapter.PeerPhotoAdapter
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.DynamicTimeUtil
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.utils.TimeUtil
import evtabex.luqin.com.duojin.view.CommentListView

class DynamicAdapter(layoutRedid: Int, data: ArrayList<DynamicBean.ResultBean.DynamicListBean>) : BaseQuickAdapter<DynamicBean.ResultBean.DynamicListBean, BaseViewHolder>(
    layoutRedid,
    data
) {
    /**
     * Rows are recycled, so each view's state (visibility, text, colour, icon) is set on both
     * branches of every check rather than only when it changes.
     */
    override fun convert(helper: BaseViewHolder, item: DynamicBean.ResultBean.DynamicListBean) {
        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)//用户头像
        val rvPhoto = helper.getView<RecyclerView>(R.id.rv_photo) //图片列表
        val tvFollow = helper.getView<TextView>(R.id.tv_follow) //关注
        val memberInfo = item!!.memberInfo
        val ivLevel=helper.getView<ImageView>(R.id.ivlevel)

        // A null or empty level_ico hides the badge; otherwise it is shown again in case a
        // recycled row had hidden it.
        if(memberInfo.level_ico.isNullOrEmpty()){
            ivLevel.visibility=View.GONE

        }else{
            ivLevel.visibility=View.VISIBLE
            GlideImageLoader.loadImgNona(mContext,memberInfo.level_ico,ivLevel)
        }

        val commentListView = helper.getView<CommentListView>(R.id.rvComment)
        //头像
        val avatar = item!!.memberInfo.head_img
        GlideImageLoader.loadCirImg(mContext,avatar,ivAvatar)
        // update_date is parsed with the pattern from R.string.time_format_accuracy, and its
        // millisecond value is turned into the display text by QQFormatTime.
        val date = TimeUtil.stringToDate(item!!.update_date, mContext.getString(R.string.time_format_accuracy))
        val qqTime = DynamicTimeUtil.QQFormatTime(date!!.time)
        // attention_status "0" means not followed and shows "+关注" in the accent colour; any other
        // value shows "已关注" in gray.
        if (item!!.memberInfo.attention_status == "0") {
            tvFollow.text = "+关注"
            tvFollow.setTextColor(CommonUtils.getColor(R.color.colorAccent))
        } else {
            tvFollow.text = "已关注"
            tvFollow.setTextColor(CommonUtils.getColor(R.color.colorTextGray))
        }
        helper.setText(R.id.tv_nick_name, item!!.memberInfo.nick_name)//昵称
            .setText(R.id.tv_content, item!!.remark)//内容

            .setText(R.id.tv_time, qqTime) //时间
            .setText(R.id.tvLookCount, "")
            .setText(R.id.tvComment, if (item!!.comment_num.toString() == "0") "评论" else item!!.comment_num.toString())
            .setText(R.id.tv_zan, if (item!!.zan_num.toString() == "0") "赞" else item!!.zan_num.toString())
            .setImageResource(R.id.iv_zan, if (item!!.zan_status == "0") R.drawable.zan2 else R.drawable.dianzan)
            .addOnClickListener(R.id.iv_avatar)
            .addOnClickListener(R.id.tv_nick_name)
            .addOnClickListener(R.id.ivComment)
            .addOnClickListener(R.id.iv_zan)
            .addOnClickListener(R.id.tvDelete)
            .addOnClickListener(R.id.tvCheckDetail)
            .addOnClickListener(R.id.tv_follow)
            .setGone(R.id.ivTop, item!!.top_status == "1")
            .setGone(R.id.tvDelete, SpUtils.getString("useruuid", "") == item!!.memberInfo.uuid)
            .setGone(R.id.ivOfficial,item!!.memberInfo.level=="5")

        // img_list is changed in place, so the check on its first entry stops a rebind from adding
        // the cover twice. With 9 pictures the cover goes in front and the last picture is
        // dropped, keeping 9 cells; with 4 the list grows to 5. If img_list is null or empty, no
        // cover is added.
        if (!item.video_url.isNullOrEmpty()) {
            val imgUrl=item.video_url+"?vframe/jpg/offset/0"
            if (item!!.img_list != null && !item.img_list.isEmpty()) {
                if(!item!!.img_list.get(0).contains("?vframe/jpg/offset/0")) {
                    if (item!!.img_list.size == 9) {
                        item!!.img_list.add(0,imgUrl)
                        item!!.img_list.removeAt(item!!.img_list.size - 1)
                    } else {
                        item!!.img_list.add(0,imgUrl)
                    }
                }
            }

        }

        // Only a Spannable text is rewritten; a plain text with no spans is left as it was set
        // above.
        var textView = helper.getView<TextView>(R.id.tv_content)
        val charSequenceS = textView.text
        if (charSequenceS is Spannable) {
            //是否包含可点击部分
            val spannable = textView.text as Spannable
            val textLength = charSequenceS.length
            //获取可点击部分
            val urlSpans =
                spannable.getSpans(0, textLength, URLSpan::class.java)
            // The builder copies the text, clearSpans removes every span, and each URLSpan's start
            // and end are then reused for a MyURLSpan carrying the same URL.
            val stringBuilder = SpannableStringBuilder(charSequenceS)
            //移除自带的样式
            stringBuilder.clearSpans()
            //可点击部分加上自己的点击事件
            for (childItem in urlSpans) {
                val targetUrl = childItem.url
                stringBuilder.setSpan(
                    MyURLSpan(mContext, targetUrl), spannable.getSpanStart(childItem),
                    spannable.getSpanEnd(childItem), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textView.text = stringBuilder
        }



        // A new 3-column layout manager and a new PeerPhotoAdapter over the post's img_list are
        // built on every bind.
        rvPhoto.layoutManager = GridLayoutManager(mContext, 3)
        val picAdapter = PeerPhotoAdapter(R.layout.item_peer_photo, item!!.img_list)
        picAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position -> // 点击图片位置监听
                if (item.img_list.get(0).contains("?vframe/jpg/offset/0")) {
                    when (position == 0) {
                        true -> {

                            val url = item.img_list.get(0).replace("?vframe/jpg/offset/0", "")
                            val intent = Intent(mContext, DynamicVideoActivity::class.java)
                            intent.putExtra("url", url)
                            mContext.startActivity(intent)

                        }

                        false -> {

                            // The viewer gets the list without the cover, so the grid position is
                            // reduced by one: tapping cell 3 opens picture 2 of the sublist. The
                            // viewer's index is raised by one again to find the matching grid
                            // cell.
                            val list=item.img_list.subList(1, item.img_list.size)
                            val imageView = view.findViewById<ImageView>(R.id.ivIcon);
                            XPopup.Builder(mContext)
                                .asImageViewer(imageView, position-1, list,
                                    object : OnSrcViewUpdateListener {
                                        override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
                                            // 列表首项为视频封面，图片下标需后移一位
                                            val imageView: ImageView =
                                                rvPhoto.getChildAt(position + 1).findViewById<ImageView>(R.id.ivIcon)
                                            popupView.updateSrcView(imageView)
                                        }
                                    }, ImageLoader())
                                .show()

                        }
                    }
                } else {
                    // With no cover, grid positions and viewer indexes are the same.
                    val imageView = view.findViewById<ImageView>(R.id.ivIcon);
                    XPopup.Builder(mContext)
                        .asImageViewer(imageView, position, item.img_list,
                            object : OnSrcViewUpdateListener {
                                override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
                                    val imageView: ImageView =
                                        rvPhoto.getChildAt(position).findViewById<ImageView>(R.id.ivIcon)
                                    popupView.updateSrcView(imageView)
                                }
                            }, ImageLoader())
                        .show()
                }
            }

        rvPhoto.adapter = picAdapter

        // Tapping any comment opens the detail screen for the whole post, with type "detail" and
        // the post's uuid.
        commentListView.setDatas(item!!.comment_list)
        commentListView.setOnItemClickListener(object : CommentListView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                bundle.putString("type", "detail")
                bundle.putString("dynamic_uuid", item.uuid)
                BaseDjFragment.startActivity(mContext, bundle, DynamicDetailActivity::class.java)
            }

        })

    }
    /**
     * loadImage asks Glide for the image at its original size. getImageFile blocks until Glide has
     * downloaded the file, and returns null if any exception is thrown.
     */
    inner class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            //按原图尺寸加载
            Glide.with(mContext).load(uri).apply(
                RequestOptions().override(Target.SIZE_ORIGINAL)
            ).into(imageView);
        }

        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (e: Exception) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Keeps the context and URL from the span it replaces; a tap opens that URL in
     * DJWebViewActivity.
     */
    class MyURLSpan : ClickableSpan {

        private val context: Context
        private val url: String
        constructor(context: Context, url: String) {
            this.context = context
            this.url = url
        }

        override fun onClick(widget: View) {
            DJWebViewActivity.startWithUrl(url, context)
        }

    }
}
