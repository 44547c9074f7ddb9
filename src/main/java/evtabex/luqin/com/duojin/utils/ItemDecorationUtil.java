package evtabex.luqin.com.duojin.utils;

import android.support.v7.widget.RecyclerView;

import java.util.HashMap;

import evtabex.luqin.com.duojin.view.RecyclerItemDecoration;

/**
 * Ready-made gaps around RecyclerView items, in pixels.
 */
public class ItemDecorationUtil {

    /**
     * A gap of bottom pixels under every item, which separates the rows of a list.
     */
    public static RecyclerView.ItemDecoration setItemDecoration(int bottom) {
        HashMap<String, Integer> spaces = new HashMap<>();
        spaces.put(RecyclerItemDecoration.BOTTOM, bottom);
        return new RecyclerItemDecoration(spaces);
    }

    /**
     * Gaps on each side of every item, in the order left, top, right, bottom.
     */
    public static RecyclerView.ItemDecoration setItemDecoration(int left, int top, int right, int bottom) {
        HashMap<String, Integer> spaces = new HashMap<>();
        spaces.put(RecyclerItemDecoration.LEFT, left);
        spaces.put(RecyclerItemDecoration.TOP, top);
        spaces.put(RecyclerItemDecoration.RIGHT, right);
        spaces.put(RecyclerItemDecoration.BOTTOM, bottom);
        return new RecyclerItemDecoration(spaces);
    }
}
