/*
 * Supplies an optional FeedbackExtra; getExtra always returns null as written.
 */
package unnamed

object ExtraProvider {
    fun getExtra(): FeedbackExtra? = null
}
