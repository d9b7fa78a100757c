package unnamed

/**
 * The load states of a paged list at one moment: refresh, prepend and append.
 */
data class ViewState(
    val refresh: LoadState3,
    val prepend: LoadState3,
    val append: LoadState3,
)
