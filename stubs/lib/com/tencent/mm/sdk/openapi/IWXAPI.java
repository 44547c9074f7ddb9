/** Stand-in for the WeChat SDK (not served for this API): the calls the app makes to the WeChat app. */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands a share request to WeChat; false when WeChat is not there to take it. */
    boolean sendReq(SendMessageToWX.Req req);

    /** Brings up WeChat; false when it is not installed. */
    boolean openWXApp();
}
