package unnamed

/**
 * drop returns a source that skips the first count items.
 */
interface TakeableFlow<T : Any> : IterableSource<T> {
    fun drop(count: Int): IterableSource<T>
}
