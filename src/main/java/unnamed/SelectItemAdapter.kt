/*
 * Adapts MemberShipItem rows to SelectItemView through the ItemDelegate base. createViewHolder
 * wraps a new view, bind sets every field on it, and partialBind can refresh only the tick state.
 * A tick made in the view is written to the item's selectItemStateChangedLiveData, so whoever
 * observes that live data decides what happens next.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.participant.view.SelectItemView

/**
 * Binds a class or grade row of the participant picker: its name (with the member count for a class),
 * its tick state from its members, and an arrow to the page behind it. A class picked as a whole
 * has no arrow, and a tap anywhere on the row ticks it.
 */
class SelectItemAdapter : ItemDelegate<MemberShipItem, RecyclerView.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is built in code with the parent's context, so the inflater is not used.
        return SelectItemViewHolder(SelectItemView(parent.context))
    }

    override fun bind(holder: RecyclerView.ViewHolder, data: MemberShipItem, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        val itemView = holder.itemView as SelectItemView
        itemView.arrowVisible = !data.wholeClass
        itemView.selectable = true
        itemView.iconVisible = false
        itemView.name = data.memberShip.displayName
        // Recomputed from the membership on every bind, so a recycled view keeps no tick from its
        // earlier item.
        itemView.selectState = data.memberShip.selectState()
        // Each bind replaces the callback, so a recycled view reports only to the live data of its
        // current item.
        itemView.onSelectStateChanged = {
            data.selectItemStateChangedLiveData.value = it
        }
        if (data.wholeClass) {
            itemView.setOnClickListener { itemView.toggleSelectState() }
        }
    }

    override fun partialBind(holder: RecyclerView.ViewHolder, data: MemberShipItem, position: Int, isChecked: Boolean, isSelectionMode: Boolean, payload: List<Any>) {
        // A payload with this marker updates only the tick state; any other payload, or an empty
        // one, runs the full bind.
        if (payload.contains("ParticipantSelectPayload")) {
            (holder.itemView as SelectItemView).selectState = data.memberShip.selectState()
        } else {
            bind(holder, data, position, isChecked, isSelectionMode)
        }
    }
}
