/** Stand-in for MPAndroidChart 2.x (not served for this API): a View that keeps its PieData and draws it as slices with a legend. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;
import java.util.Locale;

public class PieChart extends View {

    private PieData data;
    private final Legend legend = new Legend();
    private boolean usePercentValues;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private boolean drawSliceText = true;
    private boolean drawHoleEnabled = true;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    /**
     * Stored only: this stub has no centre text to draw, while MPAndroidChart draws its centre
     * text inside the hole when this is on.
     */
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    /**
     * Empty by default, so no description is drawn unless one is set; MPAndroidChart 2.x shows a
     * default description until it is replaced.
     */
    private String description = "";
    /**
     * Stored only: this stub handles no touches, so the pie cannot be spun by dragging as
     * MPAndroidChart allows when rotation is enabled.
     */
    private boolean rotationEnabled = true;
    /** 0..1 share of each slice's sweep that is drawn; animateY runs it up to 1. */
    private float phaseY = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        holePaint.setColor(Color.WHITE);
        textPaint.setTextSize(dp(12));
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Slice values are shown as their share of the sum, in percent. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Grows the slices from nothing to their full sweep over durationMillis. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(input -> ease(easing, input));
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private static float ease(Easing.EasingOption easing, float t) {
        if (easing == Easing.EasingOption.EaseInOutQuad) {
            return t < 0.5f ? 2f * t * t : 1f - (-2f * t + 2f) * (-2f * t + 2f) / 2f;
        }
        return t;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing at all is drawn here; MPAndroidChart draws its no-data text
        // instead.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<Entry> entries = set.getYVals();
        List<Integer> colors = set.getColors();
        List<String> labels = data.getXVals();

        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);
        bottom -= drawLegend(canvas, left, right, bottom, labels, colors);
        if (description != null && !description.isEmpty()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, bottom, textPaint);
            bottom -= textPaint.getTextSize();
        }
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sum = 0f;
        for (Entry e : entries) {
            sum += Math.abs(e.getVal());
        }
        if (sum <= 0f) {
            return;
        }

        float angle = rotationAngle;
        float[] mids = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getVal()) / sum * 360f * phaseY;
            if (colors != null && !colors.isEmpty()) {
                slicePaint.setColor(colors.get(i % colors.size()));
            } else {
                slicePaint.setColor(Color.GRAY);
            }
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            mids[i] = angle + sweep / 2f;
            angle += sweep;
        }

        float hole = drawHoleEnabled ? radius * holeRadius / 100f : 0f;
        if (drawHoleEnabled && transparentCircleRadius > holeRadius) {
            holePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, holePaint);
        }
        if (hole > 0f) {
            holePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, hole, holePaint);
        }

        // Slice labels and values both use the data's value text colour, so a transparent colour
        // hides all text inside the pie.
        if (Color.alpha(data.getValueTextColor()) == 0) {
            return;
        }
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float textRadius = hole > 0f ? (radius + hole) / 2f : radius * 0.6f;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float value = usePercentValues ? Math.abs(e.getVal()) / sum * 100f : e.getVal();
            String text = String.format(Locale.US, usePercentValues ? "%.1f %%" : "%.1f", value);
            double rad = Math.toRadians(mids[i]);
            float x = cx + (float) Math.cos(rad) * textRadius;
            float y = cy + (float) Math.sin(rad) * textRadius;
            int xi = e.getXIndex();
            if (drawSliceText && xi >= 0 && xi < labels.size()) {
                canvas.drawText(labels.get(xi), x, y, textPaint);
                y += textPaint.getTextSize();
            }
            canvas.drawText(text, x, y, textPaint);
        }
    }

    /** Draws one square and label per x value, left to right along the bottom; returns the height used. */
    private float drawLegend(Canvas canvas, float left, float right, float bottom, List<String> labels,
                             List<Integer> colors) {
        if (labels.isEmpty()) {
            return 0f;
        }
        float form = dp(legend.getFormSize());
        float xSpace = dp(legend.getXEntrySpace());
        float ySpace = dp(legend.getYEntrySpace());
        float gap = dp(3);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = Math.max(form, textPaint.getTextSize());

        // lay out rows first so the block can sit on the bottom edge
        int rows = 1;
        float x = left;
        float[] xs = new float[labels.size()];
        int[] rowOf = new int[labels.size()];
        for (int i = 0; i < labels.size(); i++) {
            float w = form + gap + textPaint.measureText(labels.get(i));
            if (legend.isWordWrapEnabled() && x > left && x + w > right) {
                rows++;
                x = left;
            }
            xs[i] = x;
            rowOf[i] = rows - 1;
            x += w + xSpace;
        }
        float height = rows * lineHeight + (rows - 1) * ySpace;
        float topY = bottom - height;
        for (int i = 0; i < labels.size(); i++) {
            float rowTop = topY + rowOf[i] * (lineHeight + ySpace);
            if (colors != null && !colors.isEmpty()) {
                slicePaint.setColor(colors.get(i % colors.size()));
            } else {
                slicePaint.setColor(Color.GRAY);
            }
            float formTop = rowTop + (lineHeight - form) / 2f;
            canvas.drawRect(xs[i], formTop, xs[i] + form, formTop + form, slicePaint);
            canvas.drawText(labels.get(i), xs[i] + form + gap,
                    rowTop + (lineHeight + textPaint.getTextSize()) / 2f - textPaint.descent(), textPaint);
        }
        return height + gap;
    }
}
