package unnamed

/**
 * Static reference to handleChatReferInterceptor, usable as a list transform without a receiver.
 */
object ChatReferInterceptorRef : FunctionReference(1, ItemListMerger::class.java, "handleChatReferInterceptor", "handleChatReferInterceptor(Ljava/util/List;)Ljava/util/List;", 1), Function1<List<CheckableItem>, List<CheckableItem>> {
    override fun invoke(p0: List<CheckableItem>) = ItemListMerger.handleChatReferInterceptor(p0)
}
