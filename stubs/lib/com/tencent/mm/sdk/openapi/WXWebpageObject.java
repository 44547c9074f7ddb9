/** Stand-in for the WeChat SDK (not served for this API): a web page link to share. */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {

    public String webpageUrl;

    public WXWebpageObject() {
    }
}
