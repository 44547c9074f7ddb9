/** Stand-in for MagicIndicator (not served for this API): a text title painted over in the clip colour as far as it is selected. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class ClipPagerTitleView extends View implements IMeasurablePagerTitleView {

    private String mText = "";
    private int mTextColor = 0xff000000;
    private int mClipColor = 0xff000000;
    /** How much of the text shows the clip colour, 0 to 1. */
    private float mClipPercent;
    private boolean mLeftToRight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mPadding;

    public ClipPagerTitleView(Context context) {
        this(context, null);
    }

    public ClipPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        mPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The padding is a fixed 10dp on each side, so setPadding on this view does not change its
        // size, unlike MagicIndicator, which measures with the view's own padding.
        int width = (int) mPaint.measureText(mText) + 2 * mPadding;
        int height = (int) (fm.descent - fm.ascent) + mPadding;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = mPaint.measureText(mText);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = (getWidth() - textWidth) / 2f;
        float y = (getHeight() - fm.descent - fm.ascent) / 2f;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);
        if (mClipPercent <= 0f) return;
        canvas.save();
        float clipWidth = textWidth * mClipPercent;
        if (mLeftToRight) canvas.clipRect(x, 0, x + clipWidth, getHeight());
        else canvas.clipRect(x + textWidth - clipWidth, 0, x + textWidth, getHeight());
        mPaint.setColor(mClipColor);
        canvas.drawText(mText, x, y, mPaint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mClipPercent = 1f;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mClipPercent = 0f;
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        mLeftToRight = !leftToRight;
        mClipPercent = 1f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        mLeftToRight = leftToRight;
        mClipPercent = enterPercent;
        invalidate();
    }

    private float textWidth() {
        return mPaint.measureText(mText);
    }

    @Override
    public int getContentLeft() {
        return (int) (getLeft() + getWidth() / 2f - textWidth() / 2f);
    }

    @Override
    public int getContentTop() {
        return getTop();
    }

    @Override
    public int getContentRight() {
        return (int) (getLeft() + getWidth() / 2f + textWidth() / 2f);
    }

    @Override
    public int getContentBottom() {
        return getBottom();
    }
}
