/*
 * A ClassValue keyed by Class whose entries are soft references to V; it stores the compute
 * function.
 */
package unnamed

import java.lang.ref.SoftReference

internal class SoftClassValue<V>(
    @JvmField val compute: (Class<*>) -> V
) : ClassValue<SoftReference<V>>() {
    override fun computeValue(type: Class<*>): SoftReference<V> {
        throw AbstractMethodError()
    }
}
