/** Stand-in for the WeChat SDK (not served for this API): makes an IWXAPI that records what it is asked and talks to no WeChat app. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXAPIFactory {

    /** Every request given to sendReq, oldest first. */
    public static final List<SendMessageToWX.Req> SENT_REQUESTS = Collections.synchronizedList(new ArrayList<SendMessageToWX.Req>());
    /** App ids given to registerApp, oldest first. */
    public static final List<String> REGISTERED_APP_IDS = Collections.synchronizedList(new ArrayList<String>());
    /** How many times openWXApp was called. */
    public static volatile int openWXAppCalls;
    /** Whether the device has WeChat; false unless a test sets it. */
    public static volatile boolean wxAppInstalled;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                REGISTERED_APP_IDS.add(id);
                return true;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                SENT_REQUESTS.add(req);
                return wxAppInstalled;
            }

            @Override
            public boolean openWXApp() {
                openWXAppCalls++;
                return wxAppInstalled;
            }
        };
    }
}
