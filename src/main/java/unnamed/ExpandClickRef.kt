/*
 * Adapts a view model's onExpandClick into a one-argument CheckableItem function. Its invoke
 * discards the Job that onExpandClick returns, so callers cannot await or cancel the work it
 * starts.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.AdaptedFunctionReference

class ExpandClickRef(p: Any?) : AdaptedFunctionReference(1, p, CompositionChatViewModel::class.java, "onExpandClick", "onExpandClick(Lcom/bramenia/android/metis/data/common/BaseData;)Lkotlinx/coroutines/Job;", 8), Function1<CheckableItem, Any?> {
    override fun invoke(p0: CheckableItem) {
        (receiver as CompositionChatViewModel).onExpandClick(p0)
    }
}
