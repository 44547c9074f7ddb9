/** Stand-in for FlycoTabLayout (not served for this API): a segmented bar of text tabs with a rounded highlight behind the current one. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends FrameLayout {

    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mIndicatorRect = new RectF();
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private int mIndicatorColor = 0xff222831;
    /**
     * Starts at 0, so the highlight has square corners until this is set; FlycoTabLayout's default
     * rounds it to half the bar height.
     */
    private float mIndicatorCornerRadius;
    private float mTabPadding = 10;
    private int mTextSelectColor = 0xffffffff;
    private int mTextUnselectColor = 0xff222831;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    /**
     * tl_ attributes in XML are not read here, unlike FlycoTabLayout.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Empty titles give no tabs and no highlight here; FlycoTabLayout throws IllegalStateException
     * for null or empty titles, and it also draws a border round the whole bar, which this stub
     * does not.
     */
    public void setTabData(String[] titles) {
        mTabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != mCurrentTab) {
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelect(position);
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mCurrentTab >= titles.length) mCurrentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Marks the tab current without telling the listener. */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    public int getIndicatorColor() {
        return mIndicatorColor;
    }

    /** Corner radius of the highlight, in dp. */
    public void setIndicatorCornerRadius(float indicatorCornerRadius) {
        mIndicatorCornerRadius = indicatorCornerRadius;
        invalidate();
    }

    /** Space on each side of a title, in dp. */
    public void setTabPadding(float tabPadding) {
        mTabPadding = tabPadding;
        updateTabs();
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabs();
    }

    public int getTextSelectColor() {
        return mTextSelectColor;
    }

    public void setTextUnselectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
        updateTabs();
    }

    public int getTextUnselectColor() {
        return mTextUnselectColor;
    }

    private void updateTabs() {
        int padding = (int) dp(mTabPadding);
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrentTab < 0 || mCurrentTab >= mTabs.getChildCount()) return;
        View tab = mTabs.getChildAt(mCurrentTab);
        float left = mTabs.getLeft() + tab.getLeft();
        mIndicatorRect.set(left, mTabs.getTop() + tab.getTop(), left + tab.getWidth(), mTabs.getTop() + tab.getBottom());
        mIndicatorPaint.setColor(mIndicatorColor);
        float radius = dp(mIndicatorCornerRadius);
        canvas.drawRoundRect(mIndicatorRect, radius, radius, mIndicatorPaint);
    }
}
