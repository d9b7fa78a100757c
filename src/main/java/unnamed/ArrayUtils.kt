package unnamed

/** Null-safe checks and sums over arrays and lists. */
object ArrayUtils {
    @JvmStatic
    fun <T> isEmpty(array: Array<T>?): Boolean = array == null || array.isEmpty()

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /** The sum of all values; 0 for an empty array. */
    @JvmStatic
    fun total(values: FloatArray): Float {
        var sum = 0f
        for (value in values) {
            sum += value
        }
        return sum
    }
}
