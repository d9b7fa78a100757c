/*
 * Data holder pairing optional content text with a map of extra string fields.
 */
package unnamed

data class ArticleSummary(
    val content: String?,
    val other: Map<String, String>
) : BaseData()
