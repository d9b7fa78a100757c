/*
 * Supplies the paging list footer, which shows a retry prompt after a load error and a loading
 * message otherwise.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.bramenia.android.metis.list.databinding.MetisListViewResultListLoadmoreBinding
import kotlin.Unit

class LoadMoreAdapter(context: Context, val onRetry: (() -> Unit)?) : LoadStateAdapter<LoadMoreViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The loadState is ignored here; the text is chosen at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadMoreViewHolder {
        val binding = MetisListViewResultListLoadmoreBinding.inflate(inflater, parent, false)
        return LoadMoreViewHolder(binding)
    }

    /**
     * A click calls onRetry, which may be null, and switches the text to loading at once without
     * waiting for the next load state; the next bind sets the text again.
     */
    override fun onBindViewHolder(holder: LoadMoreViewHolder, loadState: LoadState) {
        with(holder.viewBind.clearHistory) {
            val isError = loadState is LoadState.Error
            text = if (isError) "加载失败，请点击重试" else "正在加载更多..."
            setOnClickListener {
                onRetry?.invoke()
                text = "正在加载更多..."
            }
            // Set after the listener, which would otherwise make the footer clickable in every state.
            isClickable = isError
        }
    }
}
