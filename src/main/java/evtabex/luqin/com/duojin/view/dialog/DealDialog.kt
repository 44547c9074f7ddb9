/*
 * Shows the dialog_deal layout in a window that wraps its content in width, is 45 dp tall and sits
 * at the right edge.
 */
package evtabex.luqin.com.duojin.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager

import com.scwang.smartrefresh.layout.util.DensityUtil

import evtabex.luqin.com.duojin.R

class DealDialog(context: Context, themeResId:Int):Dialog(context,themeResId){
    init {
        initView(context)
    }
    private fun initView(context: Context) {
        setContentView(R.layout.dialog_deal)
        val window = window
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = DensityUtil.dp2px(45f)
        // The edited size takes effect once the params are set back on the window.
        window.attributes = layoutParams
        window.setGravity(Gravity.RIGHT)

    }
}
