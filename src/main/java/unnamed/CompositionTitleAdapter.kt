/*
 * Renders a CompositionTitleItem into an inflated list item for an ItemDelegate-based list.
 * createViewHolder inflates the layout and wraps its binding in TitleInputViewHolder. bind then
 * copies the item's text and selection flag onto the binding's root view, so the selected look
 * follows the data on every rebind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionTitleInputUnitItemBinding

class CompositionTitleAdapter : ItemDelegate<CompositionTitleItem, CompositionTitleAdapter.TitleInputViewHolder>() {

    override fun bind(
        holder: TitleInputViewHolder,
        data: CompositionTitleItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        holder.viewBinding.root.text = data.text
        holder.viewBinding.root.isSelected = data.isSelected
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleInputViewHolder {
        return TitleInputViewHolder(
            MetisThothViewCompositionTitleInputUnitItemBinding.inflate(inflater, parent, false)
        )
    }

    class TitleInputViewHolder(val viewBinding: MetisThothViewCompositionTitleInputUnitItemBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
