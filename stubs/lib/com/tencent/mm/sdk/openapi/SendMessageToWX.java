/** Stand-in for the WeChat SDK (not served for this API): the request that shares a message to a chat or the timeline. */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req {
        /** Share into a chat. */
        public static final int WXSceneSession = 0;
        /** Share to the timeline (moments). */
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;

        public Req() {
        }
    }
}
