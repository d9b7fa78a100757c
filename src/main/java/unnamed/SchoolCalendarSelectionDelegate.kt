package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.ca.databinding.ItemMetisTeacherSchoolCalendarSelectionViewBinding

class SchoolCalendarSelectionDelegate :
    ItemDelegate<SchoolCalendarSelectionItem, BindingHolder<ItemMetisTeacherSchoolCalendarSelectionViewBinding>>() {

    override fun bind(
        holder: BindingHolder<ItemMetisTeacherSchoolCalendarSelectionViewBinding>,
        data: SchoolCalendarSelectionItem,
        position: Int,
        selected: Boolean,
        enabled: Boolean
    ) {
        holder.binding.tvSchoolCalendarSelection.text = data.yearRange
        // The highlight follows data.selected, not the selected argument passed to bind.
        holder.binding.tvSchoolCalendarSelection.isSelected = data.selected
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingHolder<ItemMetisTeacherSchoolCalendarSelectionViewBinding> {
        // attachToRoot is false because RecyclerView attaches item views itself; parent only
        // supplies layout params.
        return BindingHolder(
            ItemMetisTeacherSchoolCalendarSelectionViewBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
