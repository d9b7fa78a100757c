/*
 * Item delegate that shows participant search results as selectable SelectItemView rows built in
 * code, not inflated. Each bind applies the same fixed display settings and then sets the
 * selection state from the member's selected flag. Later selection changes are forwarded into the
 * item's LiveData.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.participant.view.SelectItemState
import com.bramenia.android.metis.participant.view.SelectItemView

class SelectMemberAdapter : ItemDelegate<ParticipantSearchItemData, RecyclerView.ViewHolder>() {
    override fun bind(
        holder: RecyclerView.ViewHolder,
        data: ParticipantSearchItemData,
        dataPosition: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        // The cast holds because this delegate's createViewHolder only creates holders around a
        // SelectItemView.
        val itemView = holder.itemView as SelectItemView
        itemView.arrowVisible = false
        itemView.selectable = true
        itemView.name = data.member.remark
        itemView.iconVisible = false
        itemView.setTagVisible(data.member.teacher)
        itemView.setSingleLine(true)
        // This selection state comes from the member data, so a recycled row does not keep the
        // previous item's state.
        itemView.selectState = if (data.member.selected) SelectItemState.Select else SelectItemState.UnSelect
        itemView.setOnClickListener {
            itemView.toggleSelectState()
        }
        // The callback is replaced on each bind, so toggles on a recycled row reach only the
        // current item's LiveData. Setting value must happen on the main thread.
        itemView.onSelectStateChanged = {
            data.selectItemStateChangedLiveData.value = it
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val itemView = SelectItemView(context)
        return SelectItemViewHolder(itemView)
    }

    class SelectItemViewHolder(view: SelectItemView) : RecyclerView.ViewHolder(view)
}
