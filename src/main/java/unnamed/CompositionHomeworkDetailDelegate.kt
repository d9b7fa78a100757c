/*
 * Adapts a CompositionSummary into a vertical LinearLayout row for a RecyclerView. The holder's
 * container is built in code. bind empties it and inflates one section view for each entry of
 * sectionItems(), setting its icon, title and body.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatSummarySectionItemBinding

/**
 * Renders the pre-writing tutor chat's summary in a student's homework detail: one section (icon,
 * title, body) per stage the chat reached, as on the chat summary screen.
 */
class CompositionHomeworkDetailDelegate :
    ItemDelegate<CompositionSummary, CompositionHomeworkDetailDelegate.Holder>() {

    class Holder(val container: LinearLayout) : RecyclerView.ViewHolder(container)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun bind(
        holder: Holder,
        item: CompositionSummary,
        position: Int,
        isChecked: Boolean,
        isSelectionMode: Boolean
    ) {
        // Holders are recycled, so the old sections are removed first. Without this, each rebind
        // would stack another copy of the sections.
        holder.container.removeAllViews()
        val inflater = LayoutInflater.from(holder.container.context)
        item.sectionItems().forEach { section ->
            val binding = MetisThothViewCompositionChatSummarySectionItemBinding.inflate(
                inflater, holder.container, false
            )
            binding.ivIcon.setImageResource(section.iconRes)
            binding.tvTitle.text = section.title
            binding.tvContent.text = section.content
            // Added by hand because the binding was inflated without attaching to the container.
            // Sections appear in the order sectionItems() returns them.
            holder.container.addView(binding.root)
        }
    }
}
