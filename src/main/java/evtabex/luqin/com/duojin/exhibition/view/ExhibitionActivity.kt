/*
 * Hosts the exhibition web page in an AgentWeb view and bridges it to native features: scripts
 * call the object named "android" to open native screens, share through WeChat, start an Alipay
 * payment or open a one-to-one chat. Sharing is a round trip: the share button calls the page's
 * getShareUrl, setShareUrl receives the URL, strips member_uuid and token and shows the invite
 * dialog, whose buttons reach shareUrl(flag). Payment stores the page's callback URLs, runs Alipay
 * on a worker thread and hands the result to mHandler, which loads the success or error URL. When
 * the presenter delivers chat room data, the activity logs in to JMessage (registering first if
 * needed), joins that room and leaves it in onDestroy.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.RequestCallback
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.api.BasicCallback

import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.tencent.mm.sdk.openapi.IWXAPI
import com.tencent.mm.sdk.openapi.SendMessageToWX
import com.tencent.mm.sdk.openapi.WXAPIFactory
import com.tencent.mm.sdk.openapi.WXMediaMessage
import com.tencent.mm.sdk.openapi.WXWebpageObject

import kotlinx.android.synthetic.main.activity_exhibition.*

import q.rorbin.badgeview.QBadgeView

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.AddProActivity
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.bean.PayResult
import evtabex.luqin.com.duojin.exhibition.bean.ExhibitionHiddenTabBean
import evtabex.luqin.com.duojin.exhibition.bean.ExhibitionPayBean
import evtabex.luqin.com.duojin.exhibition.bean.ExhibtionContactImBean
import evtabex.luqin.com.duojin.exhibition.bean.LiveChatInfo
import evtabex.luqin.com.duojin.exhibition.bean.LiveChatInfoBean
import evtabex.luqin.com.duojin.exhibition.contract.ExhibitionContract
import evtabex.luqin.com.duojin.exhibition.presenter.ExhibitionPresenter
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.peer.bean.ProductGet
import evtabex.luqin.com.duojin.peer.bean.ProductGetBean
import evtabex.luqin.com.duojin.peer.view.PeerChatActivity
import evtabex.luqin.com.duojin.utils.AppBus
import evtabex.luqin.com.duojin.utils.ChatRoomUtil
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.GlideImageLoader
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils
import evtabex.luqin.com.duojin.view.dialog.InviteBottomDialog

import java.net.URLEncoder

/**
 * Implements the contract View so the presenter can push chat room data and errors here, and the
 * invite dialog listener so share buttons come back to onInviteBottomClick.
 */
class ExhibitionActivity : BaseDjActivity(), ExhibitionContract.View, InviteBottomDialog.InviteDialogListener {


    /**
     * Created in initData and used by the lifecycle methods, the key handling and the pay handler,
     * so all of them assume initData has already run.
     */
    private lateinit var mAgentWeb: AgentWeb

    private var wxapi: IWXAPI? = null

    private var tvDeal: TextView? = null

    /**
     * Created on the first setShareUrl call and reused after that; onDestroy clears its listener.
     */
    internal var inviteBottomDialog: InviteBottomDialog? = null

    /**
     * Message code that tags Alipay results sent from the pay thread to mHandler.
     */
    internal val SDK_PAY_FLAG = 1

    internal lateinit var userUuid: String

    private var exhibitionMemberUuid: String? = null

    private lateinit var exhibitionName: String

    private var token: String? = null

    private lateinit var headImg: String

    /**
     * Set by initiatePay from the page's JSON and read by mHandler when the pay result arrives;
     * when it is null, nothing is loaded.
     */
    private var successCallbackUrl: String? = null

    private var errorCallbackUrl: String? = null

    /**
     * Built by setShareUrl and used as the WeChat webpage URL in shareUrl(flag).
     */
    private var shareUrl: String? = null


    /**
     * Receives the result map from the Alipay worker thread; Handler() binds to the looper of the
     * thread that creates the activity, the main thread, so the callback URLs load on the UI
     * thread.
     */
    internal val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                @Suppress("UNCHECKED_CAST")
                val map = msg.obj as Map<String, String>
                val payResult = PayResult(map)

                val result = payResult.result
                val resultStatus = payResult.resultStatus
                // Only resultStatus "9000" counts as success; every other status, including a
                // cancelled payment, takes the failure branch and loads errorCallbackUrl.
                if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                    MyToastUtils.showToast("支付成功")
                    successCallbackUrl?.let { mAgentWeb.urlLoader.loadUrl(it) }
                } else {
                    //支付失败
                    MyToastUtils.showToast("支付失败")
                    errorCallbackUrl?.let { mAgentWeb.urlLoader.loadUrl(it) }

                }
            }
        }
    }

    private var liveChatInfo: LiveChatInfo? = null
    private var presenter: ExhibitionContract.Presenter? = null
    private var nickname: String? = null
    /**
     * Stays 0 until showLiveChatInfoData runs; onDestroy leaves whatever room id is stored here,
     * so without chat data it passes 0.
     */
    private var roomId: Long = 0

    /**
     * Gets a welcome line each time the welcome message is sent to the room successfully.
     */
    private val messageList = ArrayList<String>()
    private var messageAdapter: MessageAdapter? = null

    /**
     * Order matters: the token and member id must be read from preferences before the start URL is
     * built, and mAgentWeb must exist before the script object is attached.
     */
    override fun initData() {
        ExhibitionPresenter(this)
        AppBus.getInstance().register(this)
        JMessageClient.registerEventReceiver(this)
        // Missing preference values fall back to empty strings, so the page URL is still built,
        // only with empty parameters.
        userUuid = SpUtils.getString("useruuid", "")
        token = SpUtils.getString("token", "")
        headImg = SpUtils.getString("headImg", "")
        exhibitionMemberUuid = SpUtils.getString("exhibition_member_uuid", "")
        exhibitionName = SpUtils.getString("exhibition_name", "")

        // The WeChat API is registered with the app id from resources here, before shareUrl(flag)
        // can send any request.
        wxapi = WXAPIFactory.createWXAPI(this, CommonUtils.getString(R.string.wxid), false)
        wxapi?.registerApp(CommonUtils.getString(R.string.wxid))

        GlideImageLoader.loadCirImg(this, headImg, ivMineImg)

        val webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // The token goes into the query string, so it is URL-encoded; a raw + or & in it would
        // otherwise change the parameters the page receives.
        val encodeToken = URLEncoder.encode(token, "utf-8")

        // LayoutParams(-1, -1) means MATCH_PARENT in both directions; the page starts with the
        // current member_uuid and the encoded token in the query of its hash route.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ff, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(URLConstant.WapURL() + "/exhibition_2019/#/?member_uuid=" + userUuid + "&token=" + encodeToken)
        val jsInterfaceHolder = mAgentWeb.jsInterfaceHolder
        // Exposes AndroidInterface to page scripts as window.android; only its
        // @JavascriptInterface methods can be called from the page.
        jsInterfaceHolder.addJavaObject("android", AndroidInterface(mAgentWeb, this))
    }

    override fun initView() {
        val listener = this
        // Each listed view uses this activity's onClick, which tells them apart by view instance.
        setOnClickListener(listener, ivBack, ivMineImg, tvMine, ivLive, tvLive, ivMessage, tvMessage, ivShare, tvShare)
        setUnReadMsgCount()
    }

    /**
     * Reads the total unread JMessage count once, when the views are set up, and shows it as a
     * badge on tvMessage; a count of 0 hides the badge.
     */
    private fun setUnReadMsgCount() {
        val allUnReadMsgCount = JMessageClient.getAllUnReadMsgCount()
        val badge = QBadgeView(this).bindTarget(tvMessage)
        if (allUnReadMsgCount == 0)
            badge.hide(true)
        else {
            badge.setBadgeNumber(allUnReadMsgCount)
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_exhibition

    }


    override fun dismissLoading() {
    }

    override fun doRequest() {
    }


    /**
     * iv_wechant shares to a chat (flag 1) and iv_friends to the timeline (flag 2); any other id
     * does nothing.
     */
    override fun onInviteBottomClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                if (inviteBottomDialog != null) inviteBottomDialog!!.dismiss()
            }
            R.id.iv_friends -> shareUrl(2)
            R.id.iv_wechant -> shareUrl(1)
            else -> {
            }
        }
    }

    /**
     * Builds a WeChat webpage share from shareUrl, with the exhibition name as both title and
     * description and the share drawable as thumbnail. Any flag other than 1 posts to the
     * timeline, so 2 and any unexpected value go there alike.
     */
    private fun shareUrl(flag: Int) {
        val pro = WXWebpageObject()
        pro.webpageUrl = shareUrl
        val msg = WXMediaMessage(pro)
        msg.title = exhibitionName
        msg.description = exhibitionName
        val bmp = BitmapFactory.decodeResource(resources, R.drawable.share)
        msg.setThumbImage(bmp)
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg

        req.scene = if (flag == 1) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        wxapi?.sendReq(req)

    }

    /**
     * Methods that page scripts call. They run on the WebView's JavaScript bridge thread, not the
     * UI thread, so the methods that change the UI post their work to deliver, which runs it on
     * the main looper.
     */
    internal inner class AndroidInterface(private val agent: AgentWeb, private val context: Context) {
        private val deliver = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun exhibitionAddGoods(empty: String) {
            // The argument is not used; the member uuid is read again from preferences when the
            // add screen opens.
            deliver.post { ->

                val intent = Intent(this@ExhibitionActivity, AddProActivity::class.java)
                intent.putExtra("type", "exhibition")
                intent.putExtra("exhibitionUuid", SpUtils.getString("exhibition_member_uuid", ""))
                startActivity(intent)
            }
        }

        @JavascriptInterface
        fun closeBrowser(none: String) {
            deliver.post { ->
                finish()
            }
        }

        @JavascriptInterface
        fun exhibitionEditInfo(none: String) {
            deliver.post { ->
                startActivity(this@ExhibitionActivity, ExhibitionShopEditActivity::class.java)
            }
        }

        // Keeps the page address and its query, minus the member_uuid and token parameters
        @JavascriptInterface
        fun setShareUrl(url: String) {
            shareUrl = url.substring(0, url.indexOf("?") + 1)
            val newUrl = url.substring(url.indexOf("?") + 1, url.length).split("&")
            // Turns true after the first kept parameter, so only the later ones get a leading &.
            var flag = false
            for (index in newUrl) {
                val param = index.subSequence(0, index.indexOf("="))
                if (param != "member_uuid" && param != "token") {
                    if (flag) {
                        shareUrl = "$shareUrl&$index"
                    } else {
                        shareUrl += index
                        flag = true
                    }
                }
            }
            // The dialog is shown on the main thread after the URL is stored; it is created once,
            // and each call sets this activity as its listener again.
            deliver.post {
                if (inviteBottomDialog == null)
                    inviteBottomDialog = InviteBottomDialog(this@ExhibitionActivity, R.style.bottom_dialog)
                inviteBottomDialog?.setInviteClickListener(this@ExhibitionActivity)
                inviteBottomDialog?.show()
            }

        }

        @JavascriptInterface
        fun hiddenNavigationTabBar(type: String) {

            val bean = JsonUtil.parseJsonToBean(type, ExhibitionHiddenTabBean::class.java)

            if (bean.hiddenTabBar != null) {
                if (bean.hiddenTabBar == true) {

                } else {

                }


            }

        }

        @JavascriptInterface
        fun initiatePay(json: String) {
            // The callback URLs are stored before the payment starts, so mHandler can use them
            // whatever the outcome.
            val bean = JsonUtil.parseJsonToBean(json, ExhibitionPayBean::class.java)
            successCallbackUrl = bean.successCallbackUrl
            errorCallbackUrl = bean.errorCallbackUrl
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result
            // map goes back to the main thread in a Message tagged SDK_PAY_FLAG.
            val payRunnable = Runnable {
                val alipay = PayTask(this@ExhibitionActivity)
                val result = alipay.payV2(bean.signedStr, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }

            val payThread = Thread(payRunnable)
            payThread.start()
        }

        @JavascriptInterface
        fun contactIM(targetId: String) {
            val bean = JsonUtil.parseJsonToBean(targetId, ExhibtionContactImBean::class.java)

            // Without a goods_uuid the chat opens at once; with one, the product is fetched first
            // so its details can go into the chat intent.
            if (bean.goods_uuid == null) {
                val intent = Intent(this@ExhibitionActivity, PeerChatActivity::class.java)
                // The conversation is created to read its title and to clear its unread count
                // before the chat screen opens.
                val conversation = Conversation.createSingleConversation(bean.targetId)
                intent.putExtra("target_id", bean.targetId)
                intent.putExtra("target_app_key", "")
                intent.putExtra("title", conversation.title)
                conversation.resetUnreadCount()
                intent.putExtra("fromGroup", false)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                return
            }

            // If the product response is not a success, the chat still opens, without product
            // extras; onError is empty, so a failed request opens no chat.
            DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.productGet,
                    ProductGet(bean.goods_uuid),
                    object : IModel.ICallback {
                        override fun onResult(response: String) {

                            val productBean = JsonUtil.parseJsonToBean(response, ProductGetBean::class.java)
                            // On success the intent also carries type "pro" and the product's main
                            // image, uuid, brand name, product name and quality name for
                            // PeerChatActivity.
                            if (CommonUtils.isSuccess(productBean.message)) {
                                val intent = Intent(this@ExhibitionActivity, PeerChatActivity::class.java)
                                val conversation = Conversation.createSingleConversation(bean.targetId)
                                intent.putExtra("target_id", bean.targetId)
                                intent.putExtra("target_app_key", "")
                                intent.putExtra("title", conversation.title)
                                conversation.resetUnreadCount()
                                intent.putExtra("fromGroup", false)

                                intent.putExtra("type", "pro")
                                intent.putExtra("proIcon", productBean.result.product_info.main_img)
                                intent.putExtra("proUuid", bean.goods_uuid)
                                intent.putExtra("proBrand", productBean.result.product_info.brand_info.brand_name)
                                intent.putExtra("proName", productBean.result.product_info.product_name)
                                intent.putExtra("proQuality", productBean.result.product_info.quality_info.name)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                startActivity(intent)
                            } else {
                                val intent = Intent(this@ExhibitionActivity, PeerChatActivity::class.java)
                                val conversation = Conversation.createSingleConversation(bean.targetId)
                                intent.putExtra("target_id", bean.targetId)
                                intent.putExtra("target_app_key", "")
                                intent.putExtra("title", conversation.title)
                                conversation.resetUnreadCount()
                                intent.putExtra("fromGroup", false)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                startActivity(intent)


                            }


                        }

                        override fun onError() {
                        }


                    })


        }


    }

    /**
     * Tells views apart by instance; the back icon moves back in the page's history and does not
     * finish the activity.
     */
    override fun onClick(v: View?) {

        when (v) {
            ivBack -> {
                mAgentWeb.back()
            }
            ivMineImg, tvMine -> {
                startActivity(this@ExhibitionActivity, ExhibitionMineActivity::class.java)
            }
            ivLive, tvLive -> {
                startActivity(this@ExhibitionActivity, ExhibitionLiveActivity::class.java)
            }
            tvMessage, ivMessage -> {
                startActivity(this@ExhibitionActivity, ExhibitionMessageActivity::class.java)
            }
            tvShare, ivShare -> {
                // Starts the share round trip by calling the page's getShareUrl; the share URL
                // comes back to native code through setShareUrl.
                mAgentWeb.jsAccessEntrace.quickCallJs("getShareUrl")
            }

        }
    }

    override fun getLiveChatInfoBean(): Any? {
        return liveChatInfo
    }

    /**
     * The room id is stored first because updateMyInfo and onDestroy both read it.
     */
    override fun showLiveChatInfoData(bean: LiveChatInfoBean.ResultBean) {
        roomId = bean.chatRoomID.toLong()
        bean.aliPullUrl
        // Result 0 goes straight to updateMyInfo, and any code other than 0 and 801003 shows a
        // login failure toast. After registration, a second login runs, and updateMyInfo follows
        // only if it returns 0.
        ChatRoomUtil.login(userUuid, "<jmessage-password>", object : BasicCallback() {
            override fun gotResult(responseCode: Int, responseMessage: String) {
                when (responseCode) {
                    0 -> {
                        updateMyInfo()
                    }
                    // account not registered yet: register, then log in again
                    801003 -> {
                        ChatRoomUtil.register(userUuid, "<jmessage-password>", object : BasicCallback() {
                            override fun gotResult(responseCode: Int, responseMessage: String) {
                                if (responseCode == 0) {
                                    ChatRoomUtil.login(userUuid, "<jmessage-password>", object : BasicCallback() {
                                        override fun gotResult(responseCode: Int, responseMessage: String) {
                                            if (responseCode == 0) updateMyInfo()
                                        }

                                    })
                                }
                            }

                        })
                    }
                    else -> {
                        MyToastUtils.showToast("登录失败")
                    }

                }
            }

        })
    }

    /**
     * Sets the JMessage nickname from preferences and then joins the room in roomId. The nickname
     * update and the join start one after the other without waiting for each other. The welcome
     * message is sent only if the join returns 0, and the list gets its line only if sending
     * returns 0.
     */
    internal fun updateMyInfo() {
        val myInfo = JMessageClient.getMyInfo()
        nickname = SpUtils.getString("nickname", "")
        myInfo.nickname = nickname
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, object : BasicCallback() {
            override fun gotResult(p0: Int, p1: String) {

            }

        })
        ChatRoomUtil.joinChatRoom(roomId, object : RequestCallback<Conversation>() {
            override fun gotResult(responseCode: Int, responseMessage: String?, conversation: Conversation?) {
                if (responseCode != 0) return
                ChatRoomUtil.sendMessage(roomId, "欢迎$nickname" + "进入会场！", object : BasicCallback() {
                    override fun gotResult(responseCode: Int, responseMessage: String?) {
                        if (responseCode != 0) return
                        messageList.add("欢迎 $nickname 进入会场！")
                        messageAdapter?.notifyDataSetChanged()
                    }
                })
            }

        })

    }

    /**
     * Shows each string item in tv_message of the given row layout.
     */
    inner class MessageAdapter(layoutResId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_message, item)
        }
    }

    override fun showLoading() {
    }

    override fun setPresenter(presenter: ExhibitionContract.Presenter) {
        this.presenter = presenter
    }

    override fun showErrorMessage(message: String) {
        MyToastUtils.showToast(message)
    }

    /**
     * clBottom is made visible before the default back handling finishes the activity; a back key
     * that AgentWeb consumes in onKeyDown does not reach here.
     */
    override fun onBackPressed() {
        val clBottom = findViewById<ConstraintLayout>(R.id.clBottom)
        clBottom.visibility = View.VISIBLE
        super.onBackPressed()
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()

    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    /**
     * AgentWeb handles the key first, for back by stepping through web history; only keys it does
     * not handle reach the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)

    }

    /**
     * The web view is torn down, the bus and the JMessage receiver are unregistered, the stored
     * room is left and the dialog listener is cleared, all before super.onDestroy.
     */
    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        AppBus.getInstance().unregister(this)
        ChatRoomUtil.leaveChatRoom(roomId, object : BasicCallback() {
            override fun gotResult(p0: Int, p1: String) {

            }

        })
        JMessageClient.unRegisterEventReceiver(this)
        inviteBottomDialog?.setInviteClickListener(null)
        super.onDestroy()
    }


    fun onEvent(event: MessageEvent) {

    }

    /**
     * Only a result with data and resultCode 1 loads the returned url into the page and posts
     * "recharge_success" on AppBus; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (data != null && resultCode == 1) {
            val url = data.getStringExtra("url")
            mAgentWeb.urlLoader.loadUrl(url)
            AppBus.getInstance().post("recharge_success")
        }

    }


    companion object {

        private const val RECHARGE = 0x2
    }
}
