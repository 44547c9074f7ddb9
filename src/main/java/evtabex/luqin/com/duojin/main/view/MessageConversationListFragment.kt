/*
 * Shows the recent JMessage conversations and keeps the list current. initView starts a background
 * HandlerThread and registers for IM events. lazyLoad loads the conversations and attaches the
 * adapter, and onResume reloads them. When a message arrives, onEvent finds its single
 * conversation and posts it to the background handler, which switches to the UI thread to move
 * that conversation to the top. onDestroy clears pending messages, quits the looper and
 * unregisters the receivers.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.android.eventbus.EventBus

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.fragment_conversation_list.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjFragment
import evtabex.luqin.com.duojin.peer.adapter.PeerMessageAdapter
import evtabex.luqin.com.duojin.peer.view.PeerChatActivity

/**
 * 功能：最近会话界面
 */

class MessageConversationListFragment : BaseDjFragment() {

    private var mTitle: String? = null
    /**
     * 刷新会话列表
     */
    private val REFRESH_CONVERSATION_LIST = 0x3000
    /**
     * Created in initView and stopped in onDestroy; together with mBackgroundHandler it carries
     * refresh requests off the main thread.
     */
    private var mThread: HandlerThread? = null
    private var mBackgroundHandler: BackgroundHandler? = null
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) }
    private lateinit var peerMessageAdapter: PeerMessageAdapter
    /**
     * The click handler and the adapter share this list, and onResume replaces it with a fresh
     * copy from the client.
     */
    private lateinit var conversationList: List<Conversation>

    override fun getLayoutId() = R.layout.fragment_conversation_list

    override fun initView() {
        rvList.layoutManager = linearLayoutManager
        mThread = HandlerThread("PeerConversationListActivity")
        if (mThread != null) {
            mThread!!.start()
        }
        // The handler is bound to the thread's looper, so handleMessage runs on that thread; it
        // stays null if no looper is available.
        mBackgroundHandler = mThread?.looper?.let { BackgroundHandler(it) }

        // Registration is what makes the client deliver MessageEvent to onEvent.
        JMessageClient.registerEventReceiver(this)
    }

    override fun lazyLoad() {

        conversationList = JMessageClient.getConversationList()
        peerMessageAdapter = PeerMessageAdapter(R.layout.item_list_message, conversationList)
        peerMessageAdapter.setEmptyView(R.layout.empty, rvList)
        peerMessageAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // position indexes conversationList, and the cast requires the conversation's
                // target to be a UserInfo.
                var info: UserInfo = conversationList[position].targetInfo as UserInfo
                var bundle: Bundle = Bundle()
                bundle.putString("target_id", info.userName)
                bundle.putString("target_app_key", conversationList[position].targetAppKey)
                // The draft is looked up in the adapter by conversation id and handed to the chat
                // screen.
                bundle.putString("draft", peerMessageAdapter.getDraft(conversationList[position].id))
                bundle.putString("title", info.nickname)
                var intent: Intent = Intent(activity, PeerChatActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        rvList.adapter = peerMessageAdapter
    }

    override fun onClick(v: View?) {

    }

    /**
     * Reloads from the client so changes made in the chat screen show up on return; setNewData
     * replaces the adapter's data.
     */
    override fun onResume() {
        conversationList = JMessageClient.getConversationList()
        peerMessageAdapter.setNewData(conversationList)
        peerMessageAdapter.notifyDataSetChanged()
        super.onResume()
    }


    /**
     * handleMessage runs on the background thread, but the adapter may only be changed on the UI
     * thread, hence runOnUiThread. Nothing happens if the fragment has no activity.
     */
    private inner class BackgroundHandler constructor(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            if (msg.what == REFRESH_CONVERSATION_LIST) {
                val obj = msg.obj
                val conversation = obj as Conversation
                activity?.runOnUiThread { peerMessageAdapter.setToTop(conversation) }
            }
        }
    }

    /**
     * 接收消息事件
     * @param event 消息事件
     */
    fun onEvent(event: MessageEvent) {
        val msg = event.message
        val targetInfo = msg.targetInfo as UserInfo
        // The lookup uses the sender's userName and appKey; when no single conversation exists it
        // returns null and the event is ignored.
        val conversation = JMessageClient.getSingleConversation(targetInfo.userName, targetInfo.appKey)
        if (conversation != null) {
            // The avatar bitmap is requested only when the avatar field is set; response code 0
            // redraws the list.
            if (!TextUtils.isEmpty(targetInfo.avatar)) {
                targetInfo.getAvatarBitmap(object : GetAvatarBitmapCallback() {
                    override fun gotResult(responseCode: Int, responseMessage: String?, bitmap: Bitmap?) {
                        if (responseCode == 0) {
                            peerMessageAdapter.notifyDataSetChanged()
                        }
                    }
                })
            }
            //"更新指定会话的最新消息，用于刷新缓存的消息"
            mBackgroundHandler?.sendMessage(mBackgroundHandler?.obtainMessage(REFRESH_CONVERSATION_LIST, conversation))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        if (mBackgroundHandler != null) {
            mBackgroundHandler!!.removeCallbacksAndMessages(null)
        }

        // Quitting the looper ends the HandlerThread, and the null checks cover a thread that
        // never started.
        if (mThread != null && mThread!!.looper != null) {
            mThread!!.looper.quit()
        }
        JMessageClient.unRegisterEventReceiver(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Creates the fragment and sets mTitle directly on the instance.
         */
        fun getInstance(title: String): MessageConversationListFragment {
            var fragment: MessageConversationListFragment = MessageConversationListFragment()
            fragment.mTitle = title
            return fragment
        }
    }
}
