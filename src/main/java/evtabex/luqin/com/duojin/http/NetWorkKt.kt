/*
 * Short-toast helpers for fragments and contexts. Each one shows the toast and then returns it.
 * JvmName exposes them to Java as the class NetWorkKt.
 */
@file:JvmName("NetWorkKt")

package evtabex.luqin.com.duojin.http

import android.content.Context
import android.support.v4.app.Fragment
import android.widget.Toast

fun Fragment.showToast(content: CharSequence): Toast {
    val toast = Toast.makeText(activity, content, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}

fun Context.showToast(content: CharSequence): Toast {
    val toast = Toast.makeText(this, content, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}
