package unnamed

/**
 * Exposes addScoreFilter as a list-to-list function, returning its filtered result.
 */
class AddScoreFilterRef(p: Any?) : FunctionReference(1, p, CompositionChatViewModel::class.java, "addScoreFilter", "addScoreFilter(Ljava/util/List;)Ljava/util/List;", 0), Function1<List<CheckableItem>, List<CheckableItem>> {
    override fun invoke(p0: List<CheckableItem>) =
            (receiver as CompositionChatViewModel).addScoreFilter(p0)
}
