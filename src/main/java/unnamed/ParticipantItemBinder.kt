package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.participant.view.SelectItemView

/**
 * Binds a participant row: a fixed label and icon chosen only by isTeacher, no selection.
 */
class ParticipantItemBinder :
    ItemDelegate<ParticipantItem, RecyclerView.ViewHolder>() {

    class ParticipantViewHolder(view: SelectItemView) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * The view is built in code, so the inflater is unused and the row takes no layout params
         * from parent.
         */
        return ParticipantViewHolder(SelectItemView(parent.context))
    }

    override fun bind(holder: RecyclerView.ViewHolder, data: ParticipantItem, position: Int, selected: Boolean, payloads: Boolean) {
        (holder.itemView as SelectItemView).apply {
            setArrowVisible(true)
            // The row only navigates via its arrow, so selection is turned off whatever selected
            // says.
            setSelectable(false)
            if (data.isTeacher) {
                setIcon(IconHelper.icon_teacher)
                setName("老师")
            } else {
                setIcon(IconHelper.icon_student)
                setName("学生")
            }
        }
    }
}
