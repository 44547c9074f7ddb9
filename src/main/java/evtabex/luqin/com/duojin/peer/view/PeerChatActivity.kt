/*
 * Runs a one-to-one JMessage chat screen with the peer named by the intent's "target_id" and
 * "target_app_key". initView opens the existing single conversation or creates one, loads its
 * newest 18 messages oldest-first into a PeerChatAdapter and registers this activity for message
 * events. Text, a gallery image (returned with request code 1) and an optional product card are
 * all sent the same way: create a message on the conversation, send it, append it to the adapter,
 * then scroll to the bottom. onEvent appends incoming messages for the same peer, and onDestroy
 * unregisters the receiver. initData attaches listeners to chatAdapter and fills the bean that
 * gates the shop button, so it needs initView to have run first.
 */
package evtabex.luqin.com.duojin.peer.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.enums.ConversationType
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.Message
import cn.jpush.im.android.api.model.UserInfo

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.zhihu.matisse.Matisse

import java.io.File

import kotlinx.android.synthetic.main.activity_peer_chat.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.BaseActivity
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.adapter.PeerChatAdapter
import evtabex.luqin.com.duojin.peer.bean.Event
import evtabex.luqin.com.duojin.peer.bean.GetImInfoBean
import evtabex.luqin.com.duojin.postbean.PersonalInfo
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.ItemDecorationUtil
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MatisseUtil
import evtabex.luqin.com.duojin.utils.SpUtils

class PeerChatActivity : BaseActivity(), View.OnClickListener {

    /**
     * The peer's user name and app key, read from intent extras; onEvent matches incoming messages
     * against this pair, and with info type "0" targetId is also the shop uuid.
     */
    private lateinit var targetId: String
    private lateinit var targetAppKey: String
    private lateinit var chatAdapter: PeerChatAdapter
    private lateinit var myInfo: UserInfo
    private lateinit var targetInfo: UserInfo
    /**
     * Nullable because the lookup can return null, but after initView it always holds a
     * conversation, which the !! after createSendMessage relies on.
     */
    private var singleConversation: Conversation? = null
    /**
     * Stays null until the getImInfo callback in initData parses a response; until then tapping
     * tvJoin does nothing.
     */
    private var bean: GetImInfoBean? = null

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }
    private var title: String? = null
    /**
     * Keeps scrollToBottom from adding a second layout listener, since it runs after every send
     * and every received message.
     */
    private var layoutListenerAdded = false

    override fun initView() {
        setContentView(R.layout.activity_peer_chat)
        targetId = intent.getStringExtra("target_id")
        targetAppKey = intent.getStringExtra("target_app_key")
        title = intent.getStringExtra("title")
        // If any "type" extra is present, the product card panel is shown; the value itself is not
        // read.
        val iconType = intent.getStringExtra("type")
        if (iconType != null) {
            clGoods.visibility = View.VISIBLE
            val proIcon = intent.getStringExtra("proIcon")
            val proUuid = intent.getStringExtra("proUuid")
            val proBrand = intent.getStringExtra("proBrand")
            val proName = intent.getStringExtra("proName")
            val proQuality = intent.getStringExtra("proQuality")
            GlideImageLoader.loadImgNona(this, proIcon, ivProIcon)
            tvProBrand.text = proBrand
            tvProQuality.text = proQuality
            tvProName.text = proName
            tvCancel.setOnClickListener { clGoods.visibility = View.GONE }
            // The keys written here are read back by the item click in initData, which opens the
            // product whose "goodsId" is stored in a custom message.
            tvSend.setOnClickListener {
                val content = CustomContent()
                content.setStringValue("type", "goods")
                content.setStringValue("goodsId", proUuid)
                content.setStringValue("goodsImg", proIcon)
                content.setStringValue("goodsName", proName)
                content.setStringValue("brandName", proBrand)
                content.setStringValue("qualityName", proQuality)

                val message = singleConversation?.createSendMessage(content)!!
                JMessageClient.sendMessage(message)
                chatAdapter.addMsgToList(message)
                scrollToBottom(rvList.adapter!!.itemCount - 1)
                clGoods.visibility = View.GONE
            }

            val userUuid = SpUtils.getString("useruuid", "")
            // The request sends the stored user uuid, "3" and the product uuid; both callbacks are
            // empty, so the response is ignored.
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.event, Event(userUuid, "3", proUuid), object : IModel.ICallback {
                override fun onError() {

                }

                override fun onResult(response: String?) {

                }
            })
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        singleConversation = JMessageClient.getSingleConversation(targetId, targetAppKey)
        //如果会话为空，创建单聊会话
        if (singleConversation == null) {
            singleConversation = Conversation.createSingleConversation(targetId, targetAppKey)
        }
        JMessageClient.registerEventReceiver(this)
        myInfo = JMessageClient.getMyInfo()
        // The cast assumes a single conversation's target is a UserInfo; the nickname and
        // "headImg" extra are read from it below.
        targetInfo = singleConversation?.targetInfo as UserInfo
        //标题显示对方昵称
        supportActionBar?.title = targetInfo.nickname
        // Results come newest first and are reversed so the newest message sits at the last index.
        // For example, 18 messages returned with the newest at index 0 end up with it at index 17,
        // the row scrollToBottom targets.
        var messages = singleConversation?.getMessagesFromNewest(0, 18)
        if (messages != null && messages.size > 0) {
            messages.reverse()
        }
        rvList.layoutManager = linearLayoutManager
        rvList.addItemDecoration(ItemDecorationUtil.setItemDecoration(10, 10, 10, 10))
        val myHead = myInfo.getExtra("headImg")
        val peerHead = targetInfo.getExtra("headImg")
        // A null list makes let return null and the !! throw; an empty list still builds the
        // adapter.
        chatAdapter = messages?.let { PeerChatAdapter(R.layout.item_chat, it, myHead, peerHead) }!!
        rvList.adapter = chatAdapter
        // With no messages this passes -1, which the range check in scrollToBottom rejects, so
        // nothing scrolls.
        scrollToBottom(rvList.adapter!!.itemCount - 1)

        btnSend.setOnClickListener(this)
        ivMore.setOnClickListener(this)
        ivAlbum.setOnClickListener(this)
        tvJoin.setOnClickListener(this)

        // initData replaces this empty listener with the one that opens product details.
        chatAdapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    override fun onClick(v: View?) {
        if (v == ivAlbum) {
            // onActivityResult handles the selection only when it comes back with request code 1.
            MatisseUtil.selectPhoto(this, false, 1, 1)
        } else if (v == btnSend) {
            val content = etContent.text.toString()
            // Unlike the watcher in initData, the text is not trimmed here; whitespace-only input
            // is only kept from sending because the watcher hides btnSend.
            if (content.isEmpty()) {
                return
            }

            val textContent = TextContent(content)
            val message = singleConversation?.createSendMessage(textContent)!!
            JMessageClient.sendMessage(message)
            // Clearing the field fires onTextChanged, which hides btnSend and shows ivMore again.
            etContent.text?.clear()
            //刷新界面
            chatAdapter.addMsgToList(message)
            scrollToBottom(rvList.adapter!!.itemCount - 1)
        } else if (v == ivMore) {
            // The panel shown here is hidden again by tapping etContent or by the first back
            // press.
            closeKeyBord(etContent, this)
            flEmotionView.visibility = View.VISIBLE
            llMore.visibility = View.VISIBLE
        } else if (v == tvJoin) {
            // With type "0" the peer's targetId is passed as uuid; otherwise member_uuid from the
            // server info. Until getImInfo returns, the tap does nothing.
            if (bean?.result == null) {
                return
            }
            if (bean?.result?.type == "0") {
                val intent = Intent(this, PeerShopActivity::class.java)
                intent.putExtra("uuid", targetId)
                intent.putExtra("icon", bean?.result?.head_img)
                intent.putExtra("name", bean?.result?.nick_name)
                intent.putExtra("remark", "")
                startActivity(intent)
            } else {
                val intent = Intent(this, PeerShopActivity::class.java)
                intent.putExtra("uuid", bean?.result?.member_uuid)
                intent.putExtra("icon", bean?.result?.head_img)
                intent.putExtra("name", bean?.result?.nick_name)
                intent.putExtra("remark", "")
                startActivity(intent)
            }
        }
    }

    override fun initData() {
        //点击具体商品查看
        chatAdapter.setOnItemClickListener { adapter, view, position ->
            val message = chatAdapter.data[position] as Message
            if (message.contentType == ContentType.custom) {
                val content = message.content as CustomContent
                val proUuid = content.getStringValue("goodsId")
                val intent = Intent(this, PeerProDetailActivity::class.java)
                intent.putExtra("uuid", proUuid)
                startActivity(intent)
            }
        }

        etContent.setOnClickListener {
            openKeyBord(etContent, this)
            flEmotionView.visibility = View.GONE
        }
        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The trim removes all characters up to the space, control characters included;
                // for example "  " becomes empty, so btnSend is hidden and ivMore is shown.
                val content = etContent.text.toString().trim { it <= ' ' }
                if (content.isNotEmpty()) {
                    btnSend.visibility = View.VISIBLE
                    ivMore.visibility = View.GONE
                } else {
                    btnSend.visibility = View.GONE
                    ivMore.visibility = View.VISIBLE
                }
            }

        })

        // Fetches the peer's info by targetId; on error bean stays null and tvJoin keeps ignoring
        // taps.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getImInfo, PersonalInfo(targetId), object : IModel.ICallback {
            override fun onError() {

            }

            override fun onResult(response: String) {
                bean = JsonUtil.parseJsonToBean(response, GetImInfoBean::class.java)
            }
        })
    }

    private fun scrollToBottom(position: Int) {
        // Posting with a 50 ms delay gives the list time to lay out a just-added row before
        // visible positions are read, and the range check reads itemCount again when the task
        // runs.
        DuojinApplication.getMainHandler()?.postDelayed({
            if (position >= 0 && position < rvList.adapter!!.itemCount) {
                val firstPos = (rvList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastPos = (rvList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                when {
                    // If the target is at or above the first visible row, it scrolls to itemCount.
                    // If it is visible, its top is scrolled to the list's top. For example, with
                    // position 19, firstPos 5 and lastPos 19, child 14's top offset is used;
                    // otherwise the list scrolls to the position.
                    position <= firstPos -> rvList.smoothScrollToPosition(chatAdapter.itemCount)

                    position <= lastPos -> {
                        val top = rvList.getChildAt(position - firstPos).top
                        rvList.smoothScrollBy(0, top)
                    }
                    else -> rvList.smoothScrollToPosition(position)
                }
            }
        }, 50L)

        //直接使用addOnLayoutChangeListener，监听布局高度变化
        if (!layoutListenerAdded) {
            layoutListenerAdded = true
            // When the list's bottom edge moves up, as when its height shrinks, it jumps straight
            // to the last message after 10 ms so the newest row stays in view.
            rvList.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (bottom < oldBottom) {
                    rvList.postDelayed(Runnable { rvList.scrollToPosition(chatAdapter.data.size - 1) }, 10L)
                }
            }
        }
    }

    /**弹出键盘**/
    private fun openKeyBord(mEditText: EditText, mContext: Context) {
        // The keyboard is shown only after the field takes focus, since the input method attaches
        // to the focused view.
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mEditText.requestFocus()
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
    }

    /**关闭键盘**/
    private fun closeKeyBord(mEditText: EditText, mContext: Context) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding uses the field's window token, so it works no matter which view has focus.
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    /**
     * A first back press only hides the panel. The next one resets the unread count, leaves the
     * conversation and finishes.
     */
    override fun onBackPressed() {
        if (flEmotionView.visibility == View.VISIBLE) {
            flEmotionView.visibility = View.GONE
        } else {
            singleConversation?.resetUnreadCount()
            JMessageClient.exitConversation()
            finish()
            super.onBackPressed()
        }
    }

    /**
     * 接收新消息
     */
    @SuppressLint("SimpleDateFormat")
    fun onEvent(event: MessageEvent) {
        val message = event.message
        // Adapter and views are touched only inside runOnUiThread, whatever thread delivers the
        // event.
        runOnUiThread {
            if (message.targetType == ConversationType.single) {
                val userInfo = message.targetInfo as UserInfo
                val targetId = userInfo.userName
                val targetAppKey = userInfo.appKey
                if (this.targetId == targetId && this.targetAppKey == targetAppKey) {
                    val lastMsg = chatAdapter.getLastMsg()
                    // A message whose id matches the last shown one is only refreshed, not
                    // appended, so it is not listed twice.
                    if (lastMsg != null && message.id == lastMsg.id) {
                        chatAdapter.notifyDataSetChanged()
                    } else {
                        chatAdapter.addMsgToList(message)
                        chatAdapter.notifyDataSetChanged()
                    }

                    scrollToBottom(rvList.adapter!!.itemCount - 1)
                }
            }
        }
    }

    /**
     * 从相册返回选择的结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked, and only the first selected path is sent.
        if (data != null && requestCode == 1) {
            val mSelected = Matisse.obtainPathResult(data)
            val content = ImageContent(File(mSelected[0]))
            val message = singleConversation?.createSendMessage(content)
            JMessageClient.sendMessage(message)
            //刷新界面
            if (message != null) {
                chatAdapter.addMsgToList(message)
            }
            // scrollToBottom runs even when message is null; its range check covers an empty list.
            scrollToBottom(rvList.adapter!!.itemCount - 1)
            flEmotionView.visibility = View.GONE
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * inJustDecodeBounds makes decodeFile fill in only the width and height, without allocating a
     * bitmap; those sizes decide the view size in setDensity.
     */
    private fun setPictureScale(extra: String, message: Message, path: String, ivPhoto: ImageView): ImageView {
        val option = BitmapFactory.Options()
        //获取路径
        var filePath = path
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, option)
        val imageWidth = option.outWidth.toDouble()
        val imageHeight = option.outHeight.toDouble()
        return setDensity(extra, message, imageWidth, imageHeight, ivPhoto)
    }

    /**
     * The cases are tested in order and the first match wins, with sizes in layout pixels. Any
     * non-null extra gives 200x200. A 400x100 image gives 550x250, a 30x30 image gives 200x300, a
     * 10x100 image gives 100x150, and a 200x200 image keeps the default 300x450.
     */
    private fun setDensity(extra: String?, message: Message, imageWidth: Double, imageHeight: Double, ivPhoto: ImageView): ImageView {
        var width = 300.0
        var height = 450.0
        if (extra != null) {
            width = 200.0
            height = 200.0
        } else if (imageWidth > 350.0) {
            width = 550.0
            height = 250.0
        } else if (imageHeight > 450.0) {
            width = 300.0
            height = 450.0
        } else if (((imageWidth < 50 && imageWidth > 20) || (imageHeight < 50 && imageHeight > 20))) {
            width = 200.0
            height = 300.0
        } else if (imageWidth < 20 || imageHeight < 20) {
            width = 100.0
            height = 150.0
        }
        val lp = ivPhoto.layoutParams
        lp.width = width.toInt()
        lp.height = height.toInt()
        ivPhoto.layoutParams = lp
        return ivPhoto
    }

    /**
     * loadImage asks Glide for the original size, while getImageFile blocks the calling thread on
     * submit().get() until the download ends and returns null if it fails.
     */
    inner class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            Glide.with(this@PeerChatActivity).load(uri).apply(RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView)
        }

        @SuppressLint("CheckResult")
        override fun getImageFile(context: Context, uri: Any): File? {
            return try {
                Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun onDestroy() {
        // Unregistering here matches the registerEventReceiver call in initView, so onEvent stops
        // once the activity is destroyed.
        JMessageClient.unRegisterEventReceiver(this)
        super.onDestroy()
    }
}
