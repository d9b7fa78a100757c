/*
 * Two-argument function object that reports whether its arguments are equal using ==.
 */
package unnamed

internal object AreEqualFunction : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        return p1 == p2
    }
}
