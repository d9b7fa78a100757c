/*
 * Contract for reading and storing version-info session and its timestamp.
 */
package unnamed

interface SessionHolder {

    fun getSession(): NewAppVersionInfo?

    fun setSession(versionInfo: NewAppVersionInfo)

    fun getTimestamp(): Long

    fun setTimestamp(timestamp: Long)
}
