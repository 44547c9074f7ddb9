/** Stand-in for XPopup (not served for this API): the options a builder gives a popup. */
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Whether the window makes room for the soft keyboard. */
    public boolean moveUpToKeyboard = true;
    /** Vertical shift of the content, in pixels. */
    public int offsetY;
}
