package unnamed

/**
 * List joins for paged lists that end with an extra item (such as a "no more" footer) once the
 * last page is reached.
 */
object ListHelper {

    /** The loaded items followed by the items of the next page. */
    @JvmStatic
    fun <T> combine(loaded: List<T>, page: List<T>): List<T> = loaded + page

    /**
     * [list] with [selected] appended at its end, or null when [selected] is already in it (so
     * it is never shown twice).
     */
    @JvmStatic
    fun <T> appendSelected(list: List<T>, selected: T): List<T>? =
        if (list.contains(selected)) null else list + selected
}
