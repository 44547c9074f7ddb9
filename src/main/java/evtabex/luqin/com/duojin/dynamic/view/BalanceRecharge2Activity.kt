/*
 * Checkout screen that tops up the member balance through Alipay. initData reads the amount from
 * the "amount" intent extra and the user id from SpUtils. Tapping tv_recharge asks the server to
 * create an order. The returned signedStr goes to initPay, which runs PayTask.payV2 on a new
 * thread and sends the result map to mHandler as an SDK_PAY_FLAG message. The handler then shows
 * the outcome on the main thread and closes the screen on success.
 */
package evtabex.luqin.com.duojin.dynamic.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.alipay.sdk.app.PayTask

import kotlinx.android.synthetic.main.activity_balance_recharge_2.*

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.bean.PayResult
import evtabex.luqin.com.duojin.dynamic.bean.InitMemberBalancePay
import evtabex.luqin.com.duojin.global.DuojinApplication
import evtabex.luqin.com.duojin.http.DjUrl
import evtabex.luqin.com.duojin.http.URLConstant
import evtabex.luqin.com.duojin.model.IModel
import evtabex.luqin.com.duojin.recharge.bean.InitPayAliBean
import evtabex.luqin.com.duojin.utils.JsonUtil
import evtabex.luqin.com.duojin.utils.MyToastUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class BalanceRecharge2Activity : BaseDjActivity() {
    override fun doRequest() {

    }

    /**
     * payV2 blocks until the Alipay flow ends, so it must not run on the main thread. Passing true
     * shows the SDK's loading indicator.
     */
    private fun initPay(orderInfo: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            val stringStringMap = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = stringStringMap
            // Sending the map through mHandler moves the result to the thread the handler belongs
            // to.
            mHandler.sendMessage(msg)
        }

        // 在子线程中发起支付
        val payThread = Thread(payRunnable)
        payThread.start()
    }


    /**
     * Stays null when the intent carries no "amount" extra. In that case the order request is sent
     * with a null body.
     */
    private var amount: String? = null
    private val SDK_PAY_FLAG = 1
    private lateinit var userUuid: String

    /**
     * The no-argument Handler binds to the looper of the thread that builds this field, which is
     * the main thread during activity creation.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object :  Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("unchecked_cast")
                    val resultObj = msg.obj as Map<String, String>
                    val payResult = PayResult(resultObj)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToastUtils.showToast("支付成功")
                        finish()
                    } else {
                        // Any status other than "9000" is reported as a failure, and the screen
                        // stays open.
                        MyToastUtils.showToast("支付失败")
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun initData() {
        amount = intent.getStringExtra("amount")
        userUuid = SpUtils.getString("useruuid", "")
    }

    override fun initView() {
        setSupportActionBar(toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setHomeButtonEnabled(true)
        this.supportActionBar?.setTitle("收银台")
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
        tv_amount.text = "¥$amount"
        setOnClickListener(this, tv_recharge)
    }

    override fun onClick(v: View?) {
        when (v) {
            tv_recharge -> {

                // Builds the order request from the amount, the user id, the payment type "ali"
                // and three empty strings.
                DuojinApplication.getModel().getData(
                    URLConstant.BaseURL() + DjUrl.initMemberBalancePay,
                    if (amount != null) InitMemberBalancePay(
                        amount!!,
                        userUuid,
                        "ali",
                        "",
                        "",
                        ""
                    ) else null,
                    object : IModel.ICallback {
                        override fun onError() {
                            // The toast is posted through mHandler so that it runs on the main
                            // thread.
                            mHandler.post { MyToastUtils.showToast("下单失败，请重试") }
                        }

                        override fun onResult(response: String?) {
                            // The signed order string from the server reply is the orderInfo that
                            // payV2 consumes.
                            val initPayAli = JsonUtil.parseJsonToBean(response, InitPayAliBean::class.java)
                          val signedStr=  initPayAli.result.signedStr
                            initPay(signedStr)
                        }
                    }
                )
            }
            else -> {
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_balance_recharge_2
    }
}
