/*
 * Serializable holder for two values whose toString prints them as (first, second).
 */
package unnamed

import java.io.Serializable

data class Pair2<A, B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
