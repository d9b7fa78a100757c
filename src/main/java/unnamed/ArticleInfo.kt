/*
 * Mutable holder for an article's nullable title, subtitle and description.
 */
package unnamed

class ArticleInfo {
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
}
