/** Stand-in for JMessage (Jiguang IM, not served for this API): an IM user's profile. */
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

/**
 * The in-memory server keeps one UserInfo per user name (the one conversations and messages hand
 * out); JMessageClient.getMyInfo returns the logged-in user's own local copy, whose changes reach
 * the server through JMessageClient.updateMyInfo.
 */
public class UserInfo {

    /** The profile fields JMessageClient.updateMyInfo can upload. */
    public enum Field {
        nickname, extras
    }

    private final String userName;
    private String nickname = "";
    /** Path of a local image file, or null when the user has no avatar. */
    private String avatar;
    private final Map<String, String> extras = new HashMap<>();

    UserInfo(String userName) {
        this.userName = userName;
    }

    UserInfo copy() {
        UserInfo copy = new UserInfo(userName);
        copy.nickname = nickname;
        copy.avatar = avatar;
        copy.putExtras(this);
        return copy;
    }

    void putExtras(UserInfo from) {
        extras.putAll(from.extras);
    }

    void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    /** "" until a nickname is set. */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** Every user belongs to this app, whose key is "" (see ImServer.APP_KEY). */
    public String getAppKey() {
        return ImServer.APP_KEY;
    }

    /** Null when the user has no avatar. */
    public String getAvatar() {
        return avatar;
    }

    /** Null when the key was never set. */
    public String getExtra(String key) {
        return extras.get(key);
    }

    public void setUserExtras(String key, String value) {
        extras.put(key, value);
    }

    /** Decodes the avatar file; no avatar or an unreadable file gives a non-zero code. */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        final String path = avatar;
        ImServer.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    callback.gotResult(ImServer.OK, ImServer.OK_MESSAGE, bitmap);
                } else {
                    callback.gotResult(ImServer.FILE_NOT_FOUND, "no avatar", null);
                }
            }
        });
    }
}
