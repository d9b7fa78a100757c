package unnamed

/**
 * Exposes a new empty list as the shared item source.
 */
class SharedItemList : SharedItemSource {
    val items: List<Any> = mutableListOf()
}
