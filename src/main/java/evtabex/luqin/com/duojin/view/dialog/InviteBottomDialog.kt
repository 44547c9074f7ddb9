/*
 * Shows the dialog_invite layout as a full-width strip, 180 dp tall, at the bottom of the screen.
 * Taps on its close, iv_wechant and iv_friends images all go to one registered listener. The
 * listener tells them apart by the view it receives, so it must be set before any image is tapped.
 */
package evtabex.luqin.com.duojin.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.scwang.smartrefresh.layout.util.DensityUtil

import evtabex.luqin.com.duojin.R

class InviteBottomDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), View.OnClickListener{
    private var listener: InviteDialogListener?=null

    init {
        initView(context)
    }
    private fun initView(context: Context) {
        setContentView(R.layout.dialog_invite)
        val window = window
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = DensityUtil.dp2px(180f)
        window.attributes = layoutParams
        window.setGravity(Gravity.BOTTOM)
        val ivClose:ImageView = findViewById(R.id.iv_close)
        val ivWechant:ImageView = findViewById(R.id.iv_wechant)
        val ivFriends:ImageView = findViewById(R.id.iv_friends)
        ivClose.setOnClickListener(this)
        ivWechant.setOnClickListener(this)
        ivFriends.setOnClickListener(this)
    }

    fun setInviteClickListener( listener: InviteDialogListener?){
        this.listener=listener
    }
    /**
     * With no listener set, any tap throws NullPointerException. Even the close image does not
     * dismiss the dialog by itself; that is left to the listener.
     */
    override fun onClick(v: View) {
       if (listener!=null){
           listener!!.onInviteBottomClick(v)
       }else{
           throw NullPointerException()
       }
    }

    interface InviteDialogListener{
        fun onInviteBottomClick(v:View)
    }
}
