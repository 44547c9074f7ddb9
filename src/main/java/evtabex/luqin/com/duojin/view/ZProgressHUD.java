/*
 * Builds a modal dialog entirely in code: a rounded, translucent panel holding a HudIconView and a
 * message line, centred in a transparent window. show() puts the icon into spinner mode, which
 * starts its repeating animator. dismissWithSuccess and dismissWithFailure switch the icon to a
 * still mark, set the message and post a delayed dismiss on a main-looper handler. show, dismiss
 * and each result call clear that handler first, so only the latest delayed dismiss can fire.
 * dismiss() stops the spinner, so its animator does not keep redrawing a closed box.
 */
package evtabex.luqin.com.duojin.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small modal progress box: a spinner over a message on a dark rounded panel. Each
 * {@link #getInstance(Context)} call makes a new box for that screen. dismissWithSuccess and
 * dismissWithFailure swap the spinner for a tick or a cross, with "成功" or "失败", and close the
 * box a moment later.
 */
public class ZProgressHUD extends Dialog {

    /**
     * Spinner styles for {@link #setSpinnerType(int)}.
     */
    public static final int SIMPLE_ROUND_SPINNER = 0;
    /**
     * A value other than FADED_ROUND_SPINNER or LINE_SPINNER falls to the default branch in
     * onDraw, so SIMPLE_ROUND_SPINNER and unknown values draw the same arc.
     */
    public static final int FADED_ROUND_SPINNER = 1;
    public static final int LINE_SPINNER = 2;

    /**
     * Milliseconds the tick or cross stays on screen before the delayed dismiss runs.
     */
    private static final long RESULT_SHOW_TIME = 1000;

    /**
     * Kept so that, when the delayed dismiss fires, the code can check whether an Activity owner
     * has been destroyed.
     */
    private final Context ownerContext;
    private final HudIconView iconView;
    private final TextView messageView;
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread whichever thread
     * called dismissWithResult.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Nothing is cached, so the caller must keep the returned box to dismiss it later.
     */
    public static ZProgressHUD getInstance(Context context) {
        return new ZProgressHUD(context);
    }

    public ZProgressHUD(Context context) {
        super(context);
        ownerContext = context;
        // Android requires requestWindowFeature before setContentView, which is why this comes
        // before the panel is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (100 * density));
        panel.setMinimumHeight((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        // The colour is black with an alpha of 0xCC (204 of 255), so the screen behind shows
        // faintly through the panel.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        iconView = new HudIconView(context);
        int iconSize = (int) (40 * density);
        panel.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        // Hidden until setMessage gets non-empty text, so a box with no message shows only the
        // icon.
        messageView.setVisibility(View.GONE);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = (int) (10 * density);
        panel.addView(messageView, messageParams);

        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded panel visible, not the
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * Text under the spinner. Null or empty hides the text line.
     */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setSpinnerType(int spinnerType) {
        iconView.setSpinnerType(spinnerType);
    }

    @Override
    public void show() {
        // Clears a result dismiss still pending from an earlier dismissWithResult, so re-showing
        // the box is not closed by that stale timer.
        handler.removeCallbacksAndMessages(null);
        // Resets to spinner mode and restarts the animator that a result mode stopped, so a reused
        // box never reopens showing the old tick or cross.
        iconView.setMode(HudIconView.MODE_SPINNER);
        super.show();
    }

    public void dismissWithSuccess() {
        dismissWithResult(HudIconView.MODE_SUCCESS, "成功");
    }

    public void dismissWithFailure() {
        dismissWithResult(HudIconView.MODE_FAILURE, "失败");
    }

    /**
     * The mode is set first, which stops the spinner. Any older timer is then removed, so calling
     * success and then failure in quick succession closes the box once, one second after the last
     * call.
     */
    private void dismissWithResult(int mode, String message) {
        iconView.setMode(mode);
        setMessage(message);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen that finished meanwhile has already taken its windows away.
                if (ownerContext instanceof Activity && ((Activity) ownerContext).isDestroyed()) {
                    return;
                }
                dismiss();
            }
        }, RESULT_SHOW_TIME);
    }

    @Override
    public void dismiss() {
        // Removing callbacks here means a manual dismiss during the result pause cancels the timer
        // instead of letting it dismiss again.
        handler.removeCallbacksAndMessages(null);
        iconView.stopSpinning();
        super.dismiss();
    }

    /**
     * Draws the spinning indicator, or the tick or cross once a result is shown.
     */
    private static class HudIconView extends View {
        /**
         * MODE_SPINNER animates. The other two modes draw a fixed mark and stop the animator.
         */
        static final int MODE_SPINNER = 0;
        static final int MODE_SUCCESS = 1;
        static final int MODE_FAILURE = 2;

        /**
         * The number of spokes in LINE_SPINNER, which also sets the step per turn: 360 / 12 = 30
         * degrees.
         */
        private static final int SEGMENTS = 12;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private int spinnerType = SIMPLE_ROUND_SPINNER;
        private int mode = MODE_SPINNER;
        /**
         * Current rotation in degrees, from 0 to 360, written by the animator and read by onDraw.
         */
        private float angle;
        private ValueAnimator spinner;

        HudIconView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        void setSpinnerType(int spinnerType) {
            this.spinnerType = spinnerType;
            invalidate();
        }

        void setMode(int mode) {
            this.mode = mode;
            if (mode == MODE_SPINNER) {
                startSpinning();
            } else {
                stopSpinning();
            }
            invalidate();
        }

        private void startSpinning() {
            // A second call while the spinner is running keeps the existing animator instead of
            // starting a parallel one.
            if (spinner != null) {
                return;
            }
            // One turn per second, repeated without end, with a linear interpolator so the speed
            // is even; it runs until stopSpinning.
            spinner = ValueAnimator.ofFloat(0f, 360f);
            spinner.setDuration(1000);
            spinner.setRepeatCount(ValueAnimator.INFINITE);
            spinner.setInterpolator(new LinearInterpolator());
            spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    angle = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            spinner.start();
        }

        void stopSpinning() {
            if (spinner != null) {
                spinner.cancel();
                // Nulling the animator lets the next startSpinning build a fresh one, because the
                // guard there only tests for null.
                spinner = null;
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Stops the endless animator when the view leaves the window, even if the dialog
            // closed without going through dismiss().
            stopSpinning();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float size = Math.min(getWidth(), getHeight());
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // The stroke is one twelfth of the smaller side, and the radius leaves one stroke of
            // margin. For a 40 dp icon at density 2 (80 px), the stroke is about 6.7 px and r is
            // about 33.3 px.
            float stroke = size / 12f;
            paint.setStrokeWidth(stroke);
            // Alpha is reset on every frame because the spinner branches change it on this shared
            // paint.
            paint.setAlpha(255);
            float r = size / 2f - stroke;
            if (mode == MODE_SUCCESS) {
                canvas.drawLine(cx - r * 0.6f, cy, cx - r * 0.1f, cy + r * 0.5f, paint);
                canvas.drawLine(cx - r * 0.1f, cy + r * 0.5f, cx + r * 0.7f, cy - r * 0.45f, paint);
                return;
            }
            if (mode == MODE_FAILURE) {
                canvas.drawLine(cx - r * 0.5f, cy - r * 0.5f, cx + r * 0.5f, cy + r * 0.5f, paint);
                canvas.drawLine(cx + r * 0.5f, cy - r * 0.5f, cx - r * 0.5f, cy + r * 0.5f, paint);
                return;
            }
            switch (spinnerType) {
                case LINE_SPINNER: {
                    // Twelve spokes, the one at the current step brightest and the rest fading.
                    int step = (int) (angle / (360f / SEGMENTS)) % SEGMENTS;
                    for (int i = 0; i < SEGMENTS; i++) {
                        // age counts how many steps a spoke lags behind the current one. With
                        // alpha = 255 - age * 200 / 12, the current spoke gets 255 and the oldest
                        // (age 11) gets 255 - 183 = 72. For example, angle 95 gives step 3.
                        int age = (step - i + SEGMENTS) % SEGMENTS;
                        paint.setAlpha(255 - age * 200 / SEGMENTS);
                        canvas.save();
                        // Each spoke is drawn upright, from r to r/2 above the centre, then
                        // rotated into place by i * 30 degrees; save and restore keep the
                        // rotations from adding up.
                        canvas.rotate(i * 360f / SEGMENTS, cx, cy);
                        canvas.drawLine(cx, cy - r, cx, cy - r * 0.5f, paint);
                        canvas.restore();
                    }
                    break;
                }
                case FADED_ROUND_SPINNER: {
                    // A faint full ring with a bright arc running round it.
                    oval.set(cx - r, cy - r, cx + r, cy + r);
                    paint.setAlpha(70);
                    canvas.drawOval(oval, paint);
                    paint.setAlpha(255);
                    // A 90-degree arc that starts at the current angle, so it runs once round the
                    // ring per second.
                    canvas.drawArc(oval, angle, 90, false, paint);
                    break;
                }
                default: {
                    oval.set(cx - r, cy - r, cx + r, cy + r);
                    // A 270-degree arc whose 90-degree gap turns with angle.
                    canvas.drawArc(oval, angle, 270, false, paint);
                    break;
                }
            }
        }
    }
}
