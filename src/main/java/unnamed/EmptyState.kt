/*
 * SessionHolder2 with no session: getSession always returns null, and isActive returns the flag
 * given at construction.
 */
package unnamed

class EmptyState(private val active: Boolean) : SessionHolder2 {
    override fun getSession(): DataSource2? {
        return null
    }

    override fun isActive(): Boolean {
        return active
    }

    override fun toString(): String {
        return "Empty{" + (if (isActive()) "Active" else "New") + '}'
    }
}
