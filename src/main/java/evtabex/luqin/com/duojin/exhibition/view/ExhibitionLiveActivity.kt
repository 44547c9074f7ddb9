/*
 * Shows a live exhibition video stream and a chat room beside it, using GSYVideoPlayer for
 * playback and JMessage for chat. doRequest fetches the room id and the pull URL from the server,
 * starts the video, then logs in to JMessage (registering first if login returns 801003), and
 * updateMyInfo sets the nickname, joins the room and posts a welcome line. Messages you send and
 * messages received through ChatRoomMessageEvent are added to the shared data list, which the
 * adapter displays. Sender head images are cached in SpUtils under the sender's user name.
 * onDestroy releases the player, leaves the room and unregisters the event receiver.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.RequestCallback
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.event.ChatRoomMessageEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.api.BasicCallback

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import kotlinx.android.synthetic.main.activity_exhibition_live.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.exhibition.adapter.ExhibitionLiveAdapter
import evtabex.luqin.com.duojin.exhibition.bean.ExhibitionMessageBean
import evtabex.luqin.com.duojin.exhibition.bean.LiveChatInfo
import evtabex.luqin.com.duojin.exhibition.bean.LiveChatInfoBean
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.bean.GetImInfoBean
import evtabex.luqin.com.duojin.postbean.PersonalInfo
import evtabex.luqin.com.duojin.utils.ChatRoomUtil
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class ExhibitionLiveActivity : BaseDjActivity() {

    /**
     * Backing list for the adapter. Every append below is followed by a scroll to the end and
     * notifyDataSetChanged, because the list is mutated directly.
     */
    private var data: ArrayList<ExhibitionMessageBean> = arrayListOf()
    private lateinit var exhibitionLiveAdapter: ExhibitionLiveAdapter
    var aliPullUrl: String? = null
    /**
     * Null until the live chat info request succeeds, so sending, joining and leaving are all
     * skipped while it is null.
     */
    var roomId: Long? = null
    /**
     * Set to true only by prepareVideo. Together with isPause it decides whether
     * onConfigurationChanged passes rotation on to the player.
     */
    private var isPlay: Boolean = false
    private var isPause: Boolean = false
    private var orientationUtils: OrientationUtils? = null
    private lateinit var userUuid: String
    private lateinit var exhibitionUuid: String
    /**
     * Assigned only in updateMyInfo, after a successful chat login. Sending and the welcome line
     * read it.
     */
    private lateinit var nickname: String
    private lateinit var headImg: String

    override fun layoutId(): Int {
        return R.layout.activity_exhibition_live
    }

    /**
     * Reads the stored ids with an empty-string default and registers this activity so JMessage
     * delivers events to onEventMainThread.
     */
    override fun initData() {
        userUuid = SpUtils.getString("useruuid", "")
        headImg = SpUtils.getString("headImg", "")
        exhibitionUuid = SpUtils.getString("exhibition_member_uuid", "")
        //只有这样才能在chatrooMessageEvent中收到监听消息
        JMessageClient.registerEventReceiver(this)
    }

    /**
     * Lazy, so the manager is created on first use in initView, when the activity context already
     * exists.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
    }

    override fun initView() {
        rvList.layoutManager = linearLayoutManager
        // The adapter gets the same data reference, so later appends show up once
        // notifyDataSetChanged runs.
        exhibitionLiveAdapter = ExhibitionLiveAdapter(R.layout.item_exhibition_live_message, data)
        rvList.adapter = exhibitionLiveAdapter

        // Routes clicks on ivSend to this activity's onClick.
        setOnClickListener(this, ivSend)
    }

    override fun doRequest() {
        val liveChatInfo = LiveChatInfo(userUuid, exhibitionUuid)
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.liveChatInfo, liveChatInfo, object : IModel.ICallback {
            override fun onError() {
                MyToastUtils.showToast("网络错误，请重试")
            }

            override fun onResult(response: String) {
                val liveChatInfoBean = JsonUtil.parseJsonToBean(response, LiveChatInfoBean::class.java)
                if (CommonUtils.isSuccess(liveChatInfoBean.message)) {
                    val liveChatResult = liveChatInfoBean.result
                    // The room id from the response is converted to Long and stored before login,
                    // because updateMyInfo needs it once login succeeds.
                    roomId = liveChatResult.chatRoomID.toLong()
                    // Takes the second entry of aliPullUrl. A response with fewer than two entries
                    // throws here, before the video or the login starts.
                    aliPullUrl = liveChatResult.aliPullUrl[1]
                    prepareVideo()

                    // Chat login. Code 0 goes straight to updateMyInfo, code 801003 leads to
                    // registration, and any other code shows a toast.
                    ChatRoomUtil.login(userUuid, "<jmessage-password>", object : BasicCallback() {
                        override fun gotResult(responseCode: Int, msg: String?) {
                            when (responseCode) {
                                0 -> updateMyInfo()
                                // Registers the user, and if that succeeds tries to log in once
                                // more. A failed registration or a failed second login ends
                                // silently, with no toast and no room join.
                                801003 -> {
                                    ChatRoomUtil.register(userUuid, "<jmessage-password>", object : BasicCallback() {
                                        override fun gotResult(responseCode: Int, responseMessage: String?) {
                                            if (responseCode == 0) {

                                                ChatRoomUtil.login(userUuid, "<jmessage-password>", object : BasicCallback() {
                                                    override fun gotResult(responseCode: Int, msg: String?) {
                                                        when (responseCode) {
                                                            0 -> updateMyInfo()
                                                        }
                                                    }
                                                })
                                            }
                                        }
                                    })
                                }
                                else -> MyToastUtils.showToast("登录失败")
                            }
                        }
                    })
                } else {
                    // When the server does not report success, its message text is shown as the
                    // toast.
                    MyToastUtils.showToast(liveChatInfoBean.message)
                }
            }
        })
    }

    fun prepareVideo() {
        videoPlayer.setUp(aliPullUrl, true, "展会直播")

        //增加封面
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.mipmap.ic_launcher)
        videoPlayer.thumbImageView = imageView
        //增加title
        videoPlayer.titleTextView.visibility = View.VISIBLE
        //设置返回键
        videoPlayer.backButton.visibility = View.VISIBLE
        //设置旋转
        orientationUtils = OrientationUtils(this, videoPlayer)
        // Lets OrientationUtils follow device rotation for the player. onBackPressed and the
        // fullscreen button read its screenType.
        orientationUtils?.setEnable(true)
        videoPlayer.backButton.setOnClickListener {
            finish()
        }
        // Rotates via OrientationUtils first, then opens the player's fullscreen window with the
        // action bar and status bar hidden.
        videoPlayer.fullscreenButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                orientationUtils?.resolveByClick()
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(this@ExhibitionLiveActivity, true, true)
            }
        })
        //开始播放
        videoPlayer.startPlayLogic()
        isPlay = true
    }

    /**
     * Pauses playback before the base lifecycle call, so the stream stops while the activity is in
     * the background.
     */
    override fun onPause() {
        videoPlayer.onVideoPause()
        super.onPause()
    }

    /**
     * Resumes the paused stream when the activity returns to the foreground.
     */
    override fun onResume() {
        videoPlayer.onVideoResume()
        super.onResume()

    }

    override fun onBackPressed() {

        if (orientationUtils != null) {
            // In landscape, Back behaves like a tap on the fullscreen button and returns without
            // finishing, so the first press leaves fullscreen.
            if (orientationUtils!!.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                videoPlayer.fullscreenButton.performClick()
                return
            }
        }

        // Clears the player callbacks before the activity finishes.
        videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    fun updateMyInfo() {
        // Changes the nickname on the current JMessage user object and uploads it. The callback
        // ignores the result.
        val myInfo = JMessageClient.getMyInfo()
        nickname = SpUtils.getString("nickname", "")
        myInfo.nickname = nickname
        // The update runs asynchronously and is not awaited, so joining the room below starts
        // whether or not the nickname update succeeds.
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, object : BasicCallback() {
            override fun gotResult(p0: Int, p1: String?) {

            }
        })
        // Joining the room and sending the welcome line both need roomId. The welcome line is sent
        // once the join succeeds and appended to the local list only when the send succeeds.
        roomId?.let {
            ChatRoomUtil.joinChatRoom(it, object : RequestCallback<Conversation>() {
                override fun gotResult(responseCode: Int, responseMessage: String?, converstaion: Conversation?) {
                    //加入聊天室
                    if (responseCode == 0) {
                        // For example, with nickname "Li" the text sent to the room is the welcome
                        // prefix, then "Li", then the suffix.
                        ChatRoomUtil.sendMessage(it, "欢迎$nickname" + "进入会场！", object : BasicCallback() {
                            override fun gotResult(responseCode: Int, responseMessage: String?) {
                                if (responseCode == 0) {
                                    data.add(
                                        ExhibitionMessageBean(
                                            userUuid,
                                            "$nickname", "$headImg", "欢迎$nickname" + "进入会场！"
                                        )
                                    )
                                    // Scrolls to the last index and then notifies the adapter, so
                                    // the newest line is the one brought into view.
                                    rvList.scrollToPosition(exhibitionLiveAdapter.itemCount - 1)
                                    exhibitionLiveAdapter.notifyDataSetChanged()
                                }
                            }
                        })
                    }
                }
            })
        }
    }

    override fun onClick(v: View) {
        when (v) {
            ivSend -> {
                val message = etInput.text.toString()
                // Blank input only shows a toast. Nothing is sent.
                if (TextUtils.isEmpty(message)) MyToastUtils.showToast("不能发送空消息")
                else {
                    // If roomId is still null, tapping send does nothing and the input text stays.
                    roomId?.let {
                        ChatRoomUtil.sendMessage(it, message, object : BasicCallback() {
                            override fun gotResult(responseCode: Int, responseMessage: String?) {

                                // The input is cleared and the message added locally only after
                                // the send succeeds. On failure the typed text stays in the field.
                                if (responseCode == 0) {
                                    etInput.setText("")
                                    data.add(ExhibitionMessageBean(userUuid, "$nickname", "$headImg", message))
                                    rvList.scrollToPosition(exhibitionLiveAdapter.itemCount - 1)
                                    exhibitionLiveAdapter.notifyDataSetChanged()
                                    closeKeyBord(etInput, this@ExhibitionLiveActivity)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * JMessage calls this on the main thread for chat room messages, which is why the list can be
     * changed here directly. It only works because of the registration in initData.
     */
    fun onEventMainThread(event: ChatRoomMessageEvent) {
        val messages = event.messages
        for (message in messages) {
            // Messages whose content is not text are skipped.
            if (message.content !is TextContent) continue

            val userInfo = message.fromUser
            val userId = userInfo.userName

            // The cache key is the sender's user name. An empty value means no head image is
            // cached, which leads to a server lookup.
            val headImg = SpUtils.getString("$userId", "")
            if (headImg == "") {
                // Looks up the sender's IM profile. Messages with a cached head image are added at
                // once, while this one is added only when the request returns, so the list can end
                // up in a different order than the messages arrived.
                DuojinApplication.getModel().getData(
                    URLConstant.BaseURL() + DjUrl.getImInfo,
                    PersonalInfo(userId),
                    object : IModel.ICallback {
                        // On a network error the message is still shown, using whatever the cache
                        // holds for that sender, which can be empty.
                        override fun onError() {
                            val body = (message.content as TextContent).text
                            val nickname = message.fromUser.nickname
                            val headImg = SpUtils.getString("$userId", "")
                            data.add(ExhibitionMessageBean("$userId", "$nickname", "$headImg", body))
                            rvList.scrollToPosition(exhibitionLiveAdapter.itemCount - 1)
                            exhibitionLiveAdapter.notifyDataSetChanged()
                        }

                        override fun onResult(response: String) {
                            val imbean = JsonUtil.parseJsonToBean(response, GetImInfoBean::class.java)
                            val body = (message.content as TextContent).text

                            if (CommonUtils.isSuccess(imbean.message)) {
                                // Caches head_img, or an empty string when it is null. An empty
                                // cached value makes the next message from this sender trigger
                                // another lookup.
                                SpUtils.putString("$userId", imbean.result.head_img ?: "")
                                data.add(
                                    ExhibitionMessageBean(
                                        "$userId",
                                        "${message.fromUser.nickname}", "${imbean.result.head_img ?: ""}", body
                                    )
                                )
                                rvList.scrollToPosition(exhibitionLiveAdapter.itemCount - 1)
                                exhibitionLiveAdapter.notifyDataSetChanged()
                            } else {
                                // If the lookup does not report success, the message is added with
                                // an empty head image and nothing is cached.
                                data.add(ExhibitionMessageBean("$userId", "${message.fromUser.nickname}", "", body))
                                rvList.scrollToPosition(exhibitionLiveAdapter.itemCount - 1)
                                exhibitionLiveAdapter.notifyDataSetChanged()
                            }
                        }

                    })
            } else {
                // Cache hit: the message is added at once with the stored head image.
                val body = (message.content as TextContent).text
                data.add(
                    ExhibitionMessageBean(
                        "$userId", "${message.fromUser.nickname}", "${SpUtils.getString(
                            "$userId",
                            ""
                        )}", body
                    )
                )
                rvList.scrollToPosition(exhibitionLiveAdapter.itemCount - 1)
                exhibitionLiveAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Releases all GSY videos and the orientation listener, then leaves the room if one was
     * joined, ignoring the result.
     */
    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
        roomId?.let {
            ChatRoomUtil.leaveChatRoom(it, object : BasicCallback() {
                override fun gotResult(p0: Int, p1: String?) {
                }
            })
        }
        // Pairs with the registerEventReceiver call in initData, so this activity stops receiving
        // chat events after it is destroyed.
        JMessageClient.unRegisterEventReceiver(this)
        super.onDestroy()

    }

    /**
     * Rotation is passed to the player only after prepareVideo has run and while isPause is false.
     * The base class is always called.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
        super.onConfigurationChanged(newConfig)
    }
}
