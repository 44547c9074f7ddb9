/** Stand-in for SmartRefreshLayout 1.x (not served for this API): a text footer showing the pull state. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final TextView title;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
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
                title.setText("释放立即加载");
                break;
            case STATE_WORKING:
                title.setText("正在加载...");
                break;
            case STATE_FINISH:
                title.setText("加载完成");
                break;
            default:
                title.setText("上拉加载更多");
        }
    }
}
