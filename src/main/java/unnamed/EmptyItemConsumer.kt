/*
 * Function object that accepts a SentenceElement and does nothing with it.
 */
package unnamed

import kotlin.Unit

object EmptyItemConsumer : (SentenceElement) -> Unit {
    override fun invoke(p1: SentenceElement) {
        consume(p1)
    }
    private fun consume(it: SentenceElement) {
    }
}
