/*
 * Immutable dialog description that is also a CheckableItem.
 */
package unnamed

data class DialogInfo(
    val title: String,
    val msg: String,
    val targetVersionName: String,
    val type: LoadMode,
    val managerType: Source
) : CheckableItem()
