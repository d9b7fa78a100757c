/*
 * Keeps the load-more row's binding and hands its root view to RecyclerView.ViewHolder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.list.databinding.MetisListViewResultListLoadmoreBinding

class LoadMoreViewHolder(
    val viewBind: MetisListViewResultListLoadmoreBinding
) : RecyclerView.ViewHolder(viewBind.root)
