/*
 * CheckableItem holding the recent and today's live cards; either list may be null.
 */
package unnamed

data class RecentlyLiveClassData(
    val recentLiveCards: List<LiveCardInfo>?,

    val todayLiveCards: List<LiveCardInfo>?,
) : CheckableItem()
