/*
 * Exercises the credit-sale tab of the revenue screen for three kinds of shop, chosen by the login
 * number. A shop with credit sees its totals, its bill list and one bill's detail. A shop without
 * credit is sent to the opening form, and an uncertified shop is asked to certify. A final case
 * adds extra bills to the backend store and checks that scrolling fetches a second page. Every
 * case starts from the helper that logs in, opens the revenue screen and taps the tab.
 */
package evtabex.luqin.com.duojin.revenue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.DJWebViewActivity;
import evtabex.luqin.com.duojin.activity.OpenSellOnCreditActivity;
import evtabex.luqin.com.duojin.certification.view.MerchantCertificationExplainActivity;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.revenue.view.RevenueManagerActivity;
import evtabex.luqin.com.duojin.revenue.view.SellOnCreditDetailActivity;
import evtabex.luqin.com.duojin.revenue.view.SellOnCreditListActivity;
import evtabex.luqin.com.duojin.view.NoScrollViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The credit-sale tab, its bills and one bill; the gate for an uncertified shop. */
public class CreditSaleTest extends AreaTest {
    /**
     * Waits for both personal-info replies before tapping, because the tab's reaction depends on
     * the shop's info. The tab is found by its label under the indicator, and settle lets the
     * resulting page switch or navigation finish.
     */
    private RevenueManagerActivity openAndTapCreditTab(String mobile) {
        loginAs(mobile);
        RevenueManagerActivity a = open(RevenueManagerActivity.class, null);
        waitForRequests(DjUrl.getPersonalInfo, 2);
        tap(find(a.findViewById(R.id.mi_indicator), TextView.class, "赊销结算"));
        settle();
        return a;
    }

    @Test
    public void billsOfACreditShopOpenTheirDetail() {
        RevenueManagerActivity a = openAndTapCreditTab("13800000001");
        // Pager index 1 is the credit page; the uncertified case below checks that the pager stays
        // at 0.
        assertEquals(1, ((NoScrollViewPager) a.findViewById(R.id.vp_view)).getCurrentItem());
        waitForRequests(DjUrl.getCreditCount, 1);
        assertEquals("¥ 23000.00", text(a, R.id.tv_credit_Instalment_total));
        assertEquals("¥ 10000.00", text(a, R.id.tv_credit_wait_Instalment_total));

        tap(a, R.id.constraintLayout_1);
        SellOnCreditListActivity list = next(a, SellOnCreditListActivity.class);
        waitForRequests(DjUrl.getCreditBillList, 1);
        assertEquals("0", backend.last(DjUrl.getCreditBillList).str("type"));
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The RecyclerView creates its row views only on layout. It is therefore measured and laid
        // out at an exact 1080 by 1920 before getChildAt(0) can return a row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertEquals("账单编号: CB20260101001", text(rv.getChildAt(0).findViewById(R.id.tv_bill_number)));

        tap(rv.getChildAt(0));
        SellOnCreditDetailActivity detail = next(list, SellOnCreditDetailActivity.class);
        waitForRequests(DjUrl.getCreditBillDetail, 1);
        // The detail request carries the tapped bill's uuid, not the bill number shown on screen.
        assertEquals("cb1001", backend.last(DjUrl.getCreditBillDetail).str("credit_bill_uuid"));
        assertEquals("账单编号 ：CB20260101001", text(detail, R.id.tv_bill_number));
        assertEquals("结款中", text(detail, R.id.tv_status));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void aShopWithoutCreditOpensItAfterAgreeing() {
        RevenueManagerActivity a = openAndTapCreditTab("13800000003");
        // For this shop the tab opens the credit-opening screen instead of switching pages.
        OpenSellOnCreditActivity open = next(a, OpenSellOnCreditActivity.class);
        tap(open, R.id.bt_open);
        assertEquals("请阅读并同意分销协议", lastToast());
        assertEquals(0, backend.requests(DjUrl.openCredit).size());
        tap(open, R.id.cb_agreement);
        // Ticking the agreement box also opens the agreement in a web view.
        next(open, DJWebViewActivity.class);
        tap(open, R.id.bt_open);
        waitForRequests(DjUrl.openCredit, 1);
        assertEquals("开通成功！", lastToast());
        assertTrue(open.isFinishing());
        // After the opening request, the backend store marks account m1003 with can_credit set to
        // 1.
        assertEquals("1", backend.store.find("accounts", "uuid", "m1003").getAsJsonObject("member_info").get("can_credit").getAsString());
    }

    @Test
    public void anUncertifiedShopIsSentToCertification() {
        RevenueManagerActivity a = openAndTapCreditTab("13800000002");
        // The positive button of the prompt leads to the certification explanation screen.
        confirm();
        next(a, MerchantCertificationExplainActivity.class);
        assertEquals(0, ((NoScrollViewPager) a.findViewById(R.id.vp_view)).getCurrentItem());
        assertEquals(0, backend.requests(DjUrl.getCreditBillList).size());
    }

    @Test
    public void billsBeyondTheFirstPageAreListed() {
        // Appends ten deep copies of the first bill with uuids cb200 to cb209. This gives 11 bills
        // in the store before the screen asks for them.
        JsonArray bills = backend.store.list("credit_bills");
        for (int i = 0; i < 10; i++) {
            JsonObject copy = bills.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("uuid", "cb20" + i);
            bills.add(copy);
        }
        RevenueManagerActivity a = openAndTapCreditTab("13800000001");
        tap(a, R.id.constraintLayout_1);
        SellOnCreditListActivity list = next(a, SellOnCreditListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Each pass waits for the request with that page's count, then scrolls to the last row and
        // lays out so that row is bound, which prompts the next page's request. After page 2 all
        // 11 bills are in the adapter.
        for (int page = 1; page <= 2; page++) {
            waitForRequests(DjUrl.getCreditBillList, page);
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            settle();
        }
        assertEquals(11, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }
}
