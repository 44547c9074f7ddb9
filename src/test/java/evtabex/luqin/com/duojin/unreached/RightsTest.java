/*
 * Checks the merchant rights screen in two member states, and the annual fee payment path. The
 * first test sets memberPay_status to "1" on the record loginAs returns to get the trial wording;
 * the second keeps the default and sees the paid term with no pay button. Payment requires the
 * agreement box to be checked: without it there is a toast and no request. With it,
 * initMemberAnnuityPay is sent and a PayTask order for 365 follows, ending in a failure toast
 * while the screen stays open.
 */
package evtabex.luqin.com.duojin.unreached;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.personal.view.MerchantRightsActivity;
import evtabex.luqin.com.duojin.AppTest;
import evtabex.luqin.com.duojin.recharge.view.RechargeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant rights and the annual fee, paid through the Alipay stand-in (unpaid). */
public class RightsTest extends AppTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void annualFeeIsPaidOnlyWithTheAgreement() {
        loginAs("13800000001").addProperty("memberPay_status", "1");
        MerchantRightsActivity rights = open(MerchantRightsActivity.class, null);
        waitForRequests(DjUrl.getPersonalInfo, 1);
        assertEquals("体验期，您可以免费使用付费功能至2026-01-01", text(rights, R.id.tv_payment_status));
        rights.findViewById(R.id.tv_payment).performClick();
        // The rights screen finishes itself when it opens the payment screen.
        assertTrue(rights.isFinishing());
        RechargeActivity pay = open(RechargeActivity.class, shadowOf(rights).getNextStartedActivity());
        waitForRequests(DjUrl.getPersonalInfo, 2);
        assertEquals("¥ 365", text(pay, R.id.tv_annual_fee));
        pay.findViewById(R.id.tv_agree).performClick();
        // The agreement link opens a screen whose url extra is appServiceFee; settle lets that
        // start complete.
        assertEquals(DjUrl.appServiceFee, shadowOf(pay).getNextStartedActivity().getStringExtra("url"));
        settle();

        pay.findViewById(R.id.btn_pay).performClick();
        settle();
        assertEquals("请先同意服务协议", lastToast());
        assertTrue(backend.requests(DjUrl.initMemberAnnuityPay).isEmpty());

        // Counted before paying, so get(orders) is the order from this payment.
        int orders = PayTask.REQUESTED_ORDERS.size();
        pay.findViewById(R.id.scb_agree).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        waitForRequests(DjUrl.initMemberAnnuityPay, 1);
        assertEquals("365", backend.last(DjUrl.initMemberAnnuityPay).str("amount"));
        assertEquals("ali", backend.last(DjUrl.initMemberAnnuityPay).str("payway"));
        // The failure toast marks the end of the pay flow, so the order is checked only after it
        // appears.
        waitFor(() -> "支付失败".equals(lastToast()));
        assertTrue(PayTask.REQUESTED_ORDERS.get(orders).contains("\"total_amount\":\"365\""));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidMemberSeesTheTermAndNoPayButton() {
        loginAs("13800000001");
        MerchantRightsActivity rights = open(MerchantRightsActivity.class, null);
        waitForRequests(DjUrl.getPersonalInfo, 1);
        assertEquals("已缴费，有效期（2026-01-01 - 2027-01-01)", text(rights, R.id.tv_payment_status));
        // isShown is false when tv_payment or any of its ancestors is not visible.
        assertFalse(rights.findViewById(R.id.tv_payment).isShown());
    }
}
