/*
 * Extends EventFlow with a value property that can be read at any time.
 */
package unnamed

interface ValueHolder<T : Any?> : EventFlow<T> {
    val value: T
}
