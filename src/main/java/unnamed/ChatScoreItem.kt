/*
 * Holds a score value and the callback to run when it is selected.
 */
package unnamed

import kotlin.Unit

data class ChatScoreItem(val score: Int, val onSelectScore: (Int) -> Unit) : CheckableItem(),
    ItemIdHolder {

    /**
     * Every ChatScoreItem reports the same fixed item ID, whatever its score.
     */
    override val itemId: String
        get() = "ChatScoreItem"
}
