/*
 * Measures a Bundle's Parcel size in bytes and splits it into per-key shares by removing keys one
 * at a time and re-measuring, then restores all entries afterwards, even if a measurement throws.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel

internal fun measureBundleSize(bundle: Bundle): Int {
    val p = Parcel.obtain()
    return try {
        p.writeBundle(bundle)
        p.dataSize()
    } finally {
        p.recycle()
    }
}

internal fun splitBundleSizes(bundle: Bundle): SizeTree {
    val tmpNames = ArrayList<SizeTree>(bundle.size())
    val deletedBundle = Bundle(bundle)
    try {
        var lastSize = measureBundleSize(bundle)
        deletedBundle.keySet().forEach { key ->
            bundle.remove(key)
            val thisSize = measureBundleSize(bundle)
            // A key's share is the drop in size from removing it; e.g. 120 bytes before and 84
            // after gives that key 36.
            tmpNames += SizeTree(key, lastSize - thisSize, emptyList())
            lastSize = thisSize
        }
    } finally {
        bundle.putAll(deletedBundle)
    }
    return SizeTree(
        "Bundle${System.identityHashCode(bundle)}",
        measureBundleSize(bundle),
        tmpNames
    )
}
