/*
 * Renders live-room chat messages. Join notices become a single welcome line, while ordinary
 * messages show avatar, nickname and text. After binding, any URL spans in the message text are
 * swapped for MyURLSpan, so tapping a link opens ExhibitionOtherWebActivity inside the app rather
 * than the default link handler.
 */
package evtabex.luqin.com.duojin.exhibition.adapter

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.exhibition.bean.ExhibitionMessageBean
import evtabex.luqin.com.duojin.exhibition.view.ExhibitionOtherWebActivity
import evtabex.luqin.com.duojin.utils.GlideImageLoader

/**
 * @des  直播消息  适配器
 */
class ExhibitionLiveAdapter(layoutRedid: Int, data: ArrayList<ExhibitionMessageBean>) : BaseQuickAdapter<ExhibitionMessageBean, BaseViewHolder>(layoutRedid, data) {
    override fun convert(helper: BaseViewHolder, item: ExhibitionMessageBean) {
        val logo = helper.getView<ImageView>(R.id.logo)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvMes = helper.getView<TextView>(R.id.tvMes)
        val text = item.text
        val child = "进入会场"
        // A message counts as a join notice when its text contains 进入会场 anywhere. In that case the
        // avatar and message views are hidden and only the welcome line built from nickName shows.
        if (text.contains(child)) {
            logo.visibility = View.GONE
            tvMes.visibility = View.GONE
            tvName.text = "欢迎" + item.nickName + "进入直播间！"

        } else {
            logo.visibility = View.VISIBLE
            tvMes.visibility = View.VISIBLE
            // An empty headImg clears the avatar instead of loading it.
            if ("" != item.headImg) GlideImageLoader.loadCirImg(mContext, item.headImg, logo)
            else logo.setImageDrawable(null)
            tvName.text = item.nickName
            tvMes.text = item.text
        }

        // Only Spannable text carries URLSpans, so plain String text skips the rewrite.
        val contentSpannable = tvMes.text
        if (contentSpannable is Spannable) {
            val end = contentSpannable.length
            val urlSpans = contentSpannable
                    .getSpans(0, end, URLSpan::class.java)
            // Copy the characters, drop every span, then re-add one MyURLSpan for each original
            // URLSpan at the start and end read from the original text.
            val style = SpannableStringBuilder(
                    contentSpannable)
            style.clearSpans()// should clear old spans
            for (urlSpan in urlSpans) {
                val myURLSpan = MyURLSpan(mContext, urlSpan.url)
                style.setSpan(myURLSpan, contentSpannable.getSpanStart(urlSpan),
                        contentSpannable.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            tvMes.text = style
        }

    }
    /**
     * Holds the url of one replaced URLSpan; a new instance is created for each link on every
     * bind.
     */
    class MyURLSpan
    (private val context: Context, private val url: String) : ClickableSpan() {

        // Opens ExhibitionOtherWebActivity and passes the link in the "url" extra.
        override fun onClick(widget: View) {
            val intent = Intent(context, ExhibitionOtherWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

    }

}
