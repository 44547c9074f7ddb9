/*
 * Renders a one-to-one chat as a RecyclerView list of JPush IM messages, one row layout per
 * message kind and direction. The type delegate set up in init maps each message to a type id from
 * its content type, its direction and, for custom content, its "type" string, and each id is
 * registered to a layout. convert then binds the row for that id: the avatar (own or peer, from
 * the two constructor URLs), then text, an image thumbnail or a goods card. Thumbnails are sized
 * through setPictureScale and setDensity before loading. addMsgToList and getLastMsg work on the
 * tail of the shared data list.
 */
package evtabex.luqin.com.duojin.peer.adapter

import android.graphics.BitmapFactory
import android.widget.ImageView

import cn.jpush.im.android.api.callback.DownloadCompletionCallback
import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.enums.MessageDirect
import cn.jpush.im.android.api.model.Message

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate

import java.io.File

import evtabex.luqin.com.duojin.R

/**
 * 单聊消息列表Adapter
 */
class PeerChatAdapter(layoutRedid: Int, data: List<Message>, private val mHeadImg: String?, private val targetHeadImg: String?) : BaseQuickAdapter<Message, BaseViewHolder>(layoutRedid, data) {

    /**
     * Type ids returned by the delegate and used as keys in registerItemType; they must stay
     * distinct so each maps to one layout.
     */
    private var TYPE_SEND_TXT: Int = 0
    private val TYPE_RECEIVE_TXT = 1
    private val TYPE_SEND_IMAGE = 2
    private val TYPE_RECEIVER_IMAGE = 3
    private val TYPE_SEND_GOODS = 4
    private val TYPE_RECEIVER_GOODS = 5
    private val TYPE_UNKNOWN = 99

    init {
        multiTypeDelegate = object : MultiTypeDelegate<Message>() {
            // A null message makes every branch's safe-call comparison false, so it falls through
            // to TYPE_UNKNOWN.
            override fun getItemType(t: Message?): Int {
                when {
                    t?.contentType == ContentType.text -> return if (t?.direct == MessageDirect.send) {
                        TYPE_SEND_TXT
                    } else {
                        TYPE_RECEIVE_TXT
                    }
                    t?.contentType == ContentType.image -> return if(t?.direct == MessageDirect.send) {
                        TYPE_SEND_IMAGE
                    } else {
                        TYPE_RECEIVER_IMAGE
                    }
                    t?.contentType == ContentType.custom -> {
                        // Custom content is split by its "type" value; only "goods" gets a card,
                        // and any other value, including a missing one, becomes TYPE_UNKNOWN.
                        val mCustomContent = t?.content as CustomContent
                        val type = mCustomContent.getStringValue("type")
                        return if (type == "goods") {
                            if (t?.direct == MessageDirect.send) {
                                TYPE_SEND_GOODS
                            } else {
                                TYPE_RECEIVER_GOODS
                            }
                        } else {
                            TYPE_UNKNOWN
                        }
                    }
                    t?.contentType == ContentType.unknown -> return TYPE_UNKNOWN
                }
                return TYPE_UNKNOWN
            }
        }
        // Every id the delegate can return is registered here, so convert never sees a type
        // without a layout.
        multiTypeDelegate.registerItemType(TYPE_SEND_TXT, R.layout.item_chat_send_text)
                .registerItemType(TYPE_RECEIVE_TXT, R.layout.item_chat_receive_text)
                .registerItemType(TYPE_SEND_IMAGE, R.layout.item_chat_send_image)
                .registerItemType(TYPE_RECEIVER_IMAGE, R.layout.item_chat_receive_image)
                .registerItemType(TYPE_SEND_GOODS, R.layout.item_chat_send_goods)
                .registerItemType(TYPE_RECEIVER_GOODS, R.layout.item_chat_receive_goods)
                .registerItemType(TYPE_UNKNOWN, R.layout.item_chat_unknown)
    }

    override fun convert(helper: BaseViewHolder, item: Message) {
        // The row type was set by the delegate when the holder was created, so branching on it
        // matches the layout and the view ids looked up below.
        val type = helper.itemViewType
        when (type) {
            TYPE_SEND_TXT -> {
                // Sent rows show mHeadImg and received rows show targetHeadImg; a null or failed
                // URL falls back to the placeholder drawable.
                Glide.with(mContext).load(mHeadImg).apply(RequestOptions().placeholder(R.drawable.meitouxiang2).error(R.drawable.meitouxiang2).centerCrop()).into(helper.getView(R.id.ivIcon))
                //设置文本消息内容
                val mTextContent = item.content as TextContent
                helper.setText(R.id.tvContent, mTextContent.text)
            }
            TYPE_RECEIVE_TXT -> {
                Glide.with(mContext).load(targetHeadImg).apply(RequestOptions().placeholder(R.drawable.meitouxiang2).error(R.drawable.meitouxiang2).centerCrop()).into(helper.getView(R.id.ivIcon))
                //设置文本消息内容
                val mRTextContent = item.content as TextContent
                helper.setText(R.id.tvContent, mRTextContent.text)
            }
            TYPE_SEND_IMAGE -> {
                Glide.with(mContext).load(mHeadImg).apply(RequestOptions().placeholder(R.drawable.meitouxiang2).error(R.drawable.meitouxiang2).centerCrop()).into(helper.getView(R.id.ivIcon))
                //设置图片消息内容
                val mImageContent = item.content as ImageContent
                val imageView = helper.getView<ImageView>(R.id.ivPic)
                // Rows are recycled, so the message is stored on the view under the R.id.ivPic key
                // to tell later whether the view still belongs to it.
                imageView.setTag(R.id.ivPic, item)

                // Without a local thumbnail the SDK downloads one first and the image is loaded in
                // the callback; the size from setDensity is not applied on this path.
                if (mImageContent.localThumbnailPath == null) {
                    //本地没有缩略图时先下载
                    mImageContent.downloadThumbnailImage(item, object: DownloadCompletionCallback() {
                        override fun onComplete(status: Int, desc: String?, file: File?) {
                            // The identity check drops a download that finishes after the view was
                            // rebound to another message, so it cannot show the wrong picture.
                            if (imageView.getTag(R.id.ivPic) === item) {
                                Glide.with(mContext).load(file).into(imageView)
                            }
                        }
                    })
                }else {
                    // Layout size is set from the file's pixel bounds before Glide loads into the
                    // same view.
                    val mBitmap = setPictureScale(null, item, mImageContent.localThumbnailPath, imageView)
                    Glide.with(mContext).load(File(mImageContent.localThumbnailPath)).into(mBitmap)
                }
                // Click events on the picture go to the adapter's child-click listener.
                helper.addOnClickListener(R.id.ivPic)
            }
            TYPE_RECEIVER_IMAGE -> {
                Glide.with(mContext).load(targetHeadImg).apply(RequestOptions().placeholder(R.drawable.meitouxiang2).error(R.drawable.meitouxiang2).centerCrop()).into(helper.getView(R.id.ivIcon))

                //设置图片消息内容
                val mImageRContent = item.content as ImageContent
                val imageViewR = helper.getView<ImageView>(R.id.ivPic)
                imageViewR.setTag(R.id.ivPic, item)

                if (mImageRContent.localThumbnailPath == null) {
                    //本地没有缩略图时先下载
                    mImageRContent.downloadThumbnailImage(item, object: DownloadCompletionCallback() {
                        override fun onComplete(status: Int, desc: String?, file: File?) {
                            if (imageViewR.getTag(R.id.ivPic) === item) {
                                Glide.with(mContext).load(file).into(imageViewR)
                            }
                        }
                    })
                }else {
                    // A non-null extra makes setDensity use its fixed 200x200 size for received
                    // images, whatever the image's own size.
                    val mBitmap = setPictureScale("jiguang", item, mImageRContent.localThumbnailPath, imageViewR)
                    Glide.with(mContext).load(File(mImageRContent.localThumbnailPath)).into(mBitmap)
                }
                helper.addOnClickListener(R.id.ivPic)
            }

        //自定义收发消息
            TYPE_SEND_GOODS -> {
                Glide.with(mContext).load(mHeadImg).apply(RequestOptions().placeholder(R.drawable.meitouxiang2).error(R.drawable.meitouxiang2).centerCrop()).into(helper.getView(R.id.ivIcon))

                val mCustomContent = item.content as CustomContent
                mCustomContent.getStringValue("goodsId")
                // Card fields come from string values in the custom content.
                val goodsImg = mCustomContent.getStringValue("goodsImg")
                val goodsName = mCustomContent.getStringValue("goodsName")
                val brandName = mCustomContent.getStringValue("brandName")
                val qualityName = mCustomContent.getStringValue("qualityName")
                Glide.with(mContext).load(goodsImg).into(helper.getView(R.id.ivGift))
                // The title joins brand, quality and name with spaces.
                helper.setText(R.id.tvTitle, "$brandName $qualityName $goodsName")
            }

            TYPE_RECEIVER_GOODS -> {
                Glide.with(mContext).load(targetHeadImg).apply(RequestOptions().placeholder(R.drawable.meitouxiang2).error(R.drawable.meitouxiang2).centerCrop()).into(helper.getView(R.id.ivIcon))

                val mCustomContentReceiver = item.content as CustomContent
                mCustomContentReceiver.getStringValue("goodsId")
                val goodsImgReceiver = mCustomContentReceiver.getStringValue("goodsImg")
                val goodsNameReceiver = mCustomContentReceiver.getStringValue("goodsName")
                val brandNameReceiver = mCustomContentReceiver.getStringValue("brandName")
                val qualityNameReceiver = mCustomContentReceiver.getStringValue("qualityName")
                Glide.with(mContext).load(goodsImgReceiver).into(helper.getView(R.id.ivGift))
                helper.setText(R.id.tvTitle, "$brandNameReceiver $qualityNameReceiver $goodsNameReceiver")
            }

            // Unknown messages bind nothing; the item_chat_unknown layout is shown as inflated.
            TYPE_UNKNOWN -> {
            }
        }
    }

    private fun setPictureScale(extra: String?, message : Message, path: String, pictureView : ImageView): ImageView {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile reads only the dimensions into outWidth and
        // outHeight and allocates no bitmap pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val width = options.outWidth
        val height = options.outHeight
        return setDensity(extra, message, width.toDouble(), height.toDouble(), pictureView)
    }

    /**
     * Picks a fixed view size from the image size, checking in order: extra set, wide, tall, small
     * (over 20 and under 50 px on a side), tiny (under 20 px). The first match wins, else 300x450.
     * Examples: 400x300 gives 550x250; 30x100 gives 200x300; 10x10 gives 100x150; 20x100 matches
     * none and keeps 300x450.
     */
    private fun setDensity(extra: String?, message: Message, imageWidth: Double, imageHeight: Double, pictureView: ImageView): ImageView {
        var viewHeight = 450.0
        var viewWidth = 300.0
        if (extra != null) {
            viewHeight = 200.0
            viewWidth = 200.0
        } else if (imageWidth > 350) {
            viewWidth = 550.0
            viewHeight = 250.0
        } else if (imageHeight > 450) {
            viewWidth = 300.0
            viewHeight = 450.0
        } else if (imageWidth < 50 && imageWidth > 20 || imageHeight < 50 && imageHeight > 20) {
            viewWidth = 200.0
            viewHeight = 300.0
        } else if (imageWidth < 20 || imageHeight < 20) {
            viewWidth = 100.0
            viewHeight = 150.0
        }
        // The existing layout params are changed and set back so the view requests a new layout.
        val params = pictureView.layoutParams
        params.width = viewWidth.toInt()
        params.height = viewHeight.toInt()
        pictureView.layoutParams = params
        return pictureView
    }

    /*-------------------------------- 内部公共方法 ---------------------------------*/
    
    /**
     * 添加消息到列表
     * @param message 消息
     */
    fun addMsgToList(message: Message){
        // notifyDataSetChanged rebinds every row, not just the new one.
        data.add(message)
        notifyDataSetChanged()
    }

    /**
     * 获取列表中最后一条消息
     */
    fun getLastMsg(): Message? = if (data.size > 0) {
        // Empty data returns null instead of throwing.
        data[data.size - 1]
    } else null
}
