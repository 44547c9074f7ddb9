/** Stand-in for XPopup (not served for this API): told when the image viewer moves to another image, so the caller can name its source view. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
