/*
 * Pull-to-refresh container whose header pull is labelled as loading more, wrapped around a plain
 * vertical RecyclerView. createRefreshableView builds the list, stores it in recyclerView and
 * relabels the header when one exists. isFirstItemAtTop reads that field to decide when a pull
 * from the start may begin. A pull from the end never starts.
 */
package com.bramenia.android.metis.list.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.list.ui.refresh.LoadingLayout;
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase;

public class PullToLoadMoreRecyclerView extends PullToRefreshBase<RecyclerView> {

    public RecyclerView recyclerView;

    public PullToLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullToLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // An empty label clears the last-updated text on the header.
        setLastUpdatedLabel("");
        LoadingLayout loadingLayout = getHeaderLoadingLayout();
        // The header layout may be absent, so the labels are applied only when it exists.
        if (loadingLayout != null) {
            loadingLayout.setPullLabel("下拉加载更多");
            loadingLayout.setReleaseLabel("松开加载更多");
            loadingLayout.setRefreshingLabel("正在加载");
        }

        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Fills the container in both directions.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        return recyclerView;
    }

    @Override
    public boolean isReadyForPullStart() {
        return isFirstItemAtTop();
    }

    @Override
    public boolean isReadyForPullEnd() {
        // Always false, so a pull from the end never begins.
        return false;
    }

    /**
     * Always true for this container.
     */
    public boolean isPullToRefreshOverScrollEnabled() {
        return true;
    }

    public final boolean isFirstItemAtTop() {
        boolean result = true;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter, zero items or no laid-out children, result stays true, so an empty list
        // counts as being at the top.
        if (adapter != null && adapter.getItemCount() != 0 && recyclerView.getChildCount() != 0) {
            int firstVisiblePosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            // For example, a first child at adapter position 0 with top 0 gives true. The same
            // child with top -12, partly scrolled off, gives false. A first child at position 3
            // gives false.
            if (firstVisiblePosition == 0) {
                int firstVisiblePositionTop = recyclerView.getChildAt(0).getTop();
                result = firstVisiblePositionTop >= 0;
            } else {
                result = false;
            }
        }

        return result;
    }
}
