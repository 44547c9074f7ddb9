/*
 * Lets the user choose a recharge amount from four preset tiles or a free-entry field, previews
 * the balance after recharging, and launches BalanceRecharge2Activity with the chosen amount as
 * the "amount" string extra. last_index is the shared selection state: switchIndex restyles tiles
 * when it changes, and the recharge click reads it to decide which amount to send. changeBalace
 * rebuilds the preview from the incoming "balance" string plus an amount string, and runs on every
 * tile click and on every edit of the free field. initData must read balance before any
 * changeBalace call, since the preview parses it.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Intent
import android.icu.math.BigDecimal
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.dynamic.view.BalanceRecharge2Activity
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.MyToastUtils

class BalanceRechargeActivity : BaseDjActivity(), View.OnClickListener {

    private var balance: String? = null

    /**
     * Selected tile: 1 to 4 are 200, 500, 1000 and 2000, and 5 is the free-entry field; the
     * initial 4 agrees with the 2000 preview that initData sets.
     */
    private var last_index = 4

    override fun onClick(v: View?) {
        when (v) {
            findViewById<TextView>(R.id.tv_200) -> {
                changeBalace("200")
                switchIndex(1)
            }
            findViewById<TextView>(R.id.tv_500) -> {
                changeBalace("500")
                switchIndex(2)
            }
            findViewById<TextView>(R.id.tv_1000) -> {
                changeBalace("1000")
                switchIndex(3)
            }
            findViewById<TextView>(R.id.tv_2000) -> {
                changeBalace("2000")
                switchIndex(4)
            }
            findViewById<TextView>(R.id.tv_other) -> {
                // Picking the free-entry tile clears any earlier typed amount and resets the
                // preview to the current balance plus zero.
                findViewById<EditText>(R.id.etOther).setText("")
                changeBalace("0")
                switchIndex(5)
            }
            findViewById<TextView>(R.id.tvRecharge) -> {
                val intent = Intent(this, BalanceRecharge2Activity::class.java)
                // last_index is only ever set to 1 through 5, so one of these branches always runs
                // and puts the amount.
                when (last_index) {
                    1 -> {
                        intent.putExtra("amount", "200")
                    }
                    2 -> {
                        intent.putExtra("amount", "500")
                    }
                    3 -> {
                        intent.putExtra("amount", "1000")
                    }
                    4 -> {
                        intent.putExtra("amount", "2000")
                    }
                    5 -> {
                        //其他充值
                        val str = findViewById<EditText>(R.id.etOther).text.toString()
                        // When CommonUtils.compareTo returns exactly -1, the toast is shown and
                        // the method returns before startActivity; any other result sends the
                        // typed text as is.
                        if (CommonUtils.compareTo(str, "100") == -1) {
                            MyToastUtils.showToast("充值金额最低为100元")
                            return
                        }
                        intent.putExtra("amount", str)
                    }
                }
                startActivity(intent)
            }
        }
    }

    override fun initData() {
        balance = intent.getStringExtra("balance")

        // Seeds the preview for the default 2000 selection; balance has to be assigned first
        // because changeBalace parses it.
        changeBalace("2000")

        findViewById<EditText>(R.id.etOther).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Recomputes the preview on every keystroke; empty text is mapped to "0" because
            // BigDecimal cannot parse an empty string and would throw.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    changeBalace("0")
                } else {
                    changeBalace(s.toString())
                }
            }
        })
    }

    /**
     * Adds price to balance with decimal arithmetic, so there is no binary rounding; for example,
     * balance "50.5" and price "200" show "充值后账户余额 ¥250.5". Both strings must be numeric, or the
     * BigDecimal constructor throws NumberFormatException.
     */
    fun changeBalace(price: String) {
        val balanceDecimal = BigDecimal(balance)
        val addDecimal = BigDecimal(price)
        val targetDecimal = balanceDecimal.add(addDecimal)

        val spanStr = SpannableStringBuilder("充值后账户余额 ¥${targetDecimal}")

        val colorSpan = ForegroundColorSpan(CommonUtils.getColor(R.color.colorAccent))
        // Index 8 is just past the seven-character label and its space, so the accent colour
        // covers the "¥" sign and the number through to the end.
        spanStr.setSpan(colorSpan, 8, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Replacing the text each time means only the latest total is shown.
        findViewById<TextView>(R.id.tvBalance).text = spanStr
    }

    override fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = "余额充值"
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        setOnClickListener(
                this,
                findViewById<TextView>(R.id.tv_200),
                findViewById<TextView>(R.id.tv_500),
                findViewById<TextView>(R.id.tv_1000),
                findViewById<TextView>(R.id.tv_2000),
                findViewById<TextView>(R.id.tv_other),
                findViewById<TextView>(R.id.tvRecharge)
        )
    }

    /**
     * Restyles only two tiles per change, highlighting the new one and restoring the previous one,
     * instead of resetting all five.
     */
    private fun switchIndex(thisIndex: Int) {
        // Without this return, tapping the already selected tile would highlight it and then
        // immediately restore it to the unselected style below.
        if (thisIndex == last_index) {
            return
        }
        //点亮thisIndex
        when (thisIndex) {
            1 -> {
                findViewById<TextView>(R.id.tv_200).setBackgroundResource(R.drawable.border_null_4c4e_r5)
                findViewById<TextView>(R.id.tv_200).setTextColor(CommonUtils.getColor(R.color.colorAccent))
                // The free-entry field is hidden for every preset tile and shown only for index 5.
                findViewById<EditText>(R.id.etOther).visibility = View.GONE
            }
            2 -> {
                findViewById<TextView>(R.id.tv_500).setBackgroundResource(R.drawable.border_null_4c4e_r5)
                findViewById<TextView>(R.id.tv_500).setTextColor(CommonUtils.getColor(R.color.colorAccent))
                findViewById<EditText>(R.id.etOther).visibility = View.GONE
            }
            3 -> {
                findViewById<TextView>(R.id.tv_1000).setBackgroundResource(R.drawable.border_null_4c4e_r5)
                findViewById<TextView>(R.id.tv_1000).setTextColor(CommonUtils.getColor(R.color.colorAccent))
                findViewById<EditText>(R.id.etOther).visibility = View.GONE
            }
            4 -> {
                findViewById<TextView>(R.id.tv_2000).setBackgroundResource(R.drawable.border_null_4c4e_r5)
                findViewById<TextView>(R.id.tv_2000).setTextColor(CommonUtils.getColor(R.color.colorAccent))
                findViewById<EditText>(R.id.etOther).visibility = View.GONE
            }
            5 -> {
                findViewById<TextView>(R.id.tv_other).setBackgroundResource(R.drawable.border_null_4c4e_r5)
                findViewById<TextView>(R.id.tv_other).setTextColor(CommonUtils.getColor(R.color.colorAccent))
                findViewById<EditText>(R.id.etOther).visibility = View.VISIBLE
            }
        }
        //将last_index还原
        when (last_index) {
            1 -> {
                findViewById<TextView>(R.id.tv_200).setBackgroundResource(R.drawable.border_null_ccc_r5)
                findViewById<TextView>(R.id.tv_200).setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
            }
            2 -> {
                findViewById<TextView>(R.id.tv_500).setBackgroundResource(R.drawable.border_null_ccc_r5)
                findViewById<TextView>(R.id.tv_500).setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
            }
            3 -> {
                findViewById<TextView>(R.id.tv_1000).setBackgroundResource(R.drawable.border_null_ccc_r5)
                findViewById<TextView>(R.id.tv_1000).setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
            }
            4 -> {
                findViewById<TextView>(R.id.tv_2000).setBackgroundResource(R.drawable.border_null_ccc_r5)
                findViewById<TextView>(R.id.tv_2000).setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
            }
            5 -> {
                findViewById<TextView>(R.id.tv_other).setBackgroundResource(R.drawable.border_null_ccc_r5)
                findViewById<TextView>(R.id.tv_other).setTextColor(CommonUtils.getColor(R.color.colorTextLeft))
            }
        }
        // Kept for the next switch and for the recharge click, which maps it back to an amount.
        last_index = thisIndex
    }

    override fun doRequest() {

    }

    override fun layoutId(): Int = R.layout.activity_balance_recharge
}
