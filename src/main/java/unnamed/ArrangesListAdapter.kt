/*
 * Binds a homework list row: it sets the row's title and fills a nested vertical RecyclerView with
 * the row's revised arranges, hiding that list when there are none. bind calls bindTitle and then
 * bindArranges. bindArranges builds a fresh ArrangeClickAdapter each time. That adapter's click
 * handler looks up the clicked arrange and opens its detail screen through
 * TeacherCompositionFragment.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.ca.databinding.ItemViewAiCompositionTeaHomeworkRevisedListBinding

class ArrangesListAdapter : ItemDelegate<RevisedHomeworkItem, BindingViewHolder<ItemViewAiCompositionTeaHomeworkRevisedListBinding>>() {

    override fun bind(
        holder: BindingViewHolder<ItemViewAiCompositionTeaHomeworkRevisedListBinding>,
        data: RevisedHomeworkItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        val binding = holder.viewBinding
        bindTitle(binding, data.title)
        bindArranges(binding, data.revisedArranges)
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemViewAiCompositionTeaHomeworkRevisedListBinding> {
        return ItemViewAiCompositionTeaHomeworkRevisedListBinding.inflate(inflater, parent, false)
            .run { BindingViewHolder(this) }
    }

    fun bindArranges(binding: ItemViewAiCompositionTeaHomeworkRevisedListBinding, list: List<RevisedArranges>?) {
        // The list is shown only for a non-null, non-empty list; null and empty both hide it and
        // return before any adapter work.
        binding.recyclerview.isVisible = list?.isNotEmpty() == true
        if (!binding.recyclerview.isVisible) return
        // The layout manager is created only once per view, and later binds of a recycled holder
        // reuse it.
        if (binding.recyclerview.layoutManager == null) {
            binding.recyclerview.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        }
        // A new adapter is created on every bind, so no adapter state carries over between rows
        // that reuse this holder.
        binding.recyclerview.adapter = ArrangeClickAdapter(MultiTypePool().register(RevisedArranges::class.java, TeaHomeworkRevisedAdapter()))
        // The cast relies on the adapter set just above being a BaseItemAdapter.
        if (!list.isNullOrEmpty()) {
            (binding.recyclerview.adapter as BaseItemAdapter).setItems(list)
        }
    }

    fun bindTitle(binding: ItemViewAiCompositionTeaHomeworkRevisedListBinding, text: String?) {
        binding.tvTitle.text = text
    }

    class ArrangeClickAdapter(pd: MultiTypePool) : BaseItemAdapter(pd) {
        override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
            // A position outside the item list, or an item that is not a RevisedArranges, is
            // ignored; arrangeVersion is passed as its string form.
            val revisedArrange = this@ArrangeClickAdapter.items.getOrNull(position) as? RevisedArranges ?: return
            TeacherCompositionFragment.openArrangeDetail(view.context, revisedArrange.id, revisedArrange.arrangeVersion.toString())
        }
    }
}
