/** Stand-in for GSYVideoPlayer (not served for this API): the player's event callback type (the app only clears it). */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
