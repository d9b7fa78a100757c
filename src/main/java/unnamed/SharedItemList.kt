package unnamed

/**
 * Exposes a list created by ArrayHelper as the shared item source.
 */
class SharedItemList : SharedItemSource {
    val items: List<Any> = ArrayHelper.newList()
}
