/*
 * Exposes a single mutable String-to-Int map as a public Java field.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo
open class MethodCallsLogger {
    /**
     * A plain HashMap, so its iteration order is not defined.
     */
    @JvmField
    val a: MutableMap<String, Int> = HashMap()
}
