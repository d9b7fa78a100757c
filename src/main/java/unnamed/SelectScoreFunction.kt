/*
 * Wraps a view model's submitScore as a one-argument function that takes the chosen score as an
 * Int.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.FunctionReference

class SelectScoreFunction(p: Any?) : FunctionReference(1, p, CompositionChatViewModel::class.java, "submitScore", "submitScore(I)V", 0), Function1<Int, Any?> {
    override fun invoke(p1: Int) =
            (receiver as CompositionChatViewModel).submitScore(p1)
}
