/*
 * Exposes an application's optional numeric code, its name and its app ID.
 */
package unnamed

interface AppInfo {
    val code: Int?
    val name: String

    /**
     * 应用 ID
     */
    val appId: String
}
