/*
 * Pull-to-refresh container around a RecyclerView inflated from a layout resource. It passes the
 * list's scroll callbacks on to an optional BaseRecyclerView.OnScrollListener. A pull from the
 * start is ready only when the list cannot scroll up and no nested scrolling parent takes an
 * upward pre-scroll; a pull from the end never starts. On ACTION_DOWN, when a pull could start and
 * pull refresh is enabled, onInterceptTouchEvent first shows the list a cancel before normal
 * interception.
 */
package com.bramenia.android.metis.list.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase;

import unnamed.MetisListIds;

public class RefreshAndLoadMoreRecyclerView extends PullToRefreshBase<RecyclerView> {

    public RecyclerView recyclerView;
    /**
     * May be null at any time; the internal scroll listener reads this field on every callback, so
     * replacing it takes effect at once.
     */
    public BaseRecyclerView.OnScrollListener onScrollListener;

    public RefreshAndLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshAndLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshAndLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        setLastUpdatedLabel("");
        // Inflated without attaching; the layout params are replaced just below.
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(
                MetisListIds.metis_list_view_recyclerview, this, false);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // One internal listener is registered once and forwards to the swappable field, so every
        // scroll callback reaches BaseRecyclerView.OnScrollListener's offset tracking.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        return recyclerView;
    }

    @Override
    public boolean isReadyForPullStart() {
        // dispatchNestedPreScroll returns true when a nested scrolling parent takes the upward
        // step. So a list already at its top is still not ready while, for example, a collapsing
        // parent above it is consuming the scroll.
        return !recyclerView.canScrollVertically(-1) && !recyclerView.dispatchNestedPreScroll(0, -1, null, null);
    }

    @Override
    public boolean isReadyForPullEnd() {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isReadyForPullStart() && isPullRefreshEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The list briefly sees the down as a cancel so it resets its own touch tracking.
                // The action is restored because the same event object then goes to the superclass
                // and on to the children, which would otherwise receive a cancel.
                int originalAction = event.getAction();
                event.setAction(MotionEvent.ACTION_CANCEL);
                recyclerView.onInterceptTouchEvent(event);
                event.setAction(originalAction);
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Replaces any earlier listener; null stops forwarding.
     */
    public void setOnScrollListener(BaseRecyclerView.OnScrollListener listener) {
        this.onScrollListener = listener;
    }
}
