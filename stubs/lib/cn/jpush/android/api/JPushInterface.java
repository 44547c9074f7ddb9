/** Stand-in for JPush (not served for this API): push setup that connects to no push service. */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {

    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Marks push as set up; nothing is contacted. */
    public static void init(Context context) {
        initialized = true;
    }

    /** Keeps the builder for notifications with this builder id. */
    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        synchronized (builders) {
            builders.put(id, builder);
        }
    }
}
