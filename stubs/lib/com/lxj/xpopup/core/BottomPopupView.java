/** Stand-in for XPopup (not served for this API): a popup whose content sits at the bottom over a dimmed window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    protected final FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        this(context, null);
    }

    public BottomPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x7f000000);
        // A plain FrameLayout, so unlike XPopup's bottom popup the content neither slides up on
        // show nor can be dragged down to dismiss.
        bottomPopupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxHeight();
                if (max > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        || MeasureSpec.getSize(heightMeasureSpec) > max)) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        bottomPopupContainer.setClickable(true);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, true);
        }
        bottomPopupContainer.setTranslationY(popupInfo.offsetY);
    }
}
