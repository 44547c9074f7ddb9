/*
 * Shows a bottom sheet with three publish shortcuts and a close button. Opening the sheet inflates
 * the popup layout, and each shortcut starts its activity and then dismisses the sheet. Publishing
 * a dynamic first checks a stored "level" value. When that value is "0", the sheet shows a dialog
 * that leads to the authentication screen instead.
 */
package evtabex.luqin.com.duojin.main.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.afollestad.materialdialogs.MaterialDialog
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.activity.AddProActivity
import evtabex.luqin.com.duojin.dynamic.view.AddWantBuyActivity
import evtabex.luqin.com.duojin.utils.CommonUtils
import evtabex.luqin.com.duojin.utils.SpUtils

class MainAddFullScreenPopup(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_main_add

    }


    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.ivDynamic).setOnClickListener {
            // Only the exact string "0" takes the dialog path. Any other stored value, including
            // the "" default passed here, goes straight to publishing.
            if (SpUtils.getString("level", "") == "0") {
                MaterialDialog.Builder(context)
                    .title("提示")
                    .content("您还不是认证商户,请先去认证！")
                    .positiveText("确认")
                    .onPositive { dialog, _ ->
                        context.startActivity(Intent(context, AuthenticationSeniorityActivity::class.java))
                        dialog.dismiss()
                    }
                    .negativeText(CommonUtils.getString(R.string.cancel))
                    .show()
                // The dialog is built on the popup's context and stays up after the sheet is
                // dismissed here, so its confirm button still opens the authentication screen.
                dismiss()

            } else {
                context.startActivity(Intent(context, PublishDynamicsActivity::class.java))
                dismiss()

            }

        }
        findViewById<ImageView>(R.id.ivCommodity).setOnClickListener {
            val intent = Intent(context, AddProActivity::class.java)
            // The "type" extra carries the value "publish" into AddProActivity.
            intent.putExtra("type", "publish")
            context.startActivity(intent)
            dismiss()
        }
        findViewById<ImageView>(R.id.ivWantBuy).setOnClickListener {
            context.startActivity(Intent(context, AddWantBuyActivity::class.java))
            dismiss()
        }
        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 85% of the window height, truncated to an Int. For example, a 1920 px
        // window gives 1632 px.
        return (XPopupUtils.getWindowHeight(context) * .85f).toInt()
    }

}
