package evtabex.luqin.com.duojin.unreached;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import evtabex.luqin.com.duojin.activity.ApplyInfoActivity;
import evtabex.luqin.com.duojin.activity.ChangeBankCardActivity;
import evtabex.luqin.com.duojin.activity.EarnestMoneyPayActivity;
import evtabex.luqin.com.duojin.activity.EarnestMoneyRechargeActivity;
import evtabex.luqin.com.duojin.activity.EarnestMonryGetActivity;
import evtabex.luqin.com.duojin.activity.EditEmpLoyeeActivity;
import evtabex.luqin.com.duojin.activity.NewProductsActivity;
import evtabex.luqin.com.duojin.activity.RegisterActivity;
import evtabex.luqin.com.duojin.activity.ReleaseSelectClassActivity;
import evtabex.luqin.com.duojin.activity.ShopSetActivity;
import evtabex.luqin.com.duojin.activity.TheirShopActivity;
import evtabex.luqin.com.duojin.activity.VipDetailActivity;
import evtabex.luqin.com.duojin.activity.VipManagerActivity;
import evtabex.luqin.com.duojin.operation.view.BannerManageActivity;
import evtabex.luqin.com.duojin.operation.view.EventManageActivity;
import evtabex.luqin.com.duojin.operation.view.OperationActivity;
import evtabex.luqin.com.duojin.operation.view.PreviewActivity;
import evtabex.luqin.com.duojin.operation.view.SubjectManageActivity;
import evtabex.luqin.com.duojin.platfrom.view.NewAddAddressActivity;
import evtabex.luqin.com.duojin.platfrom.view.SelectAddressActivity;
import evtabex.luqin.com.duojin.profile.ScreenTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Screens nothing in the app opens: each opens when started by an intent, with a stored session. */
public class OpenByIntentTest extends ScreenTest {

    private void opens(Class<? extends Activity> type, Intent intent, String title) {
        Activity a = open(type, intent);
        settle();
        assertFalse(type.getSimpleName(), a.isFinishing());
        if (title != null) {
            assertTrue(type.getSimpleName() + " " + texts(a), texts(a).contains(title));
        }
    }

    @Test
    public void eachScreenOpensWithItsTitle() {
        loginAs("13800000001");
        opens(RegisterActivity.class, null, "手机认证");
        opens(EarnestMoneyRechargeActivity.class, null, "保证金充值");
        opens(EarnestMoneyPayActivity.class, new Intent().putExtra("amount", "5000"), "保证金充值");
        opens(EarnestMonryGetActivity.class, new Intent().putExtra("uuid", "d1"), "明细详情");
        opens(VipManagerActivity.class, null, "会员管理");
        opens(VipDetailActivity.class, new Intent().putExtra("member_buyer_uuid", "b5001"), "会员主页");
        opens(OperationActivity.class, null, "商城运营");
        opens(BannerManageActivity.class, null, "banner 管理");
        opens(ApplyInfoActivity.class, new Intent().putExtra("authStatus", "1").putExtra("memberPay_status", "2"), "商户认证");
        opens(ChangeBankCardActivity.class, null, "提现银行卡设置");
        opens(EditEmpLoyeeActivity.class, null, "编辑店员");
        opens(ShopSetActivity.class, null, "店铺设置");
        opens(TheirShopActivity.class, null, "TA的店铺");
        opens(NewProductsActivity.class, null, "新品首发");
        opens(ReleaseSelectClassActivity.class, null, "选择分类");
        opens(NewAddAddressActivity.class, null, "新增地址");
        opens(SelectAddressActivity.class, null, "选择地址");
        // These three set no content view: an empty screen.
        opens(PreviewActivity.class, null, null);
        opens(EventManageActivity.class, null, null);
        opens(SubjectManageActivity.class, null, null);
    }
}
