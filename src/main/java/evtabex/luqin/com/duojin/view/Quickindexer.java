package evtabex.luqin.com.duojin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical strip of index letters. Each letter gets an equal share of the height. Touching or
 * dragging over the strip reports the position of the letter under the finger, once per change,
 * through {@link OnTouchLetterChangeListener}.
 * <p>
 * Built in code with the caller's letters, the reported position is an index into that list.
 * Inflated from a layout it shows A to Z.
 */
public class Quickindexer extends View {

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int TOUCHED_TEXT_COLOR = Color.parseColor("#FF4C4E");
    private static final int TOUCHED_BACKGROUND = Color.parseColor("#33000000");

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListener listener;
    /**
     * Position under the finger, or -1 while the strip is not touched.
     */
    private int touchedIndex = -1;

    public interface OnTouchLetterChangeListener {
        void onLetterChange(int position);
    }

    public Quickindexer(Context context, List<String> letters) {
        super(context);
        this.letters.addAll(letters);
        init();
    }

    public Quickindexer(Context context) {
        this(context, (AttributeSet) null);
    }

    public Quickindexer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Quickindexer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        letters.addAll(Arrays.asList(DEFAULT_LETTERS));
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Height given to one letter.
     */
    private float cellHeight() {
        int content = getHeight() - getPaddingTop() - getPaddingBottom();
        return letters.isEmpty() ? 0 : (float) content / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        if (touchedIndex != -1) {
            canvas.drawColor(TOUCHED_BACKGROUND);
        }
        float cell = cellHeight();
        // The strip is often only a few pixels wide, so the text follows the cell height and is
        // held to the whole view width rather than the padded content width.
        float textSize = Math.min(cell * 0.75f, getWidth() * 0.9f);
        float density = getResources().getDisplayMetrics().density;
        textSize = Math.min(textSize, 14 * density);
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float centerX = getWidth() / 2f;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touchedIndex ? TOUCHED_TEXT_COLOR : TEXT_COLOR);
            float centerY = getPaddingTop() + cell * i + cell / 2f;
            float baseline = centerY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(letters.get(i), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                int index = cell <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(letters.size() - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChange(index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
        }
        return true;
    }
}
