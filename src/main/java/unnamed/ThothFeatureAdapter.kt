/*
 * Binds one feature tab item: icon, title, text color and clickability come from the item data,
 * and a mark icon appears only when the item is not clickable.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bramenia.android.metis.ca.databinding.ItemTeaAiCompositionThothFeatureViewBinding

class ThothFeatureAdapter : ItemDelegate<ThothFeatureItemData, BindingViewHolder<ItemTeaAiCompositionThothFeatureViewBinding>>() {
    override fun bind(holder: BindingViewHolder<ItemTeaAiCompositionThothFeatureViewBinding>, data: ThothFeatureItemData, position: Int, adapterSelected: Boolean, changeSelected: Boolean) {
        holder.viewBinding.tabIcon.setImageResource(data.getTabIconRes())
        // Only the name view's clickability is set from the data here.
        holder.viewBinding.tabName.isClickable = data.isClickable()
        holder.viewBinding.rlMarkIcon.visibility = if (!data.isClickable()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The data supplies a color resource id, resolved against the row's context.
        holder.viewBinding.tabName.setTextColor(ContextCompat.getColor(holder.itemView.context, data.getTabNameColoRes()))
        holder.viewBinding.tabName.text = data.getTitle()
    }

    /**
     * Inflated without attaching, as the recycler attaches the row itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<ItemTeaAiCompositionThothFeatureViewBinding> {
        val binding = ItemTeaAiCompositionThothFeatureViewBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

}
