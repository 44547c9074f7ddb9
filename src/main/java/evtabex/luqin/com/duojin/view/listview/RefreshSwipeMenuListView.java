/*
 * Extends ListView with three gestures that share one touch pipeline. onInterceptTouchEvent
 * records each down in handleDown, and both it and onTouchEvent call decideDirection, which
 * classifies the gesture once as a horizontal row swipe or a vertical move. A vertical pull at the
 * top drives the header height. A vertical lift with the footer visible starts load-more.
 * setAdapter wraps the caller's adapter in SwipeMenuAdapter, whose rows are SwipeMenuLayouts
 * holding the caller's view and a menu built by the SwipeMenuCreator. openLayout tracks the one
 * open menu, and the refreshing and loading flags hold until complete().
 */
package evtabex.luqin.com.duojin.view.listview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * A ListView with pull-to-refresh, pull-up load-more and a swipe menu on every row.
 * <p>
 * The refresh header is the list's first header view, so positions given to an
 * OnItemClickListener are one higher than the adapter's positions. Positions given to the
 * {@link OnMenuItemClickListener} are the adapter's own.
 * <p>
 * Dragging a row to the left reveals the buttons the {@link SwipeMenuCreator} put in its menu;
 * {@link #smoothOpenMenu(int)} opens it without a gesture. Touching anywhere else closes an open
 * menu. A tap on a button reports (position, menu, index) and closes the menu.
 * <p>
 * Pulling down at the top past the header height and letting go calls
 * {@link OnRefreshListener#onRefresh()}; pulling up while the footer shows calls
 * {@link OnRefreshListener#onLoadMore()}. Either indicator stays until {@link #complete()}.
 */
public class RefreshSwipeMenuListView extends ListView {

    /**
     * Modes for {@link #setListViewMode(int)}.
     */
    public static final int BOTH = 0;
    /**
     * A mode outside the three constants turns off both refresh and load-more, because
     * refreshEnabled and loadMoreEnabled each test for exact values.
     */
    public static final int HEADER = 1;
    public static final int FOOTER = 2;

    /**
     * IDLE: the header is shut. PULL: it is dragged less than refreshHeight. RELEASE: it is
     * dragged at least refreshHeight, so lifting refreshes. REFRESHING: the list waits for
     * complete().
     */
    private static final int REFRESH_IDLE = 0;
    private static final int REFRESH_PULL = 1;
    private static final int REFRESH_RELEASE = 2;
    private static final int REFRESH_REFRESHING = 3;

    /**
     * Classification of the current gesture. decideDirection fixes it on the first move past the
     * slop, and it is reset on up or cancel.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_SWIPE = 1;
    private static final int TOUCH_VERTICAL = 2;

    private static final long ANIM_DURATION = 200;

    private int touchSlop;
    /**
     * Pixels the header must reach to arm a refresh, and the height it holds while refreshing: 60
     * dp, which is 180 px at density 3.
     */
    private int refreshHeight;

    private FrameLayout headerContent;
    private TextView headerText;
    private TextView footerText;
    /**
     * Kept so that a new header animation cancels the running one instead of both writing the
     * height.
     */
    private ValueAnimator headerAnimator;

    private int mode = BOTH;
    private int refreshState = REFRESH_IDLE;
    /**
     * True from startLoadMore until complete(). It blocks a second load-more and switches the
     * footer text.
     */
    private boolean loading;

    private OnRefreshListener onRefreshListener;
    private OnMenuItemClickListener onMenuItemClickListener;
    private SwipeMenuCreator menuCreator;

    /**
     * The row whose menu was last opened. It is cleared when that row closes or is rebound, so it
     * names at most one row.
     */
    private SwipeMenuLayout openLayout;

    /**
     * Start of the gesture. Once a swipe is decided, downX moves to the point where the swipe
     * began.
     */
    private float downX;
    private float downY;
    private int touchState = TOUCH_NONE;
    /**
     * The row under the down, or null for the header, the footer or empty space.
     */
    private SwipeMenuLayout touchLayout;
    /**
     * The row's offset at the down, so dragging a row that is already open continues from where it
     * stands.
     */
    private float touchStartOffset;
    /**
     * True while this gesture drags the refresh header.
     */
    private boolean pulling;
    /**
     * The Y where pulling began; the header height is half the distance moved from it.
     */
    private float pullStartY;
    /**
     * True when the gesture's down closed an open menu; the rest of that gesture is eaten.
     */
    private boolean swallow;

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public RefreshSwipeMenuListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshSwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        refreshHeight = (int) (60 * density);

        // The header's height comes from its inner frame, which is 0 while idle. The text sits at
        // the frame's bottom so it is uncovered as the header grows.
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        headerContent = new FrameLayout(context);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setTextColor(Color.parseColor("#999999"));
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        headerContent.addView(headerText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight, Gravity.BOTTOM));
        header.addView(headerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Passing false for isSelectable keeps the header from being clicked or selected as a row.
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.VERTICAL);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setTextColor(Color.parseColor("#999999"));
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footer.addView(footerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        // When updateFooter hides the text, the footer has nothing visible to wrap and takes no
        // height.
        addFooterView(footer, null, false);
        // Applies the footer text and visibility for the starting mode, BOTH.
        updateFooter();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old open row belongs to the previous adapter and will be replaced.
        openLayout = null;
        // Null passes straight through to clear the list.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Sets the creator and rebuilds the menus of the rows already shown.
     */
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        // Only rows currently attached are rebuilt here. Recycled rows are caught later in
        // getView, which compares each row's creator with menuCreator.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout) {
                ((SwipeMenuLayout) child).setMenu(buildMenu());
            }
        }
    }

    /**
     * {@link #BOTH} refreshes and loads more, {@link #HEADER} only refreshes, {@link #FOOTER} only
     * loads more.
     */
    public void setListViewMode(int mode) {
        this.mode = mode;
        updateFooter();
    }

    /**
     * Ends a refresh or load-more: the header slides shut and the footer shows its idle text.
     */
    public void complete() {
        // Both indicators are reset together, whichever was running, so a single call ends either
        // a refresh or a load-more.
        refreshState = REFRESH_IDLE;
        pulling = false;
        // The animation starts from the current height, so calling this during a pull also shuts
        // the header.
        animateHeaderTo(0);
        loading = false;
        updateFooter();
    }

    /**
     * Opens the menu of the row at this adapter position, closing any other open menu. Does
     * nothing while that row is not on screen.
     */
    public void smoothOpenMenu(int position) {
        // Turns an adapter position into a child index by adding the header count and subtracting
        // the first visible position. For example, position 5 with first visible 3 and one header
        // gives child 3. An off-screen row gives an out-of-range index, getChildAt returns null,
        // and the instanceof test fails.
        View child = getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
        if (!(child instanceof SwipeMenuLayout)) {
            return;
        }
        SwipeMenuLayout layout = (SwipeMenuLayout) child;
        // Closes the other row first, which keeps at most one menu open.
        if (openLayout != null && openLayout != layout) {
            openLayout.smoothClose();
        }
        layout.smoothOpen();
        openLayout = layout;
    }

    /**
     * Closes the open menu, if any.
     */
    public void smoothCloseMenu() {
        if (openLayout != null) {
            openLayout.smoothClose();
            openLayout = null;
        }
    }

    private boolean refreshEnabled() {
        return mode == BOTH || mode == HEADER;
    }

    private boolean loadMoreEnabled() {
        return mode == BOTH || mode == FOOTER;
    }

    private void updateFooter() {
        footerText.setVisibility(loadMoreEnabled() ? View.VISIBLE : View.GONE);
        footerText.setText(loading ? "正在加载..." : "上拉加载更多");
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        // Negative heights are clamped to 0, since moving back above the pull start gives a
        // negative distance.
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
    }

    private int getHeaderHeight() {
        // Reads the requested layout height, not the measured one, so it is correct even before
        // the next layout pass.
        return headerContent.getLayoutParams().height;
    }

    private void animateHeaderTo(int height) {
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        // Starting from the current height lets a header left halfway animate smoothly.
        headerAnimator = ValueAnimator.ofInt(getHeaderHeight(), height);
        headerAnimator.setDuration(ANIM_DURATION);
        headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        headerAnimator.start();
    }

    private void startRefresh() {
        // The state is set before the callback, so a complete() called synchronously inside
        // onRefresh still ends idle, with its shut animation replacing this one.
        refreshState = REFRESH_REFRESHING;
        headerText.setText("正在刷新...");
        animateHeaderTo(refreshHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // loading is set before onLoadMore for the same reason: a synchronous complete() inside
        // the callback clears it again.
        loading = true;
        updateFooter();
        if (onRefreshListener != null) {
            onRefreshListener.onLoadMore();
        }
    }

    /**
     * True when the list shows its very top, header included.
     */
    private boolean atTop() {
        // Position 0 is the refresh header itself. Its top sitting at or below the top padding
        // means nothing is scrolled off, and an empty list counts as at the top.
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    private boolean footerShown() {
        // With a header added, ListView's getAdapter returns its header-and-footer wrapper, so
        // count - 1 is the footer's position. The test holds whenever any part of the footer is
        // visible.
        return getAdapter() != null && getLastVisiblePosition() == getAdapter().getCount() - 1;
    }

    private void handleDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        touchState = TOUCH_NONE;
        pulling = false;
        swallow = false;
        // pointToPosition gives a list position that counts the header; subtracting the first
        // visible position turns it into a child index.
        int position = pointToPosition((int) downX, (int) downY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchLayout = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
        // A down inside the open row's rightmost menuWidth pixels goes through so a button can be
        // tapped. Any other down closes the menu, and swallow eats the rest of the gesture. For
        // example, with a width of 1080 and a menu of 300, only downX at 780 or more counts as on
        // the menu.
        if (openLayout != null && openLayout.isOpen()) {
            boolean onOpenMenu = touchLayout == openLayout
                    && downX >= openLayout.getWidth() - openLayout.getMenuWidth();
            if (!onOpenMenu) {
                smoothCloseMenu();
                swallow = true;
            }
        }
        touchStartOffset = touchLayout == null ? 0 : touchLayout.getOffset();
    }

    /**
     * Decides on the first move past the touch slop whether this gesture swipes a row or moves
     * the list up and down.
     */
    private void decideDirection(MotionEvent ev) {
        // Once decided, the classification holds for the rest of the gesture.
        if (touchState != TOUCH_NONE) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // A swipe needs horizontal movement that beats vertical, and a row whose menu has width. A
        // rightward swipe is allowed and closes an open row by lowering its offset. Otherwise the
        // gesture turns vertical once dy passes the slop.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                && touchLayout != null && touchLayout.getMenuWidth() > 0) {
            touchState = TOUCH_SWIPE;
            // The start is taken from here so the row does not jump by the slop.
            downX = ev.getX();
        } else if (Math.abs(dy) > touchSlop) {
            touchState = TOUCH_VERTICAL;
        }
    }

    private boolean canStartPull(MotionEvent ev) {
        // A pull starts only on a downward vertical move at the top, never while a refresh is
        // running, and at most once per gesture.
        return touchState == TOUCH_VERTICAL && !pulling && refreshEnabled()
                && refreshState != REFRESH_REFRESHING && ev.getY() > downY && atTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(ev);
                // Intercepting the down sends the whole gesture to this list's onTouchEvent, so
                // the rows never see a tap that only closed a menu.
                if (swallow) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                decideDirection(ev);
                if (touchState == TOUCH_SWIPE) {
                    // Intercepting takes the gesture away from the row's children, which receive a
                    // cancel, so only the swipe goes on.
                    return true;
                }
                if (canStartPull(ev)) {
                    pulling = true;
                    pullStartY = ev.getY();
                    return true;
                }
                break;
        }
        // Lets ListView decide whether to intercept for its own scrolling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Every event of a swallowed gesture is consumed until it ends.
        if (swallow) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallow = false;
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The down goes to ListView, so its normal press and scroll tracking start.
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE: {
                // Remembering the earlier state lets cancelSuper fire only on the move that turns
                // the gesture into a swipe.
                int before = touchState;
                decideDirection(ev);
                if (touchState == TOUCH_SWIPE) {
                    if (before != TOUCH_SWIPE) {
                        // Stops the list from treating the gesture as a press or a scroll.
                        cancelSuper(ev);
                    }
                    // The offset follows the finger, growing as it moves left and clamped to
                    // 0..menuWidth by setOffset. For example, starting at 0 and dragging 120 px
                    // left gives an offset of 120.
                    touchLayout.setOffset(touchStartOffset - (ev.getX() - downX));
                    return true;
                }
                // Covers a pull that starts after ListView already took the gesture, such as
                // scrolling back to the top, when the intercept check no longer runs.
                if (canStartPull(ev)) {
                    pulling = true;
                    pullStartY = ev.getY();
                    cancelSuper(ev);
                }
                if (pulling) {
                    // The header grows at half the finger's speed. With refreshHeight at 180 px, a
                    // 360 px drag arms the refresh.
                    int height = (int) ((ev.getY() - pullStartY) / 2);
                    setHeaderHeight(height);
                    // Dragging back under the threshold returns the state to PULL, so lifting then
                    // shuts the header without refreshing.
                    refreshState = height >= refreshHeight ? REFRESH_RELEASE : REFRESH_PULL;
                    headerText.setText(refreshState == REFRESH_RELEASE ? "松开刷新" : "下拉刷新");
                    return true;
                }
                return super.onTouchEvent(ev);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (touchState == TOUCH_SWIPE || pulling) {
                    // The list did not follow this gesture; this resets its own touch state.
                    cancelSuper(ev);
                }
                if (touchState == TOUCH_SWIPE) {
                    int position = touchLayout.getPosition();
                    // Only a real lift past half the menu width opens it. With a 300 px menu, an
                    // offset of 160 opens and 140 snaps back. A cancel always closes.
                    if (action == MotionEvent.ACTION_UP && touchLayout.getOffset() > touchLayout.getMenuWidth() / 2f) {
                        // smoothOpenMenu finds the row again by position and closes any other open
                        // row.
                        smoothOpenMenu(position);
                    } else {
                        touchLayout.smoothClose();
                        if (openLayout == touchLayout) {
                            openLayout = null;
                        }
                    }
                    touchState = TOUCH_NONE;
                    return true;
                }
                if (pulling) {
                    pulling = false;
                    touchState = TOUCH_NONE;
                    // A refresh starts only on a lift while armed. A cancel or a short pull
                    // collapses the header.
                    if (action == MotionEvent.ACTION_UP && refreshState == REFRESH_RELEASE) {
                        startRefresh();
                    } else {
                        refreshState = REFRESH_IDLE;
                        animateHeaderTo(0);
                    }
                    return true;
                }
                // A plain gesture is handled by ListView first. Afterwards, a lift that ended an
                // upward vertical move with the footer visible starts load-more.
                boolean handled = super.onTouchEvent(ev);
                if (action == MotionEvent.ACTION_UP && touchState == TOUCH_VERTICAL && ev.getY() < downY
                        && loadMoreEnabled() && !loading && refreshState != REFRESH_REFRESHING && footerShown()) {
                    startLoadMore();
                }
                touchState = TOUCH_NONE;
                return handled;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void cancelSuper(MotionEvent ev) {
        // A copy of the event with its action set to CANCEL goes straight to ListView, skipping
        // this class's handling, and is then recycled.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private SwipeMenu buildMenu() {
        SwipeMenu menu = new SwipeMenu(getContext());
        if (menuCreator != null) {
            // Without a creator the menu stays empty, its width is 0, and decideDirection never
            // lets that row swipe.
            menuCreator.create(menu);
        }
        return menu;
    }

    /**
     * Wraps each row of the caller's adapter in a {@link SwipeMenuLayout}. Everything else is
     * passed through.
     */
    private class SwipeMenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                // The caller's adapter receives the old content view as its convertView, and the
                // menu is rebuilt only if the creator changed since it was built.
                layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
                if (layout.getCreator() != menuCreator) {
                    layout.setMenu(buildMenu());
                }
            } else {
                layout = new SwipeMenuLayout(getContext());
                layout.setContentView(adapter.getView(position, null, parent));
                layout.setMenu(buildMenu());
            }
            // A row bound to new data always starts closed.
            layout.closeImmediately();
            // openLayout must never point at a row that now shows other data.
            if (openLayout == layout) {
                openLayout = null;
            }
            // Stored for menu clicks and for smoothOpenMenu after a swipe.
            layout.setPosition(position);
            return layout;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers register on the caller's adapter, so its notifyDataSetChanged reaches the
            // list directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }

    /**
     * One row: the caller's row view, with the menu buttons laid out just past its right edge.
     * Opening slides both to the left by up to the menu's width.
     */
    private class SwipeMenuLayout extends ViewGroup {
        private View contentView;
        private LinearLayout menuView;
        private SwipeMenu menu;
        private SwipeMenuCreator creator;
        private int menuWidth;
        private int position;
        /**
         * Leftward translation in pixels, from 0 (closed) to menuWidth (fully open).
         */
        private float offset;
        /**
         * True from smoothOpen until a close; handleDown reads it to decide whether a down should
         * close the menu.
         */
        private boolean open;
        private ValueAnimator animator;

        SwipeMenuLayout(Context context) {
            super(context);
            // ListView needs AbsListView.LayoutParams on its rows.
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        View getContentView() {
            return contentView;
        }

        void setContentView(View view) {
            // When the adapter returns the same view, it stays in place. A new view replaces the
            // old one at index 0, so the menu is drawn above it.
            if (view == contentView) {
                return;
            }
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = view;
            addView(view, 0);
            // A new content view takes the row's current offset at once.
            applyOffset();
        }

        SwipeMenuCreator getCreator() {
            return creator;
        }

        void setMenu(SwipeMenu menu) {
            this.menu = menu;
            // Records the creator in force now; getView compares it with menuCreator to spot stale
            // menus.
            this.creator = menuCreator;
            if (menuView != null) {
                removeView(menuView);
            }
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            menuWidth = 0;
            // Each item becomes a button of its own width, and the menu width is their sum. For
            // example, items of 200 px and 150 px give 350.
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItem(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                button.setBackground(item.getBackground());
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMenuItemClickListener != null) {
                            // The position is the adapter's own, stored by getView, so it does not
                            // include the header.
                            onMenuItemClickListener.onMenuItemClick(position, SwipeMenuLayout.this.menu, index);
                        }
                        smoothClose();
                        if (openLayout == SwipeMenuLayout.this) {
                            openLayout = null;
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
            addView(menuView);
            // A new menu starts closed, which also drops any offset larger than the new width.
            closeImmediately();
        }

        int getMenuWidth() {
            return menuWidth;
        }

        int getPosition() {
            return position;
        }

        void setPosition(int position) {
            this.position = position;
        }

        float getOffset() {
            return offset;
        }

        boolean isOpen() {
            return open;
        }

        void setOffset(float offset) {
            this.offset = Math.max(0, Math.min(menuWidth, offset));
            applyOffset();
        }

        private void applyOffset() {
            if (contentView != null) {
                // Content and menu move by the same amount. The menu is laid out just right of the
                // content, so an offset of menuWidth shows it in full.
                contentView.setTranslationX(-offset);
            }
            if (menuView != null) {
                menuView.setTranslationX(-offset);
            }
        }

        void smoothOpen() {
            // open is set before the animation, so isOpen is already true while the row is still
            // sliding.
            open = true;
            animateTo(menuWidth);
        }

        void smoothClose() {
            open = false;
            animateTo(0);
        }

        void closeImmediately() {
            // Cancelled first so a running animation cannot write an offset after the reset.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            open = false;
            setOffset(0);
        }

        private void animateTo(float target) {
            if (animator != null) {
                animator.cancel();
            }
            // Animates from the current offset, so a row let go mid-drag slides on from where it
            // is.
            animator = ValueAnimator.ofFloat(offset, target);
            animator.setDuration(ANIM_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width is taken as given, the height follows the content, and the menu is forced
            // to that height so its buttons fill the row.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (contentView != null) {
                LayoutParams lp = contentView.getLayoutParams();
                // Content without layout params is measured as wrap_content.
                int lpHeight = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
                contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, 0, lpHeight));
                height = contentView.getMeasuredHeight();
            }
            if (menuView != null) {
                menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (contentView != null) {
                contentView.layout(0, 0, width, height);
            }
            if (menuView != null) {
                // The menu sits past the right edge, outside the row, until the translation brings
                // it in.
                menuView.layout(width, 0, width + menuWidth, height);
            }
        }
    }
}
