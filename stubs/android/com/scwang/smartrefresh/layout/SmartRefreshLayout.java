/*
 * Stand-in for the SmartRefreshLayout library (not served here): a ViewGroup around the one content
 * view declared inside it in XML. A pull down while the content is at its top answers the refresh
 * listener; a pull up while the content is at its end answers the load-more listener when load more
 * is enabled. The content follows the finger (half the distance) and springs back on release.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int DRAG_NONE = 0, DRAG_DOWN = 1, DRAG_UP = -1;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    // The app always turns it off: load more only on a pull, never on reaching the end.
    private boolean enableAutoLoadMore = true;
    private boolean refreshing, loading;

    private final int touchSlop;
    // distance the finger must travel for a pull to count
    private final int triggerDistance;
    private float downY;
    private int drag = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        // This stub never reads the flag, so only a pull loads more; the library, when it is on,
        // loads on reaching the end.
        enableAutoLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        // There is no header to hide here; clearing the flag only lets the next pull refresh
        // again.
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * The view that scrolls: the view itself or the first shown list, scroll or web view inside it;
     * null when there is none.
     */
    private static View scrollingView(View view) {
        if (view == null || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View found = child.getVisibility() == VISIBLE ? scrollingView(child) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // the content takes the whole inner size this layout is given
            child.measure(getChildMeasureSpec(widthMeasureSpec, padW, LayoutParams.MATCH_PARENT),
                    getChildMeasureSpec(heightMeasureSpec, padH, LayoutParams.MATCH_PARENT));
            w = Math.max(w, child.getMeasuredWidth());
            h = Math.max(h, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(w + padW, widthMeasureSpec), resolveSize(h + padH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    /**
     * Which pull a move of dy starts, or DRAG_NONE while the view that scrolls can still scroll that way.
     */
    private int dragFor(float dy) {
        View content = scrollingView(getContent());
        if (dy > touchSlop && !refreshing && refreshListener != null
                && (content == null || !content.canScrollVertically(-1))) {
            return DRAG_DOWN;
        }
        if (dy < -touchSlop && enableLoadMore && !loading && loadMoreListener != null
                && (content == null || !content.canScrollVertically(1))) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                drag = dragFor(ev.getY() - downY);
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // nothing inside took the touch: follow it from here
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    drag = dragFor(dy);
                }
                View content = getContent();
                if (content != null && drag != DRAG_NONE) {
                    content.setTranslationY(drag == DRAG_DOWN ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int released = drag;
                drag = DRAG_NONE;
                if (getContent() != null) {
                    // The content springs back at once, even while refreshing; the library keeps
                    // its header open until finishRefresh.
                    getContent().animate().translationY(0).setDuration(200).start();
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (released == DRAG_DOWN && dy >= triggerDistance) {
                        refreshing = true;
                        refreshListener.onRefresh(this);
                    } else if (released == DRAG_UP && -dy >= triggerDistance) {
                        loading = true;
                        loadMoreListener.onLoadMore(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
