/*
 * Makes a RecyclerView keep horizontal swipes from its parent and report a vertical scroll offset.
 * setLayoutManager sets isHorizontalLayout, and dispatchTouchEvent reads that flag on every event.
 * When the flag is set, ACTION_DOWN asks the parent chain not to intercept, and a later move that
 * is more vertical than horizontal withdraws that request. The nested OnScrollListener adds up
 * each vertical dy into scrollOffset, clamps it at zero and reports each change through
 * onScrollOffsetChanged.
 */
package com.bramenia.android.metis.list.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 对recyclerview做一些统一处理
 */
public class BaseRecyclerView extends RecyclerView {

    /**
     * Written only by setLayoutManager; when false, dispatchTouchEvent passes events straight to
     * the superclass.
     */
    public boolean isHorizontalLayout = false;
    /**
     * Gesture start point saved on ACTION_DOWN; ACTION_MOVE measures its deltas from here and from
     * touchStartY.
     */
    public float touchStartX;
    public float touchStartY;

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 如果是横向滑动，递归通知父view不允许拦截滑动事件
        if (isHorizontalLayout) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = event.getX();
                    touchStartY = event.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - touchStartX;
                    float dy = event.getY() - touchStartY;
                    // Compared against the gesture's start point, not the previous move. For
                    // example dx=5 and dy=20 hands interception back to the parent, while dx=30
                    // and dy=10 leaves it blocked. The block is set again only on the next
                    // ACTION_DOWN.
                    if (Math.abs(dy) > Math.abs(dx)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The orientation is read only here, so changing it on the same manager later does not
        // update the flag. A null manager, a vertical LinearLayoutManager or any other manager
        // clears it.
        if (layout instanceof LinearLayoutManager && ((LinearLayoutManager) layout).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            isHorizontalLayout = true;
        }
        else {
            isHorizontalLayout = false;
        }
    }

    /**
     * Holds its own running total, so each list needs its own instance.
     */
    public static abstract class OnScrollListener extends RecyclerView.OnScrollListener {
        public int scrollOffset = 0;
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Once the list settles and cannot scroll further up, the offset is forced to exactly
            // 0 and reported, whatever the summed dy had reached.
            if (RecyclerView.SCROLL_STATE_IDLE == newState &&
                    !recyclerView.canScrollVertically(-1)) {
                scrollOffset = 0;
                onScrollOffsetChanged(recyclerView, 0);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollOffset += dy;
            // Clamp, e.g. offset 10 with dy -25 gives -15, stored and reported as 0.
            if (scrollOffset < 0) scrollOffset = 0;
            onScrollOffsetChanged(recyclerView, scrollOffset);
        }

        public int getScrollOffset() {
            return scrollOffset;
        }

        /**
         * Does not call onScrollOffsetChanged, so listeners see the 0 only on the next scroll
         * event.
         */
        public void resetScrollOffset() {
            scrollOffset = 0;
        }

        /**
         * 滚动偏移量变化
         *
         * @param recyclerView 发生滚动的列表
         * @param offset       累加 dy 得到的滚动偏移量，不小于 0
         */
        public abstract void onScrollOffsetChanged(RecyclerView recyclerView, int offset);
    }
}
