/*
 * A Lazy whose value is given up front, so it is always initialized.
 */
package unnamed

import java.io.Serializable
import kotlin.Lazy

class InitializedLazy<T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized() = true
    override fun toString() = value.toString()
}
