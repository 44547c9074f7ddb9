/** Stand-in for GSYVideoPlayer (not served for this API): tracks the player that is currently playing. */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {

    private static WeakReference<StandardGSYVideoPlayer> current;

    private GSYVideoManager() {
    }

    /** Called by a player when it starts; the previous one, if another, is released. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = current == null ? null : current.get();
        if (old != null && old != player) {
            old.release();
        }
        current = new WeakReference<>(player);
    }

    /** Stops and releases whatever player is playing. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current == null ? null : current.get();
        if (player != null) {
            player.release();
        }
        current = null;
    }
}
