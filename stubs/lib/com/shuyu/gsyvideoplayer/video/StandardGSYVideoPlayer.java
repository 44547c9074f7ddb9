/** Stand-in for GSYVideoPlayer (not served for this API): a player view that records its URL and play state; it decodes no video. */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * startPlayLogic, onVideoPause and onVideoResume move the state between idle, playing and paused,
 * and release fixes it at released. The cover container is hidden only while the state is playing
 * or paused. Starting registers the player with GSYVideoManager, which releases any other current
 * player. Going full screen only hides or shows the activity's bars.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_RELEASED = 3;
    /** startPlayLogic was called with no URL set up. */
    public static final int STATE_ERROR = 4;

    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;

    private String url;
    private boolean cacheWithPlay;
    private int currentState = STATE_IDLE;
    private boolean fullscreen;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(-1, -1));

        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setVisibility(GONE);
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setVisibility(GONE);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(-1, -2, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the source to play; cacheWithPlay is stored only. Always true. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        titleTextView.setText(title);
        setState(STATE_IDLE);
        return true;
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            setState(STATE_ERROR);
            return;
        }
        GSYVideoManager.setCurrent(this);
        setState(STATE_PLAYING);
    }

    public void onVideoPause() {
        if (currentState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void onVideoResume() {
        if (currentState == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    /** Stops playing for good; used by GSYVideoManager.releaseAllVideos. */
    public void release() {
        setState(STATE_RELEASED);
    }

    private void setState(int state) {
        currentState = state;
        thumbContainer.setVisibility(state == STATE_PLAYING || state == STATE_PAUSED ? INVISIBLE : VISIBLE);
    }

    /** Hides the action bar and/or status bar of the activity as asked, and marks the player fullscreen. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // GSYVideoPlayer builds a separate full-screen player in the window and returns that one;
        // this stub returns itself and only hides the bars.
        fullscreen = true;
        showBars(context, actionBar, statusBar, false);
        return this;
    }

    /** Landscape enters fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig == null) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullscreen) {
            fullscreen = false;
            showBars(activity, hideActionBar, hideStatusBar, true);
        }
    }

    private static void showBars(Context context, boolean actionBar, boolean statusBar, boolean show) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (statusBar) {
            if (show) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (show) {
                    bar.show();
                } else {
                    bar.hide();
                }
            }
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    /** The cover shown while the video is not playing. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(-1, -1));
        }
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public String getUrl() {
        return url;
    }

    /** One of the STATE_ constants. */
    public int getCurrentState() {
        return currentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }
}
