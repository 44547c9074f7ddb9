/** Backend stand-in: one reply — an envelope, raw bytes, or an HTTP error. */
package standin.server;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public class Reply {
    final int code;
    final String contentType;
    final byte[] body;

    private Reply(int code, String contentType, byte[] body) {
        this.code = code;
        this.contentType = contentType;
        this.body = body;
    }

    /** status "0", message "success", with the result. */
    public static Reply ok(Object result) {
        return json(Backend.envelope("0", "success", result));
    }

    /** A refused call: status "1" with the message the app shows. */
    public static Reply fail(String message) {
        return json(Backend.envelope("1", message, null));
    }

    /** A reply whose JSON is given whole (for endpoints that answer outside the envelope). */
    public static Reply json(Object whole) {
        return new Reply(200, "application/json; charset=utf-8",
                Backend.GSON.toJson(Backend.toJson(whole)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply status(int code) {
        return new Reply(code, "text/plain", new byte[0]);
    }

    MockResponse toResponse() {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", contentType)
                .setBody(new Buffer().write(body));
    }

    /** Thrown by a handler to answer with a refusal at once. */
    public static class Failure extends RuntimeException {
        final Reply reply;

        public Failure(String message) {
            super(message);
            this.reply = fail(message);
        }
    }
}
