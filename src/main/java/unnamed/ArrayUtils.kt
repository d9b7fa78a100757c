package unnamed

/** Null-safe helpers on arrays and collections. */
object ArrayUtils {

    /** True for null or no elements. */
    @JvmStatic
    fun isEmpty(array: Array<*>?): Boolean = array == null || array.isEmpty()

    /** True for null or no elements. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /** Sum of all values. */
    @JvmStatic
    fun total(values: FloatArray): Float = values.sum()

    /** The elements of [array] as a new list. */
    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.toList()
}
