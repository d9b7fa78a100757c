/*
 * Creates a new, empty ThreadLocal for the requested value type.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE")
private inline fun <T> createThreadLocal(name: ThreadLocalName): ThreadLocal<T> = ThreadLocal()
