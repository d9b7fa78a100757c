/*
 * Helpers that create mutable value holders and apply buffering to them.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

private val NONE = Symbol("NONE")
private val PENDING = Symbol("PENDING")

fun <T> ValueHolder<T>.buffer(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    // 容量为 0、1 或 -2 且丢弃最旧数据时，直接返回自身
    if ((capacity in 0..1 || capacity == -2) &&
        onBufferOverflow == BufferOverflow.DROP_OLDEST
    ) return this as Flow<T>
    // Any other capacity or overflow policy goes through fuseFlow with the given context.
    return fuseFlow(
        this,
        context,
        capacity,
        onBufferOverflow
    )
}

/**
 * A null initialValue is replaced by NULL before the holder is built.
 */
fun <T> createStateFlow(initialValue: T): MutableValueHolder<T> = MutableValueHolderImpl(initialValue ?: NULL as T)

fun <T> T.createStateFlow(): MutableValueHolder<T> = createStateFlow(this)
