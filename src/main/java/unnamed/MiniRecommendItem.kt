/*
 * Holds one item's id, title, description and click action as a CheckableItem.
 */
package unnamed

import kotlin.Unit

data class MiniRecommendItem(
    val id: String,
    val title: CharSequence,
    val desc: CharSequence,
    val onClick: () -> Unit
) : CheckableItem()
