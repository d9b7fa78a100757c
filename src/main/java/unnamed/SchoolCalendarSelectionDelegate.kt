/*
 * Renders a school calendar item in a list row through view binding, showing the item's year range
 * and its selected state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.ca.databinding.ItemMetisTeacherSchoolCalendarSelectionViewBinding

class SchoolCalendarSelectionDelegate :
    ItemDelegate<SchoolCalendarItem, BindingViewHolder<ItemMetisTeacherSchoolCalendarSelectionViewBinding>>() {

    override fun bind(
        holder: BindingViewHolder<ItemMetisTeacherSchoolCalendarSelectionViewBinding>,
        data: SchoolCalendarItem,
        position: Int,
        selected: Boolean,
        enabled: Boolean
    ) {
        holder.viewBinding.tvSchoolCalendarSelection.text = data.yearRange
        // The highlight comes from the item's own selected field, not from the selected parameter
        // of bind, so the item data must change for the highlight to change.
        holder.viewBinding.tvSchoolCalendarSelection.isSelected = data.selected
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemMetisTeacherSchoolCalendarSelectionViewBinding> {
        return BindingViewHolder(
            ItemMetisTeacherSchoolCalendarSelectionViewBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
