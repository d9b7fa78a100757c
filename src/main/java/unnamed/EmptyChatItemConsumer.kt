/*
 * Function object that accepts a ChatItem and does nothing with it.
 */
package unnamed

import kotlin.Unit

object EmptyChatItemConsumer: (ChatItem) -> Unit {
    override fun invoke(p1: ChatItem) {
        consume(p1)
    }
    private fun consume(it: ChatItem) {
    }
}
