/*
 * Writes debug and error lines to the Android log under one tag, only while URLConstant.IsDebug is
 * on; otherwise each call does nothing.
 */
package evtabex.luqin.com.duojin.utils;

import android.util.Log;

import evtabex.luqin.com.duojin.http.URLConstant;

/**
 * Debug logging, written only while URLConstant.IsDebug is on.
 */
public class DebugUtil {
    private static final String TAG = "duojin";

    public static void debug(String msg) {
        if (URLConstant.IsDebug) {
            // String.valueOf logs a null msg as the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (URLConstant.IsDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
