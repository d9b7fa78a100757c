package unnamed

/**
 * The load states of a paged list at one moment: refresh, prepend and append.
 */
data class ViewState(
    val refresh: RemoteLoadState,
    val prepend: RemoteLoadState,
    val append: RemoteLoadState,
)
