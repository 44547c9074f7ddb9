/*
 * Builds a vertical stack of tappable TextViews, one per comment. setDatas copies the given list
 * into datas, drops every child and creates rows in order with createRow, so each row's index
 * matches its list index and its click listener captures that index. appendName colours a name
 * within a row's text. The listener field is read at tap time, so one set after setDatas still
 * reaches the existing rows.
 */
package evtabex.luqin.com.duojin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.http.DJDynamicCommentModel;

/**
 * The comments under a dynamic, one row per comment in list order. A row reads
 * "name：content", or "name 回复 target：content" when the comment answers someone, with the names
 * coloured. A tap on a row reports its position in the list given to {@link #setDatas(List)}.
 */
public class CommentListView extends LinearLayout {

    /**
     * Names are drawn in NAME_COLOR and the rest of the row in TEXT_COLOR; PRESSED_COLOR is a
     * translucent tint behind a pressed row.
     */
    private static final int NAME_COLOR = Color.parseColor("#576B95");
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int PRESSED_COLOR = Color.parseColor("#22000000");

    /**
     * Holds a copy, so later changes to the caller's list do not shift the indexes the rows
     * report.
     */
    private final List<DJDynamicCommentModel> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the rows with one per comment. Null shows no rows.
     */
    public void setDatas(List<DJDynamicCommentModel> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        // Old rows are removed first, otherwise the previous list's rows would stay above the new
        // ones.
        removeAllViews();
        for (int i = 0; i < this.datas.size(); i++) {
            addView(createRow(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View createRow(final int position) {
        DJDynamicCommentModel comment = datas.get(position);
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendName(text, comment.getNick_name());
        String target = comment.getTo_nick_name();
        // A null or empty target means a plain comment, so the 回复 part is left out.
        if (target != null && !target.isEmpty()) {
            text.append(" 回复 ");
            appendName(text, target);
        }
        text.append("：");
        text.append(comment.getContent());

        // Padding is given in dp; at density 3 it becomes 15 px at the sides and 9 px top and
        // bottom.
        float density = getResources().getDisplayMetrics().density;
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(TEXT_COLOR);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int vertical = (int) (3 * density);
        row.setPadding((int) (5 * density), vertical, (int) (5 * density), vertical);
        // Pressed is added first because a StateListDrawable uses the first state that matches,
        // and the empty state matches any.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(PRESSED_COLOR));
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        row.setBackground(background);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return row;
    }

    private static void appendName(SpannableStringBuilder text, String name) {
        // The span covers only the characters just appended; EXCLUSIVE_EXCLUSIVE keeps later
        // appends such as " 回复 " from taking on the name colour.
        int start = text.length();
        text.append(name);
        text.setSpan(new ForegroundColorSpan(NAME_COLOR), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
