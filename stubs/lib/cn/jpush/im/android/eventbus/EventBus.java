/** Stand-in for JMessage (Jiguang IM, not served for this API): the bus that event receivers sit on. */
package cn.jpush.im.android.eventbus;

import cn.jpush.im.android.api.model.ImServer;

/**
 * JMessageClient.registerEventReceiver puts receivers on this bus; unregister takes one off, the
 * same as JMessageClient.unRegisterEventReceiver.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Unknown subscribers are ignored. */
    public void unregister(Object subscriber) {
        ImServer.unregisterReceiver(subscriber);
    }
}
