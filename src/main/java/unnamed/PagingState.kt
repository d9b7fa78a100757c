package unnamed

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.annotation.IntRange

/**
 * Snapshot of the loaded pages, the anchor position, the paging config and the number of leading
 * placeholders.
 */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    /** The number of items before the first presented [pages] item. */
    @IntRange private val leadingPlaceholderCount: Int
) {
    /**
     * Helper function to find a [PagingSource.LoadResult.Page] in this [PagingState] nearest to a provided
     * position.
     *
     * @param anchorPosition Adapter position to find data near, for which a page
     * will be returned.  This may be a placeholder item, or the last position accessed.
     *
     * @return [PagingSource.LoadResult.Page] closest to the provided position,
     *   or `null` if no data is loaded.
     */
    public fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        // This also covers an empty pages list, since all() is true on an empty list; without it
        // pages.first() below would throw.
        if (pages.all { it.data.isEmpty() }) return null

        // Converts the adapter position to an offset into loaded items. For example, position 12
        // with 10 leading placeholders gives 2.
        var indexInPages = anchorPosition - leadingPlaceholderCount
        var pageIndex = 0
        // The last page is never skipped, so positions past the loaded data map to it. For
        // example, with page sizes 5 and 5 and offset 7, this ends on page 1 at offset 2.
        while (pageIndex < pages.lastIndex && indexInPages > pages[pageIndex].data.lastIndex) {
            indexInPages -= pages[pageIndex].data.size
            pageIndex++
        }

        return if (indexInPages < 0) {
            // Position is inside the leading placeholder, return first loaded item.
            pages.first()
        } else {
            pages[pageIndex]
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is PagingState<*, *> &&
                pages == other.pages &&
                anchorPosition == other.anchorPosition &&
                config == other.config &&
                leadingPlaceholderCount == other.leadingPlaceholderCount
    }

    /**
     * Summing the same four fields that equals compares keeps equal states at equal hashes.
     */
    override fun hashCode(): Int {
        var result = pages.hashCode()
        result += anchorPosition?.hashCode() ?: 0
        result += config.hashCode()
        result += leadingPlaceholderCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "PagingState(" +
                "pages=$pages, " +
                "anchorPosition=$anchorPosition, " +
                "config=$config, " +
                "leadingPlaceholderCount=$leadingPlaceholderCount)"
    }
}
