/** Stand-in for FlycoTabLayout (not served for this API): a row of icon-and-title tabs with message badges. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private final LinearLayout mTabs;
    private final ArrayList<CustomTabEntity> mEntities = new ArrayList<>();
    private final ArrayList<ImageView> mIcons = new ArrayList<>();
    private final ArrayList<TextView> mTitles = new ArrayList<>();
    private final ArrayList<TextView> mBadges = new ArrayList<>();
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private int mTextSelectColor = 0xff333333;
    private int mTextUnselectColor = 0xff999999;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Only what FrameLayout itself reads from attrs is applied; tl_ attributes in XML are ignored
     * here, unlike FlycoTabLayout, which takes its colours, sizes and indicator style from them.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * An empty list is accepted here and leaves no tabs, unlike FlycoTabLayout, which throws
     * IllegalStateException for a null or empty list; this stub also draws no indicator under the
     * current tab.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mEntities.clear();
        mEntities.addAll(tabEntities);
        mTabs.removeAllViews();
        mIcons.clear();
        mTitles.clear();
        mBadges.clear();
        Context context = getContext();
        for (int i = 0; i < mEntities.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(context);
            title.setTextSize(11);
            title.setGravity(Gravity.CENTER);
            title.setText(mEntities.get(i).getTabTitle());
            column.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            TextView badge = new TextView(context);
            badge.setTextColor(0xffffffff);
            badge.setTextSize(9);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setPadding(dp(3), 0, dp(3), 0);
            GradientDrawable round = new GradientDrawable();
            round.setColor(0xfffd481f);
            round.setCornerRadius(dp(8));
            badge.setBackground(round);
            badge.setVisibility(View.GONE);
            LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = dp(20);
            badgeParams.topMargin = dp(2);
            tab.addView(badge, badgeParams);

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
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            mIcons.add(icon);
            mTitles.add(title);
            mBadges.add(badge);
        }
        if (mCurrentTab >= mEntities.size()) mCurrentTab = 0;
        updateSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Marks the tab current without telling the listener. */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void updateSelection() {
        for (int i = 0; i < mEntities.size(); i++) {
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mEntities.get(i);
            mIcons.get(i).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            mTitles.get(i).setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
        }
    }

    /** Shows a red badge with num on the tab (99+ above 99). */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= mBadges.size()) return;
        TextView badge = mBadges.get(position);
        // A num of zero or less still shows its digits here; FlycoTabLayout shows a small dot with
        // no text instead.
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= mBadges.size()) return;
        mBadges.get(position).setVisibility(View.GONE);
    }
}
