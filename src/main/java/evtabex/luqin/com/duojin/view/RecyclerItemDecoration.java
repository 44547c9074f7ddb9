package evtabex.luqin.com.duojin.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Spacing around every RecyclerView item. The map gives the gap on each side in pixels under the
 * keys "top_decoration", "bottom_decoration", "left_decoration" and "right_decoration"; a missing
 * key means no gap on that side.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TOP = "top_decoration";
    public static final String BOTTOM = "bottom_decoration";
    public static final String LEFT = "left_decoration";
    public static final String RIGHT = "right_decoration";

    private final int top;
    private final int bottom;
    private final int left;
    private final int right;

    public RecyclerItemDecoration(HashMap<String, Integer> spaces) {
        top = valueOf(spaces, TOP);
        bottom = valueOf(spaces, BOTTOM);
        left = valueOf(spaces, LEFT);
        right = valueOf(spaces, RIGHT);
    }

    private static int valueOf(HashMap<String, Integer> spaces, String key) {
        Integer value = spaces.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
