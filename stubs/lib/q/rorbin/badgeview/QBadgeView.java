/** Stand-in for BadgeView (not served for this API): a red number badge drawn over the top-right corner of a target view. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class QBadgeView extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBadgeNumber;
    private boolean mHidden = true;
    private View mTarget;

    /** Drawn in the target's overlay, so the target's place in its layout is untouched. */
    private final Drawable mOverlay = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (mTarget != null) drawBadge(canvas, mTarget.getWidth());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBackgroundPaint.setColor(0xffe84e40);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextSize(10 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public QBadgeView bindTarget(View target) {
        // BadgeView instead puts the target inside a new container that takes its place in the
        // parent.
        if (mTarget != null) mTarget.getOverlay().remove(mOverlay);
        mTarget = target;
        if (target != null) {
            target.getOverlay().add(mOverlay);
        }
        refresh();
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        mHidden = badgeNumber == 0;
        refresh();
        return this;
    }

    public void hide(boolean animate) {
        // animate is ignored here, while BadgeView can play a hide animation when it is true.
        mHidden = true;
        refresh();
    }

    private void refresh() {
        invalidate();
        if (mTarget != null) {
            mOverlay.setBounds(0, 0, mTarget.getWidth(), mTarget.getHeight());
            mTarget.invalidate();
        }
    }

    private String badgeText() {
        // A negative number shows as its digits here, while BadgeView draws a plain dot with no
        // text.
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    /** A round badge (a pill for longer numbers) in the top-right corner of a view this wide. */
    private void drawBadge(Canvas canvas, int width) {
        if (mHidden) return;
        float density = getResources().getDisplayMetrics().density;
        String text = badgeText();
        float radius = 8 * density;
        float textWidth = mTextPaint.measureText(text);
        float halfWidth = Math.max(radius, textWidth / 2 + 4 * density);
        float centerX = width - halfWidth;
        float centerY = radius;
        canvas.drawRoundRect(centerX - halfWidth, centerY - radius, centerX + halfWidth, centerY + radius, radius, radius, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, centerX, centerY - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTarget == null) drawBadge(canvas, getWidth());
    }
}
