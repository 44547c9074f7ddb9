/*
 * Fills the merchant certification form as member 13800000002 and checks what is sent, and that
 * empty fields stop the application one message at a time, in form order.
 */
package evtabex.luqin.com.duojin.feed;

import android.widget.EditText;

import org.junit.Test;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.main.view.AuthenticationSeniorityActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SeniorityTest extends FeedTestBase {

    /**
     * Sets the text of the form's EditText with the given view id.
     */
    private static void type(AuthenticationSeniorityActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void applicationWithTheIssuedCodeIsSentAndConfirmed() {
        session("13800000002");
        AuthenticationSeniorityActivity form = start(AuthenticationSeniorityActivity.class);
        type(form, R.id.etShopName, "新开小店");
        type(form, R.id.etName, "赵新");
        type(form, R.id.etMobile, "13800000002");
        form.findViewById(R.id.btCaptcha).performClick();
        waitForRequests(DjUrl.sendMobileCode, 1);
        // Types the code the backend store recorded for this mobile, which is why the
        // sendMobileCode request has to be seen first.
        type(form, R.id.etCaptcha, backend.store.codeSentTo("13800000002"));
        type(form, R.id.etWeChat, "xinkai002");
        // Ticking the studio box makes the application go out with shop_type 1.
        form.findViewById(R.id.cbStudio).performClick();
        form.findViewById(R.id.btCommit).performClick();
        waitForRequests(DjUrl.userApply, 1);
        assertEquals("1", backend.last(DjUrl.userApply).str("shop_type"));
        assertEquals("新开小店", backend.last(DjUrl.userApply).str("business_name"));
        assertEquals("认证成功", lastToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void anEmptyFieldStopsTheApplicationWithItsMessage() {
        session("13800000002");
        AuthenticationSeniorityActivity form = start(AuthenticationSeniorityActivity.class);
        // With every field empty, the shop name message shows; once the shop name is filled, the
        // name message shows next.
        form.findViewById(R.id.btCommit).performClick();
        assertEquals("请输入店铺名称", lastToast());
        type(form, R.id.etShopName, "新开小店");
        form.findViewById(R.id.btCommit).performClick();
        assertEquals("请输入姓名", lastToast());
        // settle runs any pending work first, so the zero request count is not read before a late
        // request could arrive.
        settle();
        assertEquals(0, backend.requests(DjUrl.userApply).size());
    }
}
