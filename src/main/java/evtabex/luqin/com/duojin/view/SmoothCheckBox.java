package evtabex.luqin.com.duojin.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A round check box drawn in code. Unchecked it is a white circle with a grey ring; checked it is
 * a filled red circle with a white tick. A click toggles it, unless it was made not clickable, in
 * which case only setChecked changes it. Every change of state is reported to the
 * {@link OnCheckedChangeListener}.
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int CHECKED_COLOR = Color.parseColor("#FF4C4E");
    private static final int UNCHECKED_COLOR = Color.WHITE;
    private static final int RING_COLOR = Color.parseColor("#DFDFDF");
    private static final int TICK_COLOR = Color.WHITE;
    private static final int DEFAULT_SIZE_DP = 25;
    private static final long ANIM_DURATION = 300;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();

    private boolean checked;
    /**
     * 0 draws the unchecked look, 1 the checked look; values between are animation frames.
     */
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(RING_COLOR);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setColor(TICK_COLOR);
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggled before the click listener runs, so a listener set by the caller reads the new
        // state.
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked, true);
    }

    /**
     * Sets the state without animation.
     */
    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * Sets the state, animating the change when animate is true. The listener hears only real
     * changes.
     */
    public void setChecked(boolean checked, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        boolean changed = this.checked != checked;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (animate && changed) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIM_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        if (changed && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        float stroke = Math.max(1f, radius / 8f);

        // White base with the grey ring, then the checked colour growing from the centre.
        fillPaint.setColor(UNCHECKED_COLOR);
        canvas.drawCircle(cx, cy, radius, fillPaint);
        ringPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius - stroke / 2f, ringPaint);
        if (progress > 0f) {
            fillPaint.setColor(CHECKED_COLOR);
            canvas.drawCircle(cx, cy, radius * progress, fillPaint);
        }

        // The tick is drawn along its path in proportion to the progress.
        if (progress > 0f) {
            tickPaint.setStrokeWidth(stroke * 1.5f);
            float x1 = cx - radius * 0.45f, y1 = cy + radius * 0.02f;
            float x2 = cx - radius * 0.1f, y2 = cy + radius * 0.35f;
            float x3 = cx + radius * 0.45f, y3 = cy - radius * 0.3f;
            float first = (float) Math.hypot(x2 - x1, y2 - y1);
            float second = (float) Math.hypot(x3 - x2, y3 - y2);
            float drawn = (first + second) * progress;
            tickPath.reset();
            tickPath.moveTo(x1, y1);
            if (drawn <= first) {
                float f = drawn / first;
                tickPath.lineTo(x1 + (x2 - x1) * f, y1 + (y2 - y1) * f);
            } else {
                float f = (drawn - first) / second;
                tickPath.lineTo(x2, y2);
                tickPath.lineTo(x2 + (x3 - x2) * f, y2 + (y3 - y2) * f);
            }
            canvas.drawPath(tickPath, tickPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }
}
