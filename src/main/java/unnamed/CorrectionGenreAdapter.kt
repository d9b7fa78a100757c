/*
 * Shows GenreTypeData items in a list. createViewHolder inflates the genre-type row binding and
 * wraps it in a BindingViewHolder, and bind then writes the item's title into that row. The
 * position, selection and payload arguments are not used.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothItemViewCorrectCompositionGenreTypeBinding

class CorrectionGenreAdapter :
    ItemDelegate<GenreTypeData, BindingViewHolder<MetisThothItemViewCorrectCompositionGenreTypeBinding>>() {

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothItemViewCorrectCompositionGenreTypeBinding> {
        // The row is inflated with parent for its layout params but is not attached to it here.
        val binding = MetisThothItemViewCorrectCompositionGenreTypeBinding.inflate(layoutInflater, parent, false)

        return BindingViewHolder(binding)
    }

    override fun bind(
        viewHolder: BindingViewHolder<MetisThothItemViewCorrectCompositionGenreTypeBinding>,
        item: GenreTypeData,
        position: Int,
        isSelected: Boolean,
        payloads: Boolean
    ) {
        viewHolder.viewBinding.tvTitle.text = item.title
    }
}
