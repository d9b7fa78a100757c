package unnamed

/**
 * Awaits for completion of given deferred values without blocking a thread.
 *
 * @receiver the collection of deferred jobs to await,
 * @return the list of awaited values in the order of the jobs passed, or an empty list for an empty collection.
 */
public suspend fun <T> Collection<Deferred2<T>>.awaitAll(): List<T> {
    // An empty collection returns at once, so AwaitAll is never built from an empty array.
    if (isEmpty()) {
        return emptyList()
    }
    return AwaitAll(toTypedArray()).await()
}
