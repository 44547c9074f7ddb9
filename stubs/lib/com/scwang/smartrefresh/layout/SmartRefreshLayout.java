/** Stand-in for SmartRefreshLayout 1.x (not served for this API): a layout around one content view with pull-down refresh and pull-up/scroll-end load-more. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays the content at the top shifted by mOffset, with the header just above it and the footer
 * just below. A vertical drag past the touch slop, made when the content can scroll no further
 * that way, moves them by half the finger travel. Letting go past the header or footer height
 * starts a refresh or load-more, as does scrolling the content to its end when a load-more
 * listener is set. Touches are then ignored until finishRefresh or finishLoadMore brings the
 * layout back to idle. The load-more listener is called at once; the refresh listener is called at
 * once after a pull, but from the message loop after autoRefresh.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private int mState = IDLE;
    /** Positive: the header shows by this much; negative: the footer does. */
    private int mOffset;
    private ValueAnimator mAnimator;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Reaching the end of the content by scrolling starts a load-more. */
    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mState == IDLE && mEnableLoadMore && mLoadMoreListener != null && mContent != null
                    && !mDragging && mContent.canScrollVertically(-1) && !mContent.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes go only to ViewGroup. The library reads its own srl attributes, such as
     * srlEnableLoadMore, from layout XML; this stub takes no options from there.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void ensureParts() {
        if (mHeader == null) {
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The content is the first child that is not the created header or footer. A RefreshHeader
        // or RefreshFooter child declared in XML is not recognised here and could be taken as the
        // content, unlike the library, which uses such children as its header and footer.
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader.getView() && child != mFooter.getView()) {
                    mContent = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureParts();
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.getView().measure(innerWidth, free);
        mFooter.getView().measure(innerWidth, free);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + (r - l - getPaddingLeft() - getPaddingRight());
        int contentHeight = b - t - getPaddingTop() - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top + mOffset, left + mContent.getMeasuredWidth(), top + mOffset + mContent.getMeasuredHeight());
        }
        View header = mHeader.getView();
        header.layout(left, top + mOffset - header.getMeasuredHeight(), right, top + mOffset);
        View footer = mFooter.getView();
        footer.layout(left, top + contentHeight + mOffset, right, top + contentHeight + mOffset + footer.getMeasuredHeight());
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    private void setOffset(int offset) {
        if (mOffset != offset) {
            mOffset = offset;
            requestLayout();
            invalidate();
        }
    }

    private void animateTo(final int target, final RefreshInternal whenBack) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                if (whenBack != null && mOffset == target) whenBack.onStateChanged(RefreshInternal.STATE_NONE);
            }
        });
        mAnimator.start();
    }

    // ---- touch ----

    private boolean canPullDown() {
        return mEnableRefresh && mContent != null && !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mEnableLoadMore && mContent != null && !mContent.canScrollVertically(1);
    }

    private void checkDrag(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mDragging = true;
            mDownY += mTouchSlop;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragging = true;
            mDownY -= mTouchSlop;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != IDLE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) checkDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != IDLE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) checkDrag(ev.getY());
                if (mDragging) {
                    int offset = (int) ((ev.getY() - mDownY) / 2);
                    if (offset > 0 && mEnableRefresh) {
                        setOffset(offset);
                        mHeader.onStateChanged(offset >= headerHeight() ? RefreshInternal.STATE_RELEASE : RefreshInternal.STATE_PULLING);
                    } else if (offset < 0 && mEnableLoadMore) {
                        setOffset(offset);
                        mFooter.onStateChanged(-offset >= footerHeight() ? RefreshInternal.STATE_RELEASE : RefreshInternal.STATE_PULLING);
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset > 0 && mOffset >= headerHeight()) {
                        startRefresh(false);
                    } else if (mOffset < 0 && -mOffset >= footerHeight()) {
                        startLoadMore();
                    } else {
                        animateTo(0, mOffset > 0 ? mHeader : mFooter);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // ---- work ----

    private void startRefresh(boolean later) {
        mState = REFRESHING;
        mHeader.onStateChanged(RefreshInternal.STATE_WORKING);
        animateTo(headerHeight(), null);
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                if (mState == REFRESHING && mRefreshListener != null) mRefreshListener.onRefresh(SmartRefreshLayout.this);
            }
        };
        if (later) mHandler.post(notify);
        else notify.run();
    }

    private void startLoadMore() {
        mState = LOADING;
        mFooter.onStateChanged(RefreshInternal.STATE_WORKING);
        animateTo(-footerHeight(), null);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean autoRefresh() {
        if (mState != IDLE || !mEnableRefresh) return false;
        ensureParts();
        // The listener hears of it from the message loop, as after a pull.
        startRefresh(true);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            mHeader.onStateChanged(RefreshInternal.STATE_FINISH);
            animateTo(0, mHeader);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            mFooter.onStateChanged(RefreshInternal.STATE_FINISH);
            animateTo(0, mFooter);
        }
        return this;
    }

    /** Older spelling of {@link #finishLoadMore()}. */
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }
}
