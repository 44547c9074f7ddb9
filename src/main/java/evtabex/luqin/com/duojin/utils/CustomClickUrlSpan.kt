/*
 * Clickable text span that forwards each tap to an optional OnLinkClickListener, passing the
 * tapped view; when the listener is null, a tap has no effect.
 */
package evtabex.luqin.com.duojin.utils

import android.text.style.ClickableSpan
import android.view.View

class CustomClickUrlSpan(private val url: String,
                         private val mListener: OnLinkClickListener?
                         ) :ClickableSpan() {

    override fun onClick(widget: View) {
        mListener?.onLinkClick(widget)
    }

    /**
     * 点击事件的接口
     */
    interface OnLinkClickListener {
        /**
         * 连接被点击
         *
         * @param view 被点击的控件
         */
        fun onLinkClick(view: View)
    }
}
