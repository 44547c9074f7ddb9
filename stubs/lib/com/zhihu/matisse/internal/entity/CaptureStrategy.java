/** Stand-in for Matisse (not served for this API): where a photo taken from the picker is stored and shared from. */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /** Stored only: the stand-in keeps taken photos in the picker folder. */
    public final boolean isPublic;
    /** Authority of the app's FileProvider that hands the camera a file to write to. */
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
