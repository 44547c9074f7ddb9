/*
 * Lists JMessage conversations in a RecyclerView and opens PeerChatActivity for a tapped one.
 * onEvent finds the sender's single conversation, may fetch the avatar to trigger a redraw, and
 * posts the conversation to a handler on a HandlerThread. That handler moves the conversation to
 * the top of the adapter on the UI thread. The list is reloaded on each resume, and onDestroy
 * drops queued work and stops the thread.
 */
package evtabex.luqin.com.duojin.peer.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.android.eventbus.EventBus

import kotlinx.android.synthetic.main.activity_peer_conversation_list.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.BaseActivity
import evtabex.luqin.com.duojin.peer.adapter.PeerMessageAdapter

class PeerConversationListActivity : BaseActivity() {

    /**
     * Built in initView on mThread's looper; it is nullable, so each use goes through a safe call.
     */
    private var mBackgroundHandler: BackgroundHandler? = null
    private var mThread: HandlerThread? = null
    /**
     * Reassigned on each onResume; the click listener indexes this property, keeping positions
     * aligned with the adapter's data.
     */
    private lateinit var conversationList: List<Conversation>

    private lateinit var peerMessageAdapter: PeerMessageAdapter
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * What code sent by onEvent and matched in BackgroundHandler.
     */
    private val REFRESH_CONVERSATION_LIST = 0x3000


    /**
     * Runs on the background thread, so the adapter is only touched inside runOnUiThread.
     */
    private inner class BackgroundHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                REFRESH_CONVERSATION_LIST -> {
                    val conversation = msg.obj as Conversation
                    runOnUiThread { peerMessageAdapter.setToTop(conversation) }
                }
            }
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_peer_conversation_list)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "消息"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        toolbar.setNavigationOnClickListener { view -> onBackPressed() }
        toolbar.title = "消息"
        rvList.layoutManager = linearLayoutManager
        mThread = HandlerThread("PeerConversationListActivity")
        mThread?.start()
        // getLooper waits until the started thread has prepared its looper.
        mBackgroundHandler = mThread?.looper?.let { BackgroundHandler(it) }
        JMessageClient.registerEventReceiver(this)//注册JMessage监听器
    }

    override fun onResume() {
        // Picks up conversations changed while paused; peerMessageAdapter must already be set by
        // initData, or the lateinit access throws.
        conversationList = JMessageClient.getConversationList()
        peerMessageAdapter.setNewData(conversationList)
        peerMessageAdapter.notifyDataSetChanged()
        super.onResume()
    }

    override fun initData() {
        conversationList = JMessageClient.getConversationList()
        peerMessageAdapter = PeerMessageAdapter(R.layout.item_list_message, conversationList)
        peerMessageAdapter.setOnItemClickListener { adapter, view, position ->
            val user = conversationList[position].targetInfo as UserInfo

            // Hands the target user name, app key, the saved draft for this conversation id, and
            // the nickname as title to PeerChatActivity.
            val intent = Bundle()
            intent.putString("target_id", user.getUserName())
            intent.putString("target_app_key", conversationList[position].getTargetAppKey())
            intent.putString("draft", peerMessageAdapter.getDraft(conversationList[position].getId()))
            intent.putString("title", user.nickname)
            val mIntent = Intent()
            mIntent.setClass(this@PeerConversationListActivity, PeerChatActivity::class.java)
            mIntent.putExtras(intent)
            startActivity(mIntent)
        }
        rvList.adapter = peerMessageAdapter
    }

    /**
     * 接收消息, 更新单聊最新消息并将该会话移到消息列表顶部
     * @param event JMessageReceiver 的 MessageEvent
     */
    fun onEvent(event: MessageEvent) {
        val msg = event.message
        val user = msg.targetInfo as UserInfo
        // A null result, meaning no single conversation exists for that user name and app key,
        // ends handling with no update.
        val conv = JMessageClient.getSingleConversation(user.userName, user.appKey)
        if (conv != null) {
            if (!TextUtils.isEmpty(user.avatar)) {
                // The fetch is asynchronous; only a zero response code redraws the whole list so
                // the avatar can show.
                user.getAvatarBitmap(object : GetAvatarBitmapCallback() {
                    override fun gotResult(responseCode: Int, responseMessage: String?, avatarBitmap: Bitmap?) {
                        if (responseCode == 0) {
                            peerMessageAdapter.notifyDataSetChanged()
                        }
                    }
                })
            }
            // With a null handler the message is null and both calls are skipped.
            val message = mBackgroundHandler?.obtainMessage(REFRESH_CONVERSATION_LIST, conv)
            mBackgroundHandler?.sendMessage(message)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // A null token clears every pending message, so no queued setToTop runs after destruction;
        // the looper is then quit to end the thread.
        mBackgroundHandler?.removeCallbacksAndMessages(null)
        mThread?.looper?.quit()
        JMessageClient.unRegisterEventReceiver(this)
        super.onDestroy()
    }
}
