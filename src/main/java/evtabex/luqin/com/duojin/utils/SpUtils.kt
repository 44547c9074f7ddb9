package evtabex.luqin.com.duojin.utils

import android.content.Context
import android.content.SharedPreferences
import evtabex.luqin.com.duojin.global.DuojinApplication

/**
 * The app's key-value store (one SharedPreferences file). Java reaches it as SpUtils.INSTANCE.
 */
object SpUtils {
    private const val NAME = "duojin"

    private val sp: SharedPreferences
        get() = DuojinApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** A missing key gives defValue; a null defValue gives "". */
    fun getString(key: String, defValue: String?): String {
        return sp.getString(key, defValue) ?: ""
    }

    fun putString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int {
        return sp.getInt(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sp.getBoolean(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }
}
