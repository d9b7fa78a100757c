package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.ca.databinding.ItemMetisTeacherSchoolCalendarSelectionViewBinding

class SchoolCalendarSelectionDelegate :
    ItemDelegate<SchoolCalendarSelectionItem, BindingViewHolder2<ItemMetisTeacherSchoolCalendarSelectionViewBinding>>() {

    override fun bind(
        holder: BindingViewHolder2<ItemMetisTeacherSchoolCalendarSelectionViewBinding>,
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
    ): BindingViewHolder2<ItemMetisTeacherSchoolCalendarSelectionViewBinding> {
        // attachToRoot is false because RecyclerView attaches item views itself; parent only
        // supplies layout params.
        return BindingViewHolder2(
            ItemMetisTeacherSchoolCalendarSelectionViewBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
