/*
 * Holds nullable content metadata fields; every one may be absent, and it is checkable through
 * CheckableItem.
 */
package unnamed

class ContentMetaInfo(
    val contentType: String?,
    val gradeId: Int?,
    val introduce: String?,
    val mapleId: String?,
    val relatedSourceIds: List<String>?,
    val source: Int?,
    val sourceId: String?,
    val subjectId: Int?,
    val textbookViewKeypointIds: List<Int>?,
    val title: String?,
    val visibleRange: String?
): CheckableItem()
