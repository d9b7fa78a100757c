/*
 * Wraps a view model's insertScoreItem as a one-argument function, so the bound method can serve
 * as a list transform.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class AddScoreFilterRef(p: Any?) : FunctionReference(1, p, CompositionChatViewModel::class.java, "insertScoreItem", "insertScoreItem(Ljava/util/List;)Ljava/util/List;", 0), Function1<List<CheckableItem>, Any?> {
    override fun invoke(p0: List<CheckableItem>) =
            (receiver as CompositionChatViewModel).insertScoreItem(p0)
}
