/*
 * Models a list footer with load state, optional retry callback and text.
 */
package unnamed

import kotlin.Unit

data class LoadMoreItem(
    val loadState: LoadState,
    val onRetryClick: (() -> Unit)? = null,
    val text: String? = null
) : BaseData2(), ItemIdHolder {

    enum class LoadState {
        Loading, Failed, NoMore
    }

    /**
     * Fixed id shared by every instance, whatever its state.
     */
    override val itemId: String get() = "LoadMoreItem"
}
