/*
 * A LongSparseArray maps each stroke id to its Offset without boxing the keys.
 */
package unnamed

import android.util.LongSparseArray

/** Gives how far the lassos in effect moved each stroke, keyed by stroke id. */
interface LassoVectorProvider {
    fun getLassoVectors(): LongSparseArray<Offset>
}
