/*
 * Immutable pagination counters for a paged result, usable as a CheckableItem.
 */
package unnamed

data class PageInfo(
    val currentPage: Int,
    val pageSize: Int,
    val totalItem: Int,
    val totalPage: Int
) : CheckableItem()
