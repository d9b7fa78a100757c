/*
 * Fills a material row from SummaryMaterialData, hiding the author when it is blank and the tag
 * row when there are no tags.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatSummarySectionMaterialItemBinding

/** An extended material in the chat summary: name, author, tags and its text (collapsed text when there is one). */
class SummaryMaterialBinder : ItemDelegate<SummaryMaterialData, BindingViewHolder<MetisThothViewCompositionChatSummarySectionMaterialItemBinding>>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingViewHolder(MetisThothViewCompositionChatSummarySectionMaterialItemBinding.inflate(inflater, parent, false))

    override fun bind(holder: BindingViewHolder<MetisThothViewCompositionChatSummarySectionMaterialItemBinding>, item: SummaryMaterialData, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        val binding = holder.viewBinding
        binding.tvTitle.text = item.name
        binding.tvAuthor.text = item.author
        binding.tvAuthor.visibility = if (item.author.isNullOrBlank()) View.GONE else View.VISIBLE
        // Unlike the body row there is no expand toggle here: collapsed text always wins when
        // present.
        binding.tvContent.text = item.collapsedContent ?: item.content
        // Tags are rebuilt on each bind because the holder is recycled and may still hold another
        // item's tag views.
        binding.flTags.removeAllViews()
        item.tags.forEach { tag ->
            binding.flTags.addView(TextView(binding.root.context).apply { text = tag })
        }
        // Visibility is set on llTags, while the tag views go into flTags.
        binding.llTags.visibility = if (item.tags.isEmpty()) View.GONE else View.VISIBLE
    }
}
