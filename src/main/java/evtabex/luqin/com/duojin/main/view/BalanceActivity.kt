/*
 * Shows the balance string passed in under the "balance" extra and, when the recharge button is
 * tapped, hands that same string on to BalanceRechargeActivity so it can preview the balance after
 * a top-up.
 */
package evtabex.luqin.com.duojin.main.view

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.TextView
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity

class BalanceActivity : BaseDjActivity(), View.OnClickListener {

    /**
     * Raw text from the launching intent, kept as given (null if the extra is absent) and
     * forwarded unchanged.
     */
    private var balance: String? = null

    /**
     * Each branch matches the clicked view by identity against a fresh findViewById lookup of the
     * same id.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<TextView>(R.id.tvDetail) -> {
            }
            findViewById<Button>(R.id.btRecharge) -> {
                val bundle = Bundle()
                bundle.putString("balance", balance)
                BaseDjActivity.startActivity(this, bundle, BalanceRechargeActivity::class.java)
            }
        }
    }

    override fun initData() {
        balance = intent.getStringExtra("balance")
        findViewById<TextView>(R.id.textView11).text = balance
    }

    override fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = "余额"
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        setOnClickListener(this, findViewById<Button>(R.id.btRecharge), findViewById<TextView>(R.id.tvDetail))
    }

    override fun doRequest() {

    }

    override fun layoutId(): Int = R.layout.activity_balance
}
