package unnamed

import kotlin.Unit

/**
 * Forwards expand clicks to onExpandClick; the returned Job is discarded.
 */
class ExpandClickRef(p: Any?) : FunctionReference2(1, p, CompositionChatViewModel::class.java, "onExpandClick", "onExpandClick(Lcom/bramenia/android/metis/data/common/BaseData;)Lkotlinx/coroutines/Job;", 8), Function1<CheckableItem, Unit> {
    override fun invoke(p0: CheckableItem) {
        (receiver as CompositionChatViewModel).onExpandClick(p0)
    }
}
