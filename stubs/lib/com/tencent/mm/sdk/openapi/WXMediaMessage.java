/** Stand-in for the WeChat SDK (not served for this API): the message shared: a link with title, description and thumbnail. */
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import com.tencent.mm.sdk.platformtools.Util;

public class WXMediaMessage {

    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    /** PNG bytes of the thumbnail. */
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** Stores the bitmap as PNG bytes in thumbData; the bitmap stays usable. */
    public void setThumbImage(Bitmap bitmap) {
        thumbData = Util.bmpToByteArray(bitmap, false);
    }
}
