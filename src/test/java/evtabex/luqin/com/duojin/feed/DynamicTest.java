/*
 * Covers the feed's post detail, comments, likes, photo viewer, publishing, want-to-buy posts and
 * the network layer's typed callback, each after a seeded session. Mobile 13800000001 acts as a
 * certified merchant and 13800000002 as one not yet certified, so the same detail screen lets one
 * comment and shows the other a certification dialog. Detail screens open with type detail and
 * post d1, and each test waits for the first dynamicGet before reading anything.
 */
package evtabex.luqin.com.duojin.feed;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.http.DJApi;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.DynamicModel;
import evtabex.luqin.com.duojin.http.DynamicModelList;
import evtabex.luqin.com.duojin.http.NetWork;
import evtabex.luqin.com.duojin.http.NetWorkCallback;
import evtabex.luqin.com.duojin.main.view.AuthenticationSeniorityActivity;
import evtabex.luqin.com.duojin.main.view.DynamicDetailActivity;
import evtabex.luqin.com.duojin.main.view.PublishDynamicsActivity;
import evtabex.luqin.com.duojin.dynamic.view.AddWantBuyActivity;
import evtabex.luqin.com.duojin.peer.view.PeerShopActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DynamicTest extends FeedTestBase {

    @Test
    public void detailShowsThePostAndItsCommentsAndANewCommentReopensIt() {
        session("13800000001");
        DynamicDetailActivity detail = start(DynamicDetailActivity.class, "type", "detail", "dynamic_uuid", "d1");
        waitForRequests(DjUrl.dynamicGet, 1);
        List<String> shown = texts(detail);
        assertTrue(shown.contains("新到一批路易威登 Speedy 25，95新，欢迎同行咨询"));
        assertTrue(shown.contains("名包汇 回复 金品工作室：有的，私信我"));

        EditText input = detail.findViewById(R.id.etContent);
        input.setText("明天到店看货");
        // The comment is sent through the keyboard's send action, not through a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForRequests(DjUrl.comment, 1);
        assertEquals("明天到店看货", backend.last(DjUrl.comment).str("content"));
        assertEquals("d1", backend.last(DjUrl.comment).str("dynamic_uuid"));
        // After commenting, the screen finishes and starts a fresh detail screen rather than
        // adding the comment in place. That new screen's fetch is the second dynamicGet counted.
        assertTrue(detail.isFinishing());

        DynamicDetailActivity reopened = next(detail, DynamicDetailActivity.class);
        waitForRequests(DjUrl.dynamicGet, 2);
        // A new comment shows as the commenter's nickname, a colon, and the text.
        assertTrue(texts(reopened).contains("金品工作室：明天到店看货"));
    }

    @Test
    public void networkRequestHandsItsCallbackTheModelTheCallbackNames() {
        session("13800000001");
        // A one-slot array lets the anonymous callback hand a value to the test thread. Both
        // branches fill it, so waitFor ends on success or on error, and the instanceof check tells
        // the two apart.
        Object[] got = new Object[1];
        NetWork.INSTANCE.sendRequest(DJApi.dynamicList(null, null, 1), RuntimeEnvironment.getApplication(), new NetWorkCallback<DynamicModelList>() {
            @Override
            public void onResult(DynamicModelList result) {
                // Reads the first post, so the test also needs the list to be non-empty.
                got[0] = result.getDynamic_list().get(0);
            }

            @Override
            public void onError(String message) {
                got[0] = message;
            }
        });
        waitFor(() -> got[0] != null);
        assertTrue(got[0] instanceof DynamicModel);
    }

    @Test
    public void uncertifiedMerchantIsSentToCertificationInsteadOfCommenting() {
        session("13800000002");
        DynamicDetailActivity detail = start(DynamicDetailActivity.class, "type", "detail", "dynamic_uuid", "d1");
        waitForRequests(DjUrl.dynamicGet, 1);
        // Only tapping the input is needed to trigger the certification check; nothing is sent.
        detail.findViewById(R.id.etContent).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还不是认证商户,请先去认证！", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // next checks that the positive button started the certification screen.
        next(detail, AuthenticationSeniorityActivity.class);
    }

    @Test
    public void likeCountsUpAndATapAgainTakesTheLikeBack() {
        session("13800000001");
        DynamicDetailActivity detail = start(DynamicDetailActivity.class, "type", "detail", "dynamic_uuid", "d1");
        waitForRequests(DjUrl.dynamicGet, 1);
        TextView count = detail.findViewById(R.id.tvGreat);
        // The count starts at 1 from the seeded post, and a tap changes it at once, before zan has
        // been answered.
        assertEquals("1", count.getText().toString());
        detail.findViewById(R.id.ivGreat).performClick();
        assertEquals("2", count.getText().toString());
        waitForRequests(DjUrl.zan, 1);
        // The second tap is made only after the first zan request is seen, so the two requests
        // reach the backend in order.
        detail.findViewById(R.id.ivGreat).performClick();
        waitForRequests(DjUrl.zan, 2);
        assertEquals("1", count.getText().toString());
        // The store ends with one liker, the same count it started with, so the second tap removed
        // the like.
        assertEquals(1, backend.store.find("dynamics", "uuid", "d1").getAsJsonArray("zan_members").size());
    }

    @Test
    public void photoViewerPagesThroughThePostsPhotos() {
        session("13800000001");
        DynamicDetailActivity detail = start(DynamicDetailActivity.class, "type", "detail", "dynamic_uuid", "d1");
        waitForRequests(DjUrl.dynamicGet, 1);
        // Tapping the first photo opens the viewer dialog, whose counter reads 1/2.
        laidOut(detail.findViewById(R.id.rvPhoto)).getChildAt(0).performClick();
        ViewGroup viewer = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The pager is taken as the first child of the counter's parent, so this lookup depends on
        // the viewer keeping the two as siblings.
        ViewPager pages = (ViewPager) ((ViewGroup) find(viewer, "1/2").getParent()).getChildAt(0);
        pages.setCurrentItem(1);
        assertTrue(texts(viewer).contains("2/2"));
    }

    @Test
    public void publishedPostWithAPhotoReachesTheShopFeed() throws Exception {
        session("13800000001");
        PublishDynamicsActivity publish = start(PublishDynamicsActivity.class);
        RecyclerView photos = laidOut(publish.findViewById(R.id.rvList));
        // The grid's first cell opens the picker; one picked photo brings the grid's item count to
        // 2.
        photos.getChildAt(0).performClick();
        pickPhoto(publish, "watch.jpg");
        waitFor(() -> photos.getAdapter().getItemCount() == 2);

        ((EditText) publish.findViewById(R.id.etInput)).setText("今天到店一只劳力士日志");
        publish.findViewById(R.id.btSend).performClick();
        waitForRequests(DjUrl.dynamicAdd, 1);
        // A plain post is sent with type 0, and its photo is sent as an uploaded path containing
        // /files/.
        assertEquals("0", backend.last(DjUrl.dynamicAdd).str("type"));
        String uploaded = backend.last(DjUrl.dynamicAdd).json().getAsJsonArray("img_list").get(0).getAsString();
        assertTrue(uploaded.contains("/files/"));
        assertTrue(publish.isFinishing());

        // The new post should appear in the shop of m1001, the member who published it.
        PeerShopActivity shop = start(PeerShopActivity.class, "uuid", "m1001");
        waitForRequests(DjUrl.dynamicList, 1);
        laidOut(shop.findViewById(R.id.rvList));
        assertTrue(texts(shop).contains("今天到店一只劳力士日志"));
    }

    @Test
    public void wantToBuyPostIsSentAsTypeOne() {
        session("13800000001");
        AddWantBuyActivity wantBuy = start(AddWantBuyActivity.class);
        ((EditText) wantBuy.findViewById(R.id.etInput)).setText("求购香奈儿 CF 小号");
        wantBuy.findViewById(R.id.btSend).performClick();
        waitForRequests(DjUrl.dynamicAdd, 1);
        // The want-to-buy form sends type 1 with its text as remark, and uploads nothing, since no
        // proUpload request is made.
        assertEquals("1", backend.last(DjUrl.dynamicAdd).str("type"));
        assertEquals("求购香奈儿 CF 小号", backend.last(DjUrl.dynamicAdd).str("remark"));
        assertTrue(wantBuy.isFinishing());
        assertFalse(backend.requests(DjUrl.proUpload).size() > 0);
    }
}
