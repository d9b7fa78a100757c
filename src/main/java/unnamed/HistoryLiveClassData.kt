package unnamed

/**
 * One page of finished live classes; endCursor is passed back to fetch the next page.
 */
data class HistoryLiveClassData(
    val list: List<LiveCardInfo>?,
    val endCursor: String?,
) : CheckableItem()
