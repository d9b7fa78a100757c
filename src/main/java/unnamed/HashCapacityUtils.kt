package unnamed

import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Sizing helpers for open-addressing hash tables whose array lengths are powers of two, capped at
 * 2^30.
 */
object HashCapacityUtils {

    /**
     * Return the least power of two greater than or equal to the specified value.
     *
     * @param input an integer smaller than or equal to 2<sup>62</sup>.
     * @return the least power of two greater than or equal to the specified value.
     */
    fun nextPowerOfTwo(input: Long): Long {
        var x = input
        // Decrementing first means an exact power of two maps to itself, e.g. 8 -> 7 -> 8, while 9
        // -> 16.
        x--
        x = x or (x shr 1)
        x = x or (x shr 2)
        x = x or (x shr 4)
        x = x or (x shr 8)
        x = x or (x shr 16)
        // After these shifts every bit below the highest set bit is 1, so adding one gives the
        // next power of two.
        x = x or (x shr 32)
        return x + 1
    }

    fun thresholdFor(arraySize: Int, loadFactor: Double): Int {
        // At least one slot is always left free, e.g. size 4 with factor 1.0 gives threshold 3,
        // not 4.
        return min(
            arraySize - 1,
            ceil(arraySize * loadFactor).toInt(),
        )
    }

    fun hashLong(k: Long): Int {
        // Multiplying by a large odd constant and folding the high half into the low half spreads
        // sequential keys across the buckets.
        val h = k * -7046029254386353131L
        return (h xor (h ushr 32)).toInt()
    }

    fun capacityFor(elements: Int, loadFactor: Double): Int {
        val cap: Long = ceil(elements / loadFactor).toLong()
        // Adding one when cap equals elements keeps a free slot at load factor 1.0; e.g. 12
        // elements at 0.75 gives cap 16, size 16. The minimum size is 4.
        val size = max(4L, nextPowerOfTwo(if (cap == elements.toLong()) cap + 1 else cap))
        if (size > 1073741824) {
            throw RuntimeException(
                String.format(
                    Locale.ROOT,
                    "Maximum array size exceeded for this load factor (elements: %d, load factor: %f)",
                    elements,
                    loadFactor,
                ),
            )
        } else {
            return size.toInt()
        }
    }

    fun grow(arraySize: Int, elements: Int, loadFactor: Double): Int {
        // The array doubles each time until it reaches 2^30, which cannot grow further.
        return if (arraySize != 1073741824) {
            arraySize shl 1
        } else {
            throw RuntimeException(
                String.format(
                    Locale.ROOT,
                    "Maximum array size exceeded for this load factor (elements: %d, load factor: %f)",
                    elements,
                    loadFactor,
                ),
            )
        }
    }
}
