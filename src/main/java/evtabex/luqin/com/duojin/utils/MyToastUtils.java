package evtabex.luqin.com.duojin.utils;

import android.widget.Toast;

import evtabex.luqin.com.duojin.global.DuojinApplication;

/**
 * Short toasts shown through the application context, so they may be shown from any screen, and
 * after the screen that asked for them has closed.
 */
public class MyToastUtils {

    public static void showToast(String text) {
        Toast.makeText(DuojinApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
