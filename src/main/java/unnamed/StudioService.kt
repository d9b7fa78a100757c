/*
 * Prepends one space to the URL: "x" becomes " x".
 */
package unnamed

/** The text a plain-text share appends to its title: the link, after a space. */
object StudioService {
    fun suffixOf(url: String): String = " $url"
}
