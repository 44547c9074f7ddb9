/** Stand-in for AndroidPicker (not served for this API): one wheel of items; the confirmed item goes to the listener. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> extends WheelPicker {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items == null ? new ArrayList<T>() : items;
    }

    /**
     * Only an index chooses the opening item here, while the library also takes the item itself
     * through setSelectedItem. An index outside the list is clamped when shown, so 5 among three
     * items opens on index 2.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheel = newWheel();
        if (!items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) labels[i] = labelOf(items.get(i));
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(Math.min(Math.max(selectedIndex, 0), labels.length - 1));
            wheel.setWrapSelectorWheel(!cycleDisable);
        }
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (items.isEmpty()) return;
        selectedIndex = wheel.getValue();
        if (onItemPickListener != null) onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
    }

    /** The text shown for an item: its getName() when it has one, else its toString(). */
    protected String labelOf(T item) {
        if (item == null) return "";
        if (item instanceof CharSequence) return item.toString();
        try {
            Method getName = item.getClass().getMethod("getName");
            getName.setAccessible(true);
            Object name = getName.invoke(item);
            if (name != null) return name.toString();
        } catch (Exception ignored) {
            // no getName(): fall back to toString()
        }
        return item.toString();
    }
}
