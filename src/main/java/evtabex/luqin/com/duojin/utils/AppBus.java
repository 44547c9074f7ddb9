package evtabex.luqin.com.duojin.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * The app's one otto event bus. Screens register in their setup and unregister when destroyed;
 * their @Subscribe methods are called on the main thread, because an event posted from another
 * thread (some network and countdown callbacks post) is handed to the main thread first.
 */
public class AppBus extends Bus {

    private static AppBus instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppBus() {
    }

    public static synchronized AppBus getInstance() {
        if (instance == null) {
            instance = new AppBus();
        }
        return instance;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppBus.super.post(event);
                }
            });
        }
    }
}
