/*
 * Receives push broadcasts, logs the action and every extra, and then branches on the action
 * string. Registration, custom message, notification received, rich push callback and connection
 * change are only logged. A tapped notification is the one case that does more: it starts
 * MainActivity with the same extras. printBundle turns the extras into the log text, reading known
 * keys with typed getters and expanding the JSON extra into one line per JSON key.
 */
package evtabex.luqin.com.duojin.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import evtabex.luqin.com.duojin.main.view.MainActivity;

/**
 * Description 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Shared by every log call in this class, so filtering the log on this tag shows all receiver
     * output.
     */
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Falling back to an empty Bundle lets printBundle and the reads below run without null
        // checks; missing keys then read as null, 0 or false.
        Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // The constant sits on the left of equals, so a null action falls through to the final
        // else instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");

            // getInt returns 0 when the key is absent, so 0 here can also mean no id was sent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);


        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 用户点击打开了通知");

            // 打开主界面并带上推送数据
            Intent i = new Intent(context, MainActivity.class);
            // Forwards every push extra so MainActivity can read the payload from its launch
            // intent.
            i.putExtras(bundle);
            // NEW_TASK is required because a receiver's Context is not an Activity; CLEAR_TOP
            // reuses an existing MainActivity and drops activities above it instead of stacking
            // another.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Reads the intent directly and defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each entry adds one line starting with a newline, so an empty bundle yields an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys hold an int and a boolean, so they are read with typed getters rather
            // than getString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra string logs a note and adds nothing for this key.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Example: an extra of {"a":"1","b":2} adds "key:cn.jpush.android.EXTRA,
                    // value: [a - 1]" and "[b - 2]"; optString turns non-string values into text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON only drops the lines for this key; the remaining keys are
                    // still printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Every other key is read as a String; Bundle.getString gives null when the stored
                // value is not a String.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
