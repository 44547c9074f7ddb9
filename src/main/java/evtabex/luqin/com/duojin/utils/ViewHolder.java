package evtabex.luqin.com.duojin.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Child-view lookup for ListView rows: the views found in a row are kept in a SparseArray in the
 * row's tag, so a recycled row is searched once per id. A row handled through this class must not
 * use its tag for anything else.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
