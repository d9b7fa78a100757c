/*
 * Pull-to-refresh list whose header layout comes from AppContainer, with a fixed success display
 * duration and a way to jump back to the top.
 */
package com.bramenia.android.metis.flavormanager.ui

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView
import com.bramenia.android.metis.list.ui.refresh.LoadingLayout
import unnamed.AppContainer

class MetisRefreshAndLoadMoreRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RefreshAndLoadMoreRecyclerView(context, attrs) {

    override fun createHeaderLoadingLayout(context: Context, attrs: AttributeSet?): LoadingLayout {
        return AppContainer.createLoadingLayout(context)
    }

    /**
     * 重置recyclerview的滚动状态，恢复到顶部
     */
    fun resetScroll() {
        // Stopping a running fling first keeps it from moving the list again after the jump.
        refreshableView.stopScroll()
        refreshableView.layoutManager?.scrollToPosition(0)
        // scrollToPosition reports no scroll distance, so the listener is handed a negative dy
        // equal to its stored offset, for example -450 for an offset of 450. Nothing is sent when
        // the offset is already 0.
        onScrollListener?.let { scrollListener ->
            if (scrollListener.scrollOffset > 0) {
                scrollListener.onScrolled(refreshableView, 0, -scrollListener.scrollOffset)
            }
        }
    }

    override fun getRefreshSuccessDisplayDuration(): Long {
        return 300
    }

}
