/** Stand-in for SmartRefreshLayout 1.x (not served for this API): a line of text that follows the pull state. */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Shows one centred text line, at least 60dp tall, set by state, with pulling reusing the idle
 * text; unlike the library, no arrow or progress icon is shown.
 */
public abstract class ClassicsText extends LinearLayout implements RefreshInternal {

    private final TextView title;
    private final String idle, release, working, finish;

    protected ClassicsText(Context context, AttributeSet attrs, String idle, String release, String working, String finish) {
        super(context, attrs);
        this.idle = idle;
        this.release = release;
        this.working = working;
        this.finish = finish;
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        title = new TextView(context);
        title.setTextColor(0xff666666);
        addView(title);
        onStateChanged(STATE_NONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case STATE_RELEASE:
                title.setText(release);
                break;
            case STATE_WORKING:
                title.setText(working);
                break;
            case STATE_FINISH:
                title.setText(finish);
                break;
            default:
                title.setText(idle);
        }
    }
}
