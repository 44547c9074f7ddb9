/*
 * Hides the soft keyboard by asking the system InputMethodManager to close input for the edit
 * text's window, with no flags.
 */
package evtabex.luqin.com.duojin.exhibition.view

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**关闭键盘**/
internal fun closeKeyBord(mEditText: EditText, mContext: Context) {
    val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
}
