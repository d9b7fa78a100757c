/*
 * Holds three nullable strings; getPayload returns content as it is.
 */
package unnamed

/** A received push: content is the JSON payload ("data" extra), title and digest the notification's title and text. */
data class PushInfo(val content: String?, val title: String?, val digest: String?) {
    fun getPayload(): String? = content
}
