package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Static reference to insertReferItems (top level in the ItemListMerger file facade), usable as a list transform without a receiver.
 */
object ChatReferInterceptorRef : FunctionReferenceImpl(1, Class.forName("unnamed.ItemListMerger"), "insertReferItems", "insertReferItems(Ljava/util/List;)Ljava/util/List;", 1), Function1<List<CheckableItem>, Any?> {
    override fun invoke(p0: List<CheckableItem>) = insertReferItems(p0)
}
