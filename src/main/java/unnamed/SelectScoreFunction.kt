package unnamed

import kotlin.Unit

/**
 * Wraps onSelectScore of the receiver view model as a one-argument function.
 */
class SelectScoreFunction(p: Any?) : FunctionReference(1, p, CompositionChatViewModel::class.java, "onSelectScore", "onSelectScore(I)V", 0), Function1<Int, Unit> {
    override fun invoke(p1: Int) =
            (receiver as CompositionChatViewModel).onSelectScore(p1)
}
