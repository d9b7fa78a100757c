/*
 * Footer view holder backed by the load-more binding. Its tip text is the view bound as
 * clearHistory, and it has no icon because getIconView returns null.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.bramenia.android.metis.list.databinding.MetisListViewResultListLoadmoreBinding

class LoadMoreViewHolder2(
    private val binding: MetisListViewResultListLoadmoreBinding
) : FooterViewHolder(binding.root) {
    override fun getTipView(): TextView = binding.clearHistory

    override fun getIconView(): ImageView? = null
}
