/*
 * Shows the user's JMessage conversation list in a pull-to-refresh RecyclerView and opens a peer
 * chat for the tapped row. doRequest builds the adapter from JMessageClient.getConversationList(),
 * and onResume and pull-to-refresh reload fresh lists into that same adapter. Incoming message
 * events reach onEvent, which looks up the sender's single conversation and posts it to a
 * background HandlerThread. That thread's handler switches back to the UI thread to move the
 * conversation to the top. initView starts the thread and registers for events, and onDestroy
 * undoes both.
 */
package evtabex.luqin.com.duojin.exhibition.view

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

import kotlinx.android.synthetic.main.activity_exhibition_message.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.peer.adapter.PeerMessageAdapter
import evtabex.luqin.com.duojin.peer.view.PeerChatActivity

class ExhibitionMessageActivity : BaseDjActivity() {

    private var mBackgroundHandler: BackgroundHandler? = null
    private var mThread: HandlerThread? = null

    /**
     * Message code that onEvent posts and BackgroundHandler checks, so it marks conversation
     * refresh messages.
     */
    private val REFRESH_CONVERSATION_LIST = 0x3000

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Runs on mThread's looper and reads msg.obj as the Conversation that onEvent attached. It
     * hands that conversation to setToTop through runOnUiThread, because adapter changes must
     * happen on the main thread.
     */
    private inner class BackgroundHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            if (msg.what == REFRESH_CONVERSATION_LIST) {
                var conversation : Conversation = msg.obj as Conversation
                runOnUiThread { peerMessageAdapter.setToTop(conversation) }
            }
        }
    }

    private lateinit var conversationList: MutableList<Conversation>
    private lateinit var peerMessageAdapter: PeerMessageAdapter

    override fun layoutId(): Int {
        return R.layout.activity_exhibition_message
    }

    override fun initData() {
    }

    override fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.title = "消息"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
        rvList.layoutManager = linearLayoutManager

        // The looper exists only after start(), so the thread must be started before the handler
        // is built.
        mThread = HandlerThread("ExhibitionMessageActivity")
        mThread?.start()
        val looper  = mThread?.looper
        if (looper != null) {
            mBackgroundHandler = BackgroundHandler(looper)
        } else mBackgroundHandler = null
        // Makes onEvent(MessageEvent) receive JMessage events until onDestroy unregisters it.
        JMessageClient.registerEventReceiver(this)
        // 刷新逻辑
        srlRefresh.setOnRefreshListener {

            // A pull replaces both the field and the adapter's data with a new list. Load-more is
            // turned off below because the whole list arrives in one call.
            conversationList = JMessageClient.getConversationList()
            peerMessageAdapter.setNewData(conversationList)
            peerMessageAdapter.notifyDataSetChanged()
            srlRefresh.finishRefresh()
        }
        srlRefresh.setEnableLoadMore(false)
    }

    override fun doRequest() {

        conversationList = JMessageClient.getConversationList()
        peerMessageAdapter = PeerMessageAdapter(R.layout.item_list_message, conversationList)
        peerMessageAdapter.setEmptyView(R.layout.empty, rvList)
        peerMessageAdapter.setOnItemClickListener { adapter, view, position ->

                val user = (conversationList[position].targetInfo as UserInfo)
                var bundle = Bundle()
                bundle.putString("target_id", user.userName)
                bundle.putString("target_app_key", conversationList[position].targetAppKey)
                bundle.putString(
                    "draft",
                    peerMessageAdapter.getDraft(conversationList[position].id)
                )
                bundle.putString("title", user.nickname)
                val intent = Intent(this@ExhibitionMessageActivity, PeerChatActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
        }
        rvList.adapter = peerMessageAdapter
    }

    override fun onResume() {
        // Re-reads the conversation list each time the activity comes to the foreground.
        conversationList = JMessageClient.getConversationList()
        peerMessageAdapter.setNewData(conversationList)
        peerMessageAdapter.notifyDataSetChanged()
        super.onResume()
    }

    /**
     * Returns early when no single conversation exists for the sender's user name and app key.
     */
    fun onEvent(event: MessageEvent) {
        val message = event.message
        val userInfo = message.targetInfo as UserInfo
        val newConversation = JMessageClient.getSingleConversation(userInfo.userName, userInfo.appKey)
        if (null == newConversation) {
            return
        }

        // The avatar is fetched only when one is set.
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            // The bitmap loads asynchronously. On response code 0, the whole list is redrawn so
            // the row can show the avatar.
            userInfo.getAvatarBitmap(object : GetAvatarBitmapCallback() {
                override fun gotResult(responseCode: Int, responseMessage: String?, avatarBitmap: Bitmap?) {
                    if(0 == responseCode){
                        peerMessageAdapter.notifyDataSetChanged()
                    }
                }

            })
        }

        // If the thread gave no looper, the handler is null and nothing is posted.
        mBackgroundHandler?.sendMessage(
            mBackgroundHandler!!.obtainMessage(
                REFRESH_CONVERSATION_LIST,
                newConversation
            )
        )
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Pending messages are cleared before the looper quits, so no queued refresh runs after
        // destruction.
        mBackgroundHandler?.removeCallbacksAndMessages(null)
        mThread?.looper?.quit()
        JMessageClient.unRegisterEventReceiver(this)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
    }
}
