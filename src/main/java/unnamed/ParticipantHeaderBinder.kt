/*
 * Delegate for institution rows in the participant picker's list: createViewHolder builds a
 * SelectItemView in code instead of inflating one, and bind makes it a non-selectable row with an
 * arrow and no icon.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.participant.view.SelectItemView

/** Binds an institution row of the participant picker: the institution's name and an arrow to its page. */
class ParticipantHeaderBinder : ItemDelegate<InstitutionOption, RecyclerView.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return SelectItemViewHolder(SelectItemView(parent.context))
    }

    override fun bind(holder: RecyclerView.ViewHolder, data: InstitutionOption, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        // The cast relies on the holder coming from createViewHolder, which always wraps a
        // SelectItemView.
        val itemView = holder.itemView as SelectItemView
        itemView.arrowVisible = true
        itemView.selectable = false
        itemView.iconVisible = false
        itemView.name = data.name
    }
}
