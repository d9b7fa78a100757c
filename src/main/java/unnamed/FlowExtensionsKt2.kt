/*
 * Helpers behind the catchFlow and onCompletion operators, which wrap the receiver in CatchFlow or
 * OnCompletionFlow, plus error handling for completion actions and abort sinks.
 */
package unnamed

import kotlin.Unit

internal suspend fun <T> SuspendSink<T>.catchImpl(
    action: suspend (SuspendSink<T>, Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        action(this, cause)
    } catch (e: Throwable) {
        // A new failure keeps the upstream error as a suppressed exception. This is skipped when
        // the action rethrows the same object, since a throwable cannot suppress itself.
        if (cause != null && cause !== e) {
            e.addSuppressed(cause)
        }
        throw e
    }
}

internal fun throwIfAborted(collector: SuspendSink<*>) {
    if (collector is AbortFlowException) {
        throw collector.exception
    }
}

/**
 * 在上游 Flow 结束（正常完成或发生异常）时，执行传入的具体操作。
 *
 * @param action 结束时执行的操作，第二个参数为上游异常，正常完成时为 null；执行后上游异常仍会继续抛出。
 */
fun <T> Flow<T>.catchFlow(action: suspend (SuspendSink<T>, Throwable?) -> Unit): Flow<T> = CatchFlow(this, action)

/**
 * 先执行 [action]，再收集上游 Flow。
 */
fun <T> Flow<T>.onCompletion(action: suspend (SuspendSink<T>) -> Unit): Flow<T> = OnCompletionFlow(action, this)
