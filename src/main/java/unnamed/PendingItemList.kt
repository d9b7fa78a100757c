package unnamed

/**
 * Exposes a new empty list as the pending item source.
 */
class PendingItemList : PendingItemSource {
    val items: List<Any> = mutableListOf()
}
