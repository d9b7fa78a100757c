package unnamed

/**
 * Supplies a value for a given class, computed by [resolve].
 */
abstract class ClassValueLookup<V : Any> {
    /**
     * Must return a non-null value for every class passed in.
     */
    abstract fun resolve(key: Class<*>): V
}
