/*
 * Function object that accepts a BaseData and does nothing with it.
 */
package unnamed

import kotlin.Unit

object EmptyDataConsumer : (BaseData) -> Unit {
    override fun invoke(p1: BaseData) {
        consume(p1)
    }
    private fun consume(it: BaseData) {
    }
}
