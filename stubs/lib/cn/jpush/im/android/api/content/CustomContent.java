/** Stand-in for JMessage (Jiguang IM, not served for this API): content made of string key/value pairs. */
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {

    private final Map<String, String> values = new HashMap<>();

    public CustomContent() {
    }

    public void setStringValue(String key, String value) {
        values.put(key, value);
    }

    /** Null when the key was never set. */
    public String getStringValue(String key) {
        return values.get(key);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
