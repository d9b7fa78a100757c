/*
 * Function object that does nothing with an element id and an optional action type, and ignores a
 * null action as well.
 */
package unnamed

import kotlin.Unit

object EmptyButtonActionConsumer : (String, EssayActionType?) -> Unit {
    override fun invoke(p1: String, hb: EssayActionType?) { consume(p1, hb) }
    private fun consume(event: String, hb: EssayActionType?) {
    }
}
