/*
 * Base for pull-to-refresh listeners that always allow a refresh and leave the loading itself to
 * the subclass's onPullDown.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase

/**
 * Pull-to-refresh listener of a list screen over its [items] and [adapter]: a pull runs
 * [onPullDown]; a list that can't load more ([canLoadMore] false) shows no load-more footer.
 */
abstract class PullDownListenerBase(
    val items: MutableList<CheckableItem>,
    val adapter: SelectableLoadMoreAdapter<CheckableItem>,
) : PullToRefreshBase.OnPullDownListener<RecyclerView> {

    abstract fun onPullDown(base: PullToRefreshBase<RecyclerView>?)

    open fun canLoadMore(): Boolean = true

    override fun canRefresh(): Boolean = true

    override fun onRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
        // The footer is set to None before onPullDown runs, so a list that cannot load more shows
        // no footer during or after the refresh; when canLoadMore is true the footer state is left
        // as it was.
        if (!canLoadMore()) {
            adapter.setFootViewState(LoadState.None)
        }
        onPullDown(refreshView)
    }
}
