/*
 * An adapter delegate for a state placeholder row: inflates the state item layout and renders the
 * StateData onto it at each bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.stateview.StateDataItemPayload
import com.bramenia.android.metis.stateview.databinding.StateViewItemLayoutBinding

/** List row for a [StateData] (loading, empty, failed): a StateView sized by the data's height. */
class StateViewBinder : ItemDelegate<StateData, BindingViewHolder<StateViewItemLayoutBinding>>() {
    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingViewHolder(StateViewItemLayoutBinding.inflate(inflater, parent, false))

    override fun bind(holder: BindingViewHolder<StateViewItemLayoutBinding>, item: StateData, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        // Each bind hands the whole item to StateDataItemPayload.State to render onto the binding.
        StateDataItemPayload.State(item).render(holder.viewBinding)
    }
}
