/*
 * Shows a web page in an AgentWeb view and lets the page call back into the app. initData appends
 * the stored member uuid and URL-encoded token when the address is on the app's own domain and has
 * no token yet. initView then loads that address and registers a JavaScript object named
 * "android". Its initiatePay runs an Alipay payment on a worker thread, and mHandler loads the
 * page-supplied success or error URL on the main thread. Key presses and lifecycle callbacks go to
 * AgentWeb first.
 */
package evtabex.luqin.com.duojin.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alipay.sdk.app.PayTask
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient

import java.net.URLEncoder

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.bean.PayResult
import evtabex.luqin.com.duojin.exhibition.bean.ExhibitionPayBean
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class DJWebViewActivity : AppCompatActivity() {
    private var web: AgentWeb? = null
    private var webUrl: String = ""
    /**
     * Both callback URLs are set by initiatePay and read by mHandler, so a second payment started
     * before the first returns replaces them.
     */
    private var successCallbackUrl: String? = null
    private var errorCallbackUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        initData()
        initView()
    }

    private fun initData() {
        webUrl = intent.getStringExtra("url") ?: ""

        val uuid = SpUtils.getString("useruuid", "")
        //对需要传输的token进行URL编码
        val encodedToken = URLEncoder.encode(SpUtils.getString("token", ""), "utf-8")
        if (isDuojinHost(webUrl) && !webUrl.contains("token=")) {
            // The parameters end the query the page reads: a hash route ("#/…") reads it inside
            // the fragment, as ExhibitionActivity and ExhibitionMineActivity build it; otherwise
            // they go before a plain anchor.
            val hash = webUrl.indexOf('#')
            val at = if (hash < 0 || webUrl.startsWith("#/", hash)) webUrl.length else hash
            val head = webUrl.substring(0, at)
            // With no '#' in head, substringAfter returns all of head, so any '?' in the plain
            // query chooses '&'.
            webUrl = head + (if (head.substringAfter('#').contains('?')) "&" else "?") +
                    "member_uuid=$uuid&token=$encodedToken" + webUrl.substring(at)

        }
    }

    /**
     * Only http or https URLs with a host qualify. The last two host labels must equal those of
     * WapURL()'s host, so "m.wap.example.com" matches "wap.example.com".
     */
    private fun isDuojinHost(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.toLowerCase() ?: return false
        if (scheme != "http" && scheme != "https") return false
        val labels = uri.host?.toLowerCase()?.split('.') ?: return false
        // the app's own hosts (URLConstant: api, finance and wap under one domain)
        val own = Uri.parse(URLConstant.WapURL()).host!!.split('.')
        return labels.size >= 2 && labels.takeLast(2) == own.takeLast(2)
    }

    private fun initView() {
        // Steps back through web history when AgentWeb can, and otherwise closes the screen, also
        // when web is still null.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            if (null == web || !web!!.back()) {
                finish()
            }


        }
        // The error layout reloads on a tap anywhere. Leaving for another app asks the user first.
        web = AgentWeb.with(this)
                .setAgentWebParent(findViewById<FrameLayout>(R.id.webView_layout), LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#FF004E"))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用

                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(webUrl)

        if(null != web && null != web!!.jsInterfaceHolder){
            // Pages reach WebViewInterface as window.android.
            web!!.jsInterfaceHolder.addJavaObject("android", WebViewInterface(web!!,this@DJWebViewActivity))

        }


    }

    private val mWebViewClient = object : com.just.agentweb.WebViewClient() {

    }

    private val mWebChromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Titles containing "http", such as a bare address, leave the toolbar text unchanged.
            if (!title.contains("http")) {
                val tvTitle = findViewById<TextView>(R.id.tv_title)
                tvTitle.text = title
            }

        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // This needs initView to have run, since web is dereferenced with !!. AgentWeb consumes
        // Back while it has history.
        return (web!!.handleKeyEvent(keyCode, event)
                || super.onKeyDown(keyCode, event))
    }

    /**
     * 生命周期控制
     */
    override fun onPause() {
        if (null != web && null != web!!.webLifeCycle) {
            web!!.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (null != web && null!= web!!.webLifeCycle) {
            web!!.webLifeCycle?.onResume()
        }
        super.onResume()
    }

    override fun onDestroy() {
        if (null != web && web!!.webLifeCycle != null) {
            web!!.webLifeCycle?.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * JavaScript calls these methods off the main thread, so UI work is posted to the main looper.
     */
    inner class WebViewInterface(private val agent: AgentWeb, private val context: Context) {
        private val deliver: Handler = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun closeBrowser(empty: String) {
            deliver.post{
                this@DJWebViewActivity.finish()
            }


        }

        @JavascriptInterface
        fun initiatePay(json: String) {
            // The page's JSON supplies signedStr and both callback URLs.
            val exhibitionPayBean = JsonUtil.parseJsonToBean<ExhibitionPayBean>(json, ExhibitionPayBean::class.java)
            successCallbackUrl = exhibitionPayBean.successCallbackUrl
            errorCallbackUrl = exhibitionPayBean.errorCallbackUrl
            val payRunnable = Runnable {
                // 构造PayTask 对象
                val alipay = PayTask(this@DJWebViewActivity)
                // payV2 blocks until Alipay finishes, so it runs on its own thread and returns the
                // result map. The true argument shows Alipay's loading UI.
                val result = alipay.payV2(exhibitionPayBean.signedStr, true)
                val msg = Message().apply {
                    what = 1
                    obj = result

                }
                mHandler.sendMessage(msg)
            }
            // 必须异步调用
            val payThread = Thread(payRunnable)
            payThread.start()

        }
    }

    @Suppress("UNCHECKED_CAST")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val result = PayResult(msg.obj as Map<String, String>)
            val resultInfo = result.getResult() // 同步返回需要验证的信息
            val resultStatus = result.resultStatus
            // Only status "9000" counts as success. Every other status, including cancel, loads
            // errorCallbackUrl.
            if (TextUtils.equals(resultStatus, "9000")) {
                web?.urlLoader?.loadUrl(successCallbackUrl)
                MyToastUtils.showToast("支付成功")
            } else {
                web?.urlLoader?.loadUrl(errorCallbackUrl)
                MyToastUtils.showToast("支付失败")
            }
        }
    }

    companion object {
        /**
         * Passes url under the "url" extra that initData reads. A null con skips startActivity.
         */
        fun startWithUrl(url: String, con: Context?) {
            val intent = Intent(con, DJWebViewActivity::class.java).apply {
                putExtra("url", url)
            }
            con?.startActivity(intent)
        }
    }
}
