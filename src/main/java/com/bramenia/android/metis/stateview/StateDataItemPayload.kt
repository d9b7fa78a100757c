/*
 * Binds StateData into a state-view item layout. from wraps the data in a new State, and render
 * hands it to the layout's stateView and sets the root's height to StateData.height, where the
 * default of -1 means match_parent.
 */
package com.bramenia.android.metis.stateview

import com.bramenia.android.metis.stateview.databinding.StateViewItemLayoutBinding
import unnamed.ContentBinder

sealed class StateDataItemPayload : ContentBinder<StateViewItemLayoutBinding, StateData> {
    
    abstract override fun from(data: StateData): ContentBinder<StateViewItemLayoutBinding, StateData>
    
    abstract override fun render(viewBinding: StateViewItemLayoutBinding)
    
    data class State(
        val state: StateData
    ) : StateDataItemPayload() {
        override fun from(data: StateData): ContentBinder<StateViewItemLayoutBinding, StateData> {
            return State(data)
        }

        override fun render(viewBinding: StateViewItemLayoutBinding) {
            viewBinding.stateView.setStateView(state)

            val layoutParams = viewBinding.root.layoutParams
            // Changing the params alone is not enough; assigning layoutParams back triggers a new
            // layout.
            layoutParams.height = state.height
            viewBinding.root.layoutParams = layoutParams
        }
    }
}
