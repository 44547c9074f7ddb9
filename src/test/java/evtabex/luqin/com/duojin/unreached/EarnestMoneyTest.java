/*
 * Drives the instalment deposit screens through their UI and checks both what they show and the
 * parameters the backend records. Every test logs in the same member, opens a screen, and reaches
 * the next screen by opening the intent the previous one started. waitForRequests counts are
 * cumulative per endpoint within a test, so each wait names the total count expected so far. Where
 * PayTask is involved, the size of its shared order list is read before the click so only the
 * order added by this test is checked.
 */
package evtabex.luqin.com.duojin.unreached;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;

import java.util.Arrays;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.EarnestMoneyActivity;
import evtabex.luqin.com.duojin.activity.EarnestMoneyDetailActivity;
import evtabex.luqin.com.duojin.activity.EarnestMoneyPayActivity;
import evtabex.luqin.com.duojin.activity.EarnestMoneyRechargeActivity;
import evtabex.luqin.com.duojin.activity.EarnestMonryGetActivity;
import evtabex.luqin.com.duojin.activity.InstalmentRightsActivity;
import evtabex.luqin.com.duojin.activity.OrderDetailsActivity;
import evtabex.luqin.com.duojin.activity.WithdrawActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The instalment deposit: its records, a recharge through the Alipay stand-in (unpaid), a withdrawal. */
public class EarnestMoneyTest extends AppTest {

    /**
     * Reads the current text of a view as a String; the id must belong to a TextView or the cast
     * fails.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenAmountGoesToInitDepositPay() {
        loginAs("13800000001");
        EarnestMoneyRechargeActivity choose = open(EarnestMoneyRechargeActivity.class, null);
        // The screen sends one amount request as it opens, and the monthly totals are only filled
        // in once it answers.
        waitForRequests(DjUrl.depositAmountGet, 1);
        // deposit 2000 + 5000, 30 yuan of monthly quota each; 50000 left this month
        assertEquals("¥ 210000.00", text(choose, R.id.tv_month));
        assertEquals("¥ 200000.00", text(choose, R.id.tv_month_surplus));

        // Picking the 20000 tile sends a second depositAmountGet with that amount; waiting for a
        // count of 2 keeps the wait from returning on the first request.
        choose.findViewById(R.id.tv_20000).performClick();
        waitForRequests(DjUrl.depositAmountGet, 2);
        assertEquals("20000", backend.last(DjUrl.depositAmountGet).str("amount"));
        // The monthly figure follows the chosen amount: 210000.00 before the pick, 660000.00 after
        // it.
        assertEquals("¥ 660000.00", text(choose, R.id.tv_month));

        choose.findViewById(R.id.tv_confirm).performClick();
        settle();
        // The pay screen is built from the intent the choose screen started, which is how it
        // learns the amount "20000".
        EarnestMoneyPayActivity pay = open(EarnestMoneyPayActivity.class, shadowOf(choose).getNextStartedActivity());
        assertEquals("20000", text(pay, R.id.tv_price));
        // Counted before paying, so get(orders) below picks the order from this click whatever
        // earlier tests left in the static list.
        int orders = PayTask.REQUESTED_ORDERS.size();
        pay.findViewById(R.id.tv_confirm).performClick();
        waitForRequests(DjUrl.initDepositPay, 1);
        assertEquals("20000", backend.last(DjUrl.initDepositPay).str("amount"));
        assertEquals("m1001", backend.last(DjUrl.initDepositPay).str("member_uuid"));
        assertEquals("ali", backend.last(DjUrl.initDepositPay).str("payway"));
        // The order reaches PayTask after the request returns, so the test waits for the list to
        // grow instead of asserting at once.
        waitFor(() -> PayTask.REQUESTED_ORDERS.size() > orders);
        assertTrue(PayTask.REQUESTED_ORDERS.get(orders).contains("\"total_amount\":\"20000\""));
        // Lets the pay result reach the screen before checking that it did not finish.
        settle();
        // unpaid: the screen stays
        assertFalse(pay.isFinishing());
    }

    @Test
    public void otherAmountBelow2000IsRefused() {
        loginAs("13800000001");
        EarnestMoneyRechargeActivity choose = open(EarnestMoneyRechargeActivity.class, null);
        // Switches to a typed amount; settle lets the click take effect before the field is
        // filled.
        choose.findViewById(R.id.tv_else).performClick();
        settle();
        ((EditText) choose.findViewById(R.id.et_price)).setText("1500");
        choose.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("单次充值金额不得小于2000", lastToast());
        // No started activity shows that the refusal stops before navigation.
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    /**
     * Reaches the deposit screen through the instalment rights screen and checks the quota text
     * and the 2000.00 balance. Both screens request personal info, so callers that wait on
     * getPersonalInfo again must start at a count of 3.
     */
    private EarnestMoneyActivity depositScreen() {
        loginAs("13800000001");
        InstalmentRightsActivity rights = open(InstalmentRightsActivity.class, new Intent().putExtra("img", ""));
        waitForRequests(DjUrl.getPersonalInfo, 1);
        assertEquals("本月剩余贷款额度：50000元，交纳保证金提高贷款额度", text(rights, R.id.tv_earnesmoney_status));
        rights.findViewById(R.id.tv_price).performClick();
        EarnestMoneyActivity deposit = open(EarnestMoneyActivity.class, shadowOf(rights).getNextStartedActivity());
        waitForRequests(DjUrl.getPersonalInfo, 2);
        assertEquals("¥ 2000.00", text(deposit, R.id.tv_price));
        return deposit;
    }

    @Test
    public void recordsListOpensARecordAndItsOrder() {
        EarnestMoneyActivity deposit = depositScreen();
        deposit.findViewById(R.id.rl_detail).performClick();
        EarnestMoneyDetailActivity records = open(EarnestMoneyDetailActivity.class, shadowOf(deposit).getNextStartedActivity());
        waitForRequests(DjUrl.depositList, 1);
        ListView lv = records.findViewById(R.id.lv_list);
        // The records list is expected to hold three rows, the first a withdrawal of 2700.00.
        assertEquals(3, lv.getAdapter().getCount());
        assertTrue(texts(lv.getAdapter().getView(0, null, lv)).containsAll(Arrays.asList("提现", "2700.00")));

        // Clicking position 1 with id 1 opens the second record, which is fetched with
        // deposit_uuid d2.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        EarnestMonryGetActivity record = open(EarnestMonryGetActivity.class, shadowOf(records).getNextStartedActivity());
        waitForRequests(DjUrl.depositGet, 1);
        assertEquals("d2", backend.last(DjUrl.depositGet).str("deposit_uuid"));
        assertEquals("订单罚息", text(record, R.id.tv_type));
        assertEquals("逾期罚息;分期逾期3天", text(record, R.id.tv_remark));
        // Only the intent is checked: the order link passes the record's order uuid to
        // OrderDetailsActivity without opening that screen.
        record.findViewById(R.id.tv_order).performClick();
        Intent order = shadowOf(record).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o2002", order.getStringExtra("order_uuid"));
    }

    @Test
    public void withdrawalEmptiesTheDepositShown() {
        EarnestMoneyActivity deposit = depositScreen();
        deposit.findViewById(R.id.rl_withdraw).performClick();
        WithdrawActivity withdraw = open(WithdrawActivity.class, shadowOf(deposit).getNextStartedActivity());
        // The whole balance is withdrawn, so the request amount equals the 2000.00 shown before.
        withdraw.findViewById(R.id.tv_withdraw).performClick();
        waitForRequests(DjUrl.depositCash, 1);
        assertEquals("2000.00", backend.last(DjUrl.depositCash).str("amount"));
        assertEquals("提现成功", lastToast());
        // the bus event reloads the deposit screen
        waitForRequests(DjUrl.getPersonalInfo, 3);
        // After the reload the same deposit screen reads an empty balance.
        assertEquals("¥ 0.00", text(deposit, R.id.tv_price));
    }
}
