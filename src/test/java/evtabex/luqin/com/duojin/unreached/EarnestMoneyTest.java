package evtabex.luqin.com.duojin.unreached;

import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.EarnestMoneyPayActivity;
import evtabex.luqin.com.duojin.activity.EarnestMoneyRechargeActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.profile.ScreenTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R2: a deposit recharge, paid through the Alipay stand-in (unpaid). */
public class EarnestMoneyTest extends ScreenTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenAmountGoesToInitDepositPay() {
        loginAs("13800000001");
        EarnestMoneyRechargeActivity choose = open(EarnestMoneyRechargeActivity.class, null);
        waitForRequests(DjUrl.depositAmountGet, 1);
        // deposit 2000 + 5000, 30 yuan of monthly quota each; 50000 left this month
        assertEquals("¥ 210000.00", text(choose, R.id.tv_month));
        assertEquals("¥ 200000.00", text(choose, R.id.tv_month_surplus));

        choose.findViewById(R.id.tv_20000).performClick();
        waitForRequests(DjUrl.depositAmountGet, 2);
        assertEquals("20000", backend.last(DjUrl.depositAmountGet).str("amount"));
        assertEquals("¥ 660000.00", text(choose, R.id.tv_month));

        choose.findViewById(R.id.tv_confirm).performClick();
        settle();
        EarnestMoneyPayActivity pay = open(EarnestMoneyPayActivity.class, shadowOf(choose).getNextStartedActivity());
        assertEquals("20000", text(pay, R.id.tv_price));
        int orders = PayTask.REQUESTED_ORDERS.size();
        pay.findViewById(R.id.tv_confirm).performClick();
        waitForRequests(DjUrl.initDepositPay, 1);
        assertEquals("20000", backend.last(DjUrl.initDepositPay).str("amount"));
        assertEquals("m1001", backend.last(DjUrl.initDepositPay).str("member_uuid"));
        assertEquals("ali", backend.last(DjUrl.initDepositPay).str("payway"));
        waitFor(() -> PayTask.REQUESTED_ORDERS.size() > orders);
        assertTrue(PayTask.REQUESTED_ORDERS.get(orders).contains("\"total_amount\":\"20000\""));
        settle();
        // unpaid: the screen stays
        assertFalse(pay.isFinishing());
    }

    @Test
    public void otherAmountBelow2000IsRefused() {
        loginAs("13800000001");
        EarnestMoneyRechargeActivity choose = open(EarnestMoneyRechargeActivity.class, null);
        choose.findViewById(R.id.tv_else).performClick();
        settle();
        ((EditText) choose.findViewById(R.id.et_price)).setText("1500");
        choose.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("单次充值金额不得小于2000", lastToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
    }
}
