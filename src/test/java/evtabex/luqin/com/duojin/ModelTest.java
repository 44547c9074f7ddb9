/*
 * Drives the app's model directly by posting a mobile-code request through getData and inspecting
 * what the backend received. The callback records either the reply string or an error flag in two
 * atomics. These are the only state shared between the callback and the test thread. post waits on
 * them before it reads the backend's last request, so the request has surely arrived by then.
 */
package evtabex.luqin.com.duojin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DJUser;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.postbean.SendMobileCode;
import standin.server.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ModelTest extends AppTest {
    /**
     * Set only by onResult; it stays null when the call ends in onError, which the
     * refused-connection test relies on.
     */
    private final AtomicReference<String> reply = new AtomicReference<>();
    private final AtomicBoolean failed = new AtomicBoolean();
    private final IModel.ICallback callback = new IModel.ICallback() {
        @Override
        public void onResult(String string) {
            reply.set(string);
        }

        @Override
        public void onError() {
            failed.set(true);
        }
    };

    /**
     * Sends one request and returns the backend's record of it; it waits for either callback
     * first, so last is never read before the request is handled.
     */
    private Req post() {
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.sendMobileCode,
                new SendMobileCode("13800000009"), callback);
        waitFor(() -> reply.get() != null || failed.get());
        return backend.last(DjUrl.sendMobileCode);
    }

    @Test
    public void postsTheJsonBodyWithTheSessionHeadersAndHandsOnTheReply() {
        loginAs("13800000001");
        Req req = post();
        assertEquals("POST", req.method);
        assertEquals("13800000009", req.str("value1"));
        assertEquals("tk-m1001", req.header("token"));
        assertEquals(DuojinApplication.getContext().getString(R.string.app_version), req.header("version"));
        // After a plain login no clerk is stored, so the clerk header must be absent rather than
        // sent empty.
        assertNull(req.header("clerk-uuid"));

        JsonObject json = new JsonParser().parse(reply.get()).getAsJsonObject();
        assertEquals("success", json.get("message").getAsString());
        // The mobile code in the reply must equal the one the backend recorded for that number,
        // which shows the callback gets the backend's own reply.
        assertEquals(backend.store.codeSentTo("13800000009"),
                json.getAsJsonObject("result").get("mobileCode").getAsString());
    }

    @Test
    public void sendsTheClerkHeaderOnlyWhenAClerkIsStored() {
        DJUser.INSTANCE.setClerkUuid("c2001");
        assertEquals("c2001", post().header("clerk-uuid"));
    }

    @Test
    public void aRefusedConnectionReachesOnError() {
        // With the backend shut down the call cannot succeed, so the wait is on the failure flag
        // alone and the reply must stay null.
        backend.shutdown();
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.sendMobileCode,
                new SendMobileCode("13800000009"), callback);
        waitFor(failed::get);
        assertNull(reply.get());
        assertTrue(failed.get());
    }
}
