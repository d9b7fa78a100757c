/*
 * Wraps a fixed DataSource2 as a SessionHolder2 that always reports itself inactive.
 */
package unnamed

class InactiveListSource(
    private val list: DataSource2,
) : SessionHolder2 {
    override fun getSession(): DataSource2 = list

    override fun isActive(): Boolean = false

    override fun toString(): String = super.toString()
}
