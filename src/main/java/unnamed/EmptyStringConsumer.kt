/*
 * Function object that accepts a String and does nothing with it.
 */
package unnamed

import kotlin.Unit

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {
        consume(p1)
    }
    private fun consume(it: String) {
    }
}
