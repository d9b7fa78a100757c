package unnamed

/**
 * Exposes a list created by ArrayHelper as the pending item source.
 */
class PendingItemList : PendingItemSource {
    val items: List<Any> = ArrayHelper.newList()
}
