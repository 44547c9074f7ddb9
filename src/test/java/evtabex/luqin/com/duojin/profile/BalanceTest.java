/*
 * Checks the balance screen and the recharge flow through Alipay. rechargeScreen logs in, opens
 * the balance with the figure getPersonalInfo reports, taps recharge and opens the amount chooser
 * from the intent that was started. One test picks 500 and sees a first payment answer failed and
 * a second answer paid once PayTask is set to do so. The other test shows that an amount under 100
 * is refused without starting any screen.
 */
package evtabex.luqin.com.duojin.profile;

import evtabex.luqin.com.duojin.AppTest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.dynamic.view.BalanceRecharge2Activity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.main.view.BalanceActivity;
import evtabex.luqin.com.duojin.main.view.BalanceRechargeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The balance and a recharge through Alipay. */
public class BalanceTest extends AppTest {

    /**
     * Reads a TextView's text by id; used for every figure the tests compare.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private BalanceRechargeActivity rechargeScreen() {
        loginAs("13800000001");
        // As the Mine tab opens it: with the balance getPersonalInfo gave.
        BalanceActivity balance = open(BalanceActivity.class, new Intent().putExtra("balance", ProfileTest.personalInfo().getMember_balance()));
        // The balance passed in the extra is shown with two decimals.
        assertEquals("300.00", text(balance, R.id.textView11));
        balance.findViewById(R.id.btRecharge).performClick();
        return open(BalanceRechargeActivity.class, shadowOf(balance).getNextStartedActivity());
    }

    @Test
    public void rechargeOf500IsUnpaidUntilAlipayAnswersPaid() {
        BalanceRechargeActivity choose = rechargeScreen();
        // The chooser opens with a preset amount: 300.00 plus 2000 gives 2300.00. Tapping 500
        // changes it to 300.00 plus 500, which is 800.00.
        assertEquals("充值后账户余额 ¥2300.00", text(choose, R.id.tvBalance));
        choose.findViewById(R.id.tv_500).performClick();
        assertEquals("充值后账户余额 ¥800.00", text(choose, R.id.tvBalance));
        choose.findViewById(R.id.tvRecharge).performClick();
        BalanceRecharge2Activity pay = open(BalanceRecharge2Activity.class, shadowOf(choose).getNextStartedActivity());
        assertEquals("¥500", text(pay, R.id.tv_amount));

        pay.findViewById(R.id.tv_recharge).performClick();
        // The pay screen first asks the backend to open a balance payment, with amount 500, the
        // member uuid and ali as payway.
        waitForRequests(DjUrl.initMemberBalancePay, 1);
        assertEquals("500", backend.last(DjUrl.initMemberBalancePay).str("amount"));
        assertEquals("m1001", backend.last(DjUrl.initMemberBalancePay).str("member_uuid"));
        assertEquals("ali", backend.last(DjUrl.initMemberBalancePay).str("payway"));
        waitFor(() -> "支付失败".equals(lastToast()));
        // PayTask records each order string it is given; the last one must carry a total_amount of
        // 500.
        assertTrue(PayTask.REQUESTED_ORDERS.get(PayTask.REQUESTED_ORDERS.size() - 1).contains("\"total_amount\":\"500\""));
        assertFalse(pay.isFinishing());

        // answerForTests is static, so it outlives this test unless reset in the finally block.
        PayTask.answerForTests = true;
        try {
            pay.findViewById(R.id.tv_recharge).performClick();
            waitFor(() -> "支付成功".equals(lastToast()));
            assertTrue(pay.isFinishing());
        } finally {
            PayTask.answerForTests = false;
        }
    }

    @Test
    public void otherAmountBelow100StaysOnTheScreen() {
        BalanceRechargeActivity choose = rechargeScreen();
        choose.findViewById(R.id.tv_other).performClick();
        ((EditText) choose.findViewById(R.id.etOther)).setText("50");
        // The preview updates even below the minimum: 300 plus 50 gives 350.00. The check happens
        // only when tvRecharge is tapped.
        assertEquals("充值后账户余额 ¥350.00", text(choose, R.id.tvBalance));
        choose.findViewById(R.id.tvRecharge).performClick();
        assertEquals("充值金额最低为100元", lastToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
    }
}
