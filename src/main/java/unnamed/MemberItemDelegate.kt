/*
 * Shows MemberItem rows as SelectItemViews built in code. A full bind sets the row's fixed look
 * and its selection from member.selected. A partial bind with the select payload refreshes only
 * the selection. In both, a click toggles the view's state, and the onSelectStateChanged callback
 * pushes the new state into the item's live data, so observers of that live data see the change.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.participant.view.SelectItemState
import com.bramenia.android.metis.participant.view.SelectItemView
import com.bramenia.android.metis.util.ui.view.ClickListenerHelper

/**
 * Each bind replaces the view's click listener and select-state callback, so a recycled view never
 * keeps handlers for an earlier item.
 */
class MemberItemDelegate : ItemDelegate<MemberItem, RecyclerView.ViewHolder>() {

    class SelectItemViewHolder(view: SelectItemView) : RecyclerView.ViewHolder(view)

    /**
     * The inflater is not needed because the view is constructed directly.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val selectItemView = SelectItemView(context)
        return SelectItemViewHolder(selectItemView)
    }

    /**
     * The holder's itemView must be a SelectItemView, because createViewHolder always builds one;
     * any other view fails the cast.
     */
    override fun bind(holder: RecyclerView.ViewHolder, data: MemberItem, position: Int, previousExist: Boolean, nextExist: Boolean) {
        holder.itemView.let { itemView ->
            itemView as SelectItemView
            // Every member row looks the same: no arrow and no icon, selectable, with the member's
            // remark as its name.
            itemView.arrowVisible = false
            itemView.selectable = true
            itemView.name = data.member.remark
            itemView.iconVisible = false
            // The state comes from member.selected, so a recycled view shows this member's
            // selection, not the previous one.
            itemView.selectState =
                if (data.member.selected) SelectItemState.Select else SelectItemState.UnSelect
            // Every state change, whether from a click or from toggleSelectState, is forwarded to
            // this item's live data.
            itemView.onSelectStateChanged = {
                data.selectItemStateChangedLiveData.value = it
            }
            // A click only toggles the view; the state change then reaches the live data through
            // onSelectStateChanged.
            ClickListenerHelper.setSafeClickListener(itemView) { view ->
                onSelectClick(itemView, view)
            }
        }
    }

    private fun onSelectClick(view: SelectItemView, clicked: View) {
        view.toggleSelectState()
    }

    /**
     * Payloads other than the select payload leave the view untouched, so a full bind is needed
     * for any other change.
     */
    override fun partialBind(holder: RecyclerView.ViewHolder, data: MemberItem, position: Int, previousExist: Boolean, nextExist: Boolean, payload: List<Any>) {
        // The payload must contain exactly the string "ParticipantSelectPayload" to be recognised.
        if (payload.contains("ParticipantSelectPayload")) {
            holder.itemView.let { itemView ->
                itemView as SelectItemView
                // Only the selection state is refreshed; name, icon and arrow keep what the last
                // full bind set.
                itemView.selectState =
                    if (data.member.selected) SelectItemState.Select else SelectItemState.UnSelect
                // The click handler is set again here as well, with the same toggle behaviour as
                // the full bind.
                ClickListenerHelper.setSafeClickListener(itemView) { view ->
                    onSelectPayloadClick(itemView, view)
                }
            }
        }
    }

    private fun onSelectPayloadClick(view: SelectItemView, clicked: View) {
        view.toggleSelectState()
    }

}
