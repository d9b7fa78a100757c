/*
 * Function object that forwards each BaseData it receives to the view model's onExpandClick.
 */
package unnamed

import kotlin.Unit

class ExpandClickReference(val receiver: ChatViewModel) : (BaseData) -> Unit {
    override fun invoke(p1: BaseData) {
        receiver.onExpandClick(p1)
    }
}
