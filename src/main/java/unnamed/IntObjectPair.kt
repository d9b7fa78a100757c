/*
 * Immutable pair of an Int and a value of any type.
 */
package unnamed

data class IntObjectPair<B>(
    val first: Int,
    val second: B
)
