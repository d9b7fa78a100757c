/*
 * Keeps the current remote load state for each of refresh, prepend and append, all starting as
 * NotLoading.INCOMPLETE; states can be read or written one load type at a time, or replaced and
 * copied out as a whole ViewState.
 */
package unnamed

class LoadStateHolder {
    var refreshState: RemoteLoadState = RemoteLoadState.NotLoading.INCOMPLETE

    var prependState: RemoteLoadState = RemoteLoadState.NotLoading.INCOMPLETE

    var appendState: RemoteLoadState = RemoteLoadState.NotLoading.INCOMPLETE

    fun getState(loadType: LoadType): RemoteLoadState {
        return when (loadType) {
            LoadType.REFRESH -> refreshState
            LoadType.APPEND -> appendState
            LoadType.PREPEND -> prependState
        }
    }

    fun setStates(states: ViewState) {
        refreshState = states.refresh
        appendState = states.append
        prependState = states.prepend
    }

    fun setState(type: LoadType, state: RemoteLoadState) {
        when (type) {
            LoadType.REFRESH -> refreshState = state
            LoadType.APPEND -> appendState = state
            LoadType.PREPEND -> prependState = state
        }
    }

    /**
     * ViewState takes its states in the order refresh, prepend, append, which differs from the
     * order setStates assigns them.
     */
    fun snapshot(): ViewState {
        return ViewState(refreshState, prependState, appendState)
    }
}
