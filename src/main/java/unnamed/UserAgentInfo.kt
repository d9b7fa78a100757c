/*
 * Carries the three user-agent fields and turns them into a map under the same three key names.
 */
package unnamed

/**
 * Browser name and version read from the web view's user agent.
 */
data class UserAgentInfo(
    val userAgent: String,
    val browserName: String,
    val browserVersion: String
) {
    fun toMap(): Map<String, String> = mapOf(
        "userAgent" to userAgent,
        "browserName" to browserName,
        "browserVersion" to browserVersion
    )
}
