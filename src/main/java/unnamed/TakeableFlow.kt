package unnamed

/**
 * take returns a source limited to count items.
 */
interface TakeableFlow<T : Any> : IterableSource<T> {
    fun take(count: Int): IterableSource<T>
}
