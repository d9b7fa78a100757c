/*
 * Exposes an active flag and an optional DataSource2 session.
 */
package unnamed

interface SessionHolder2 {
    fun isActive(): Boolean
    fun getSession(): DataSource2?
}
