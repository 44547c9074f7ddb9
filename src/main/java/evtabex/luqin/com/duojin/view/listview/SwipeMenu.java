package evtabex.luqin.com.duojin.view.listview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons one row reveals when swiped, filled by a {@link SwipeMenuCreator}. A button's index
 * is the order in which it was added.
 */
public class SwipeMenu {

    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public SwipeMenuItem getMenuItem(int index) {
        return menuItems.get(index);
    }
}
