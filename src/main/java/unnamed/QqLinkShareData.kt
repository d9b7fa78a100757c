/*
 * Holds four share fields; title is public, while summary, targetUrl and image are read only
 * through the accessor methods, and only targetUrl is non-null.
 */
package unnamed

/**
 * A QQ/QZone link share: the summary line (the app name), title, target URL and optional image URL,
 * read by QqShareAction through content(), url() and imageUrl().
 */
class QqLinkShareData(
    private val summary: String?,
    val title: String?,
    private val targetUrl: String,
    private val image: String?
) : SerializableTag {
    fun content(): String? = summary
    fun url(): String = targetUrl
    fun imageUrl(): String? = image
}
