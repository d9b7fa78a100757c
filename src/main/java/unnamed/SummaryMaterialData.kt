/*
 * A chat summary material; collapsedContent is mutable, and null means content is shown.
 */
package unnamed

data class SummaryMaterialData(
    val id: String,
    val name: CharSequence,
    val tags: List<String>,
    val author: String?,
    val content: CharSequence,
    var collapsedContent: CharSequence? = null
) : CheckableItem()
