package evtabex.luqin.com.duojin.peer.adapter

import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView

import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.content.PromptContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.enums.ConversationType
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.UserInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.lang.ref.WeakReference

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.utils.TimeFormat

class PeerMessageAdapter(layoutRedid: Int, data: List<Conversation>) : BaseQuickAdapter<Conversation, BaseViewHolder>(layoutRedid, data) {
    private val mDraftMap = HashMap<String, String>()//保存草稿

    companion object{
        private class UIHandler(adapter: PeerMessageAdapter) : Handler() {
            private val mAdapter: WeakReference<PeerMessageAdapter> =
                WeakReference<PeerMessageAdapter>(adapter)

            override fun handleMessage(msg: android.os.Message) {
                super.handleMessage(msg)
                val adapter = mAdapter.get()
                when (msg.what) {
                    REFRESH_CONVERSATION_LIST -> adapter?.notifyDataSetChanged()

                    else -> {
                    }
                }
            }
        }

        private var REFRESH_CONVERSATION_LIST = 0x3003
    }

    private val mUIHandler = UIHandler(this)

    override fun convert(helper: BaseViewHolder, item: Conversation?) {
        val draft = mDraftMap[item?.id]
        val imageView = helper.getView<ImageView>(R.id.ivIcon)
        if (draft.isNullOrEmpty()) {

            var msg = item?.latestMessage
            var time:String? =null

            var createTime = msg?.createTime

            if (createTime != null) {
                time = TimeFormat.getTime(createTime,DuojinApplication.getContext())
            }
            helper.setText(R.id.tvTime,time)

            var extra:String = "未知类型"
            when(msg?.contentType){
                ContentType.text->{
                    extra = (msg.content as TextContent).text
                }
                ContentType.image->{
                    extra  = CommonUtils.getString(R.string.type_picture)
                }
                ContentType.custom->{
                    val type = (msg.content as CustomContent).getStringValue("type")
                    when(type){
                        "goods"->{
                            extra = CommonUtils.getString(R.string.type_goods)
                        }
                    }
                }
                ContentType.prompt->{
                    extra = (msg.content as PromptContent).promptText
                }
                else->{
                }
            }

            helper.setText(R.id.tvContext, extra)
        }
        if (item?.type == ConversationType.single) {
            val userInfo = item?.targetInfo as UserInfo
            helper.setText(R.id.tvName, userInfo.nickname)
            val headimgurl = userInfo.getExtra("headImg")
            GlideImageLoader.loadCirImg(mContext,headimgurl,imageView)
        }

        val num = item?.unReadMsgCnt
        if (num != null) {
            if (num > 0) {
                helper.setGone(R.id.badge, true)
                if (num < 100) {
                    helper.setText(R.id.badge, num.toString())
                } else {
                    helper.setText(R.id.badge, "99")
                }
            } else {
                helper.setGone(R.id.badge, false)
            }
        }
    }

    fun getDraft(id: String): String? {
        return mDraftMap[id]
    }

    fun setToTop(conv: Conversation?) {
        var found = false
        for (c in data) {
            if (c.id == conv?.id) {
                if (!TextUtils.isEmpty(conv?.extra)) {//会话 extra 不为空时只刷新列表
                    mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200)
                    return
                }
                found = true
                break
            }
        }
        if (found) {
            data.remove(conv)
        } else if (data.size == 0) {
            data.add(conv)
            mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200)
            return
        }
        val size = data.size
        val top = SpUtils.getInt("CONVERSATION_TOP_CANCEL", 0) + 1
        var index = 0
        if (size >= top) {//从末尾向前按最新消息时间查找插入位置，最多查到 top
            index = size
            while (true) {
                var next = index
                if (conv?.latestMessage != null && data[index - 1].latestMessage != null) {
                    if (conv!!.latestMessage!!.createTime <= data[index - 1].latestMessage!!.createTime) {
                        break
                    }
                    next = index - 1
                }
                if (index == top) {
                    index = next
                    break
                }
                --index
            }
        }
        data.add(index, conv)
        mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200)
    }

    fun putDraftToMap(conv: Conversation, draft: String) {
        mDraftMap[conv.id] = draft
    }

    fun delDraftFromMap(conv: Conversation?) {
        conv?.id?.let { mDraftMap.remove(it) }
        notifyDataSetChanged()
    }
}
