package evtabex.luqin.com.duojin.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.regex.Pattern;

/**
 * A vertical column of text blocks and pictures, filled by position. Text that carries HTML tags is
 * shown as rich text with working links; other text is shown as it is. Pictures are loaded from
 * their URL and shown at full width in their own proportions. The column does not scroll by
 * itself, so a long page needs a ScrollView around it.
 */
public class RichTextView extends LinearLayout {

    private static final Pattern HTML_TAG = Pattern.compile("<[a-zA-Z/!][^>]*>");

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Inserts a text block at index. An index past the end appends.
     */
    public void addTextViewAtIndex(int index, String text) {
        float density = getResources().getDisplayMetrics().density;
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setLineSpacing(4 * density, 1f);
        int padding = (int) (10 * density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        if (text != null && HTML_TAG.matcher(text).find()) {
            textView.setText(Html.fromHtml(text));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(text);
        }
        addView(textView, clamp(index), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Inserts a picture loaded from url at index. An index past the end appends.
     */
    public void addImageViewAtIndex(int index, String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, clamp(index), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(url).into(imageView);
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, getChildCount()));
    }
}
