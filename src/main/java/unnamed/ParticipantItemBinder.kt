/*
 * Shows ParticipantRoleData rows as SelectItemView cells that have an arrow and cannot be
 * selected. The icon and label are teacher or student, chosen by isTeacher.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.participant.view.SelectItemView

class ParticipantItemBinder :
    ItemDelegate<ParticipantRoleData, RecyclerView.ViewHolder>() {

    class ParticipantViewHolder(view: SelectItemView) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ParticipantViewHolder(SelectItemView(parent.context))
    }

    override fun bind(holder: RecyclerView.ViewHolder, data: ParticipantRoleData, position: Int, selected: Boolean, payloads: Boolean) {
        (holder.itemView as SelectItemView).apply {
            arrowVisible = true
            selectable = false
            // Both icon and name are set in each branch, so a recycled cell never keeps the other
            // role's values.
            if (data.isTeacher) {
                icon = IconHelper.icon_teacher
                name = "老师"
            } else {
                icon = IconHelper.icon_student
                name = "学生"
            }
        }
    }
}
