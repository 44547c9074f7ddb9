package evtabex.luqin.com.duojin.view.listview;

/**
 * Fills the swipe menu of a {@link RefreshSwipeMenuListView} row. Called once for each row view
 * the list builds.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
