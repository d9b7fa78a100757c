/*
 * Item delegate that draws a select-all row as a SelectItemView whose check state mirrors a
 * SelectAllItemData. A full bind fixes the row's look and routes each state change back into the
 * data object and its LiveData. A partial bind carrying the ParticipantSelectPayload key only
 * refreshes the check state and the click listener. Clicking the row toggles the view's own state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.participant.view.SelectItemView

class ParticipantSelectAdapter : ItemDelegate<SelectAllItemData, RecyclerView.ViewHolder>() {
    class SelectItemViewHolder(view: SelectItemView) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return SelectItemViewHolder(
            SelectItemView(parent.context)
        )
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        data: SelectAllItemData,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        (holder.itemView as SelectItemView).also { selectItemView ->
            selectItemView.arrowVisible = false
            selectItemView.selectable = true
            selectItemView.name = "全选"
            selectItemView.color = 0xFF0070FD.toInt()
            selectItemView.iconVisible = false
            selectItemView.selectState = data.selectItemState
            // Stores the new state on the data first and then publishes it, so observers see an
            // already updated data object. Setting LiveData.value must happen on the main thread.
            selectItemView.onSelectStateChanged = {
                data.selectItemState = it
                data.selectItemStateChangedLiveData.value = it
            }
            selectItemView.setOnClickListener {
               selectItemView.toggleSelectState()
            }
        }
    }

    override fun partialBind(
        holder: RecyclerView.ViewHolder,
        data: SelectAllItemData,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean,
        payload: List<Any>
    ) {
        // Any other payload is ignored, so a partial bind without this key leaves the row as it
        // was.
        if (payload.contains("ParticipantSelectPayload")) {
            (holder.itemView as SelectItemView).also { selectItemView ->
                selectItemView.selectState = data.selectItemState
                selectItemView.setOnClickListener {
                    selectItemView.toggleSelectState()
                }
            }
        }
    }
}
