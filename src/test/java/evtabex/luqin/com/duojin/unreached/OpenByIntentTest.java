/*
 * Opens screens directly by intent under a logged-in session and checks that each one stays open
 * and shows its title. It then checks the system message list, and two fragments hosted in a plain
 * AppCompatActivity. opens is the shared check: it opens the screen, settles, fails with the class
 * name if the activity is finishing, and when a title is given looks for it among all of the
 * activity's texts. All screens run in one test in sequence under one login, so the first failure
 * stops the rest.
 */
package evtabex.luqin.com.duojin.unreached;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.ApplyInfoActivity;
import evtabex.luqin.com.duojin.activity.ChangeBankCardActivity;
import evtabex.luqin.com.duojin.activity.EarnestMoneyActivity;
import evtabex.luqin.com.duojin.activity.EarnestMoneyDetailActivity;
import evtabex.luqin.com.duojin.activity.EarnestMoneyPayActivity;
import evtabex.luqin.com.duojin.activity.EarnestMoneyRechargeActivity;
import evtabex.luqin.com.duojin.activity.EarnestMonryGetActivity;
import evtabex.luqin.com.duojin.activity.EditEmpLoyeeActivity;
import evtabex.luqin.com.duojin.activity.InstalmentRightsActivity;
import evtabex.luqin.com.duojin.activity.MessageActivity;
import evtabex.luqin.com.duojin.activity.NewProductsActivity;
import evtabex.luqin.com.duojin.activity.RegisterActivity;
import evtabex.luqin.com.duojin.activity.ReleaseSelectClassActivity;
import evtabex.luqin.com.duojin.activity.ShopSetActivity;
import evtabex.luqin.com.duojin.activity.TheirShopActivity;
import evtabex.luqin.com.duojin.activity.VipDetailActivity;
import evtabex.luqin.com.duojin.activity.VipManagerActivity;
import evtabex.luqin.com.duojin.certification.view.MerchantCertificationAuditActivity;
import evtabex.luqin.com.duojin.dynamic.view.MerchantCityActivity;
import evtabex.luqin.com.duojin.dynamic.view.MerchantMoreActivity;
import evtabex.luqin.com.duojin.dynamic.view.ShopMineSeniorityActivity;
import evtabex.luqin.com.duojin.fragment.SourceFragment;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.operation.view.BannerManageActivity;
import evtabex.luqin.com.duojin.operation.view.EventManageActivity;
import evtabex.luqin.com.duojin.operation.view.OperationActivity;
import evtabex.luqin.com.duojin.operation.view.PreviewActivity;
import evtabex.luqin.com.duojin.operation.view.SubjectManageActivity;
import evtabex.luqin.com.duojin.peer.view.PeerConversationListActivity;
import evtabex.luqin.com.duojin.peer.view.PeerFragment;
import evtabex.luqin.com.duojin.personal.view.MerchantRightsActivity;
import evtabex.luqin.com.duojin.platfrom.view.NewAddAddressActivity;
import evtabex.luqin.com.duojin.platfrom.view.SelectAddressActivity;
import evtabex.luqin.com.duojin.AppTest;
import evtabex.luqin.com.duojin.recharge.view.RechargeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Screens nothing in the app opens: each opens when started by an intent, with a stored session. */
public class OpenByIntentTest extends AppTest {

    /**
     * A null title skips the text check, for screens that show no content.
     */
    private void opens(Class<? extends Activity> type, Intent intent, String title) {
        Activity a = open(type, intent);
        settle();
        // The message carries the class name so the failing screen can be told apart within the
        // long sequence.
        assertFalse(type.getSimpleName(), a.isFinishing());
        if (title != null) {
            // On failure the message lists every text found on the screen, so a changed title
            // shows its new value.
            assertTrue(type.getSimpleName() + " " + texts(a), texts(a).contains(title));
        }
    }

    @Test
    public void eachScreenOpensWithItsTitle() {
        loginAs("13800000001");
        opens(RegisterActivity.class, null, "手机认证");
        opens(EarnestMoneyRechargeActivity.class, null, "保证金充值");
        // The amount extra is a String, as the pay screen reads it.
        opens(EarnestMoneyPayActivity.class, new Intent().putExtra("amount", "5000"), "保证金充值");
        opens(EarnestMonryGetActivity.class, new Intent().putExtra("uuid", "d1"), "明细详情");
        opens(VipManagerActivity.class, null, "会员管理");
        opens(VipDetailActivity.class, new Intent().putExtra("member_buyer_uuid", "b5001"), "会员主页");
        opens(OperationActivity.class, null, "商城运营");
        opens(BannerManageActivity.class, null, "banner 管理");
        // ApplyInfoActivity gets both status extras as Strings.
        opens(ApplyInfoActivity.class, new Intent().putExtra("authStatus", "1").putExtra("memberPay_status", "2"), "商户认证");
        opens(ChangeBankCardActivity.class, null, "提现银行卡设置");
        opens(EditEmpLoyeeActivity.class, null, "编辑店员");
        opens(ShopSetActivity.class, null, "店铺设置");
        opens(TheirShopActivity.class, null, "TA的店铺");
        opens(NewProductsActivity.class, null, "新品首发");
        opens(ReleaseSelectClassActivity.class, null, "选择分类");
        opens(NewAddAddressActivity.class, null, "新增地址");
        opens(SelectAddressActivity.class, null, "选择地址");
        opens(InstalmentRightsActivity.class, new Intent().putExtra("img", ""), "分期权益");
        opens(EarnestMoneyActivity.class, null, "保证金");
        opens(EarnestMoneyDetailActivity.class, null, "保证金明细");
        opens(MerchantRightsActivity.class, null, "商户权益");
        opens(RechargeActivity.class, null, "支付年费");
        opens(MessageActivity.class, null, "系统通知");
        opens(MerchantMoreActivity.class, null, "全部商户");
        // The expected title is the same string passed as the city extra.
        opens(MerchantCityActivity.class, new Intent().putExtra("city", "北京"), "北京");
        // ShopMineSeniorityActivity is given an empty image list as a String ArrayList extra along
        // with its type.
        opens(ShopMineSeniorityActivity.class, new Intent().putExtra("type", "0")
                .putStringArrayListExtra("img", new ArrayList<>()), "资质认证");
        opens(PeerConversationListActivity.class, null, "消息");
        opens(MerchantCertificationAuditActivity.class, null, "审核中");
        // These three set no content view: an empty screen.
        opens(PreviewActivity.class, null, null);
        opens(EventManageActivity.class, null, null);
        opens(SubjectManageActivity.class, null, null);
    }

    @Test
    public void systemMessagesListTheMembersMessages() {
        loginAs("13800000001");
        MessageActivity a = open(MessageActivity.class, null);
        // The list is filled only after the message request answers.
        waitForRequests(DjUrl.message, 1);
        ListView lv = a.findViewById(R.id.lv_view);
        assertEquals(3, lv.getAdapter().getCount());
        assertTrue(texts(lv.getAdapter().getView(0, null, lv)).contains("您的商品 劳力士 日志型 36mm 已同步到同行圈"));
    }

    @Test
    public void fragmentsNothingHostsShowInAnActivity() {
        loginAs("13800000001");
        // Robolectric's buildActivity(...).setup() takes the host through create, start and
        // resume, so fragments added to it get views at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment peer = new PeerFragment();
        // commitNow runs the transaction synchronously, so the fragment's view exists and its list
        // request has been sent before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, peer).commitNow();
        waitForRequests(DjUrl.findCircleList, 1);
        assertTrue(texts(peer.getView()).containsAll(Arrays.asList("最新", "最热")));
        RecyclerView list = peer.getView().findViewById(R.id.rvList);
        // A spec of 0 means UNSPECIFIED with size 0; the layout call that follows gives the list
        // fixed bounds so it creates its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Only checks that the circle list is not empty.
        assertTrue(list.getAdapter().getItemCount() > 0);

        Fragment source = new SourceFragment();
        // Added to the same content container as the peer fragment; the only check is that its
        // view was created.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, source).commitNow();
        assertTrue(source.getView() != null);
    }
}
