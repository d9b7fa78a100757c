/*
 * Supplies a do-nothing expand handler, ChatItemBase's default onExpandClick.
 */
package unnamed

import kotlin.Unit

internal object DefaultExpandListener : (CheckableItem) -> Unit {
    override fun invoke(it: CheckableItem) {
    }
}
