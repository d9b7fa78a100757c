/*
 * Checkable home page banner item with an optional image URL and welcome title and subtitle.
 */
package unnamed

data class HomePageBanner(
    val imageUrl: String?,
    val welcomeSubTitle: String?,
    val welcomeTitle: String?,
) : CheckableItem()
