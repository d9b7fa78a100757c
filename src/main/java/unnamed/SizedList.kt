/*
 * Read access to a slice of items, indexed from the slice's start.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo
interface SizedList<T : Any> {
    fun getItem(localIndex: Int): T
    val size: Int
    val offset: Int
    val total: Int

    val limit: Int
}
