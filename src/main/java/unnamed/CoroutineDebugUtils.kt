/*
 * Builds short debug strings from an object's class name and its identity hash code in hex.
 * describeContinuation uses a continuation's own toString and appends that address unless the
 * continuation is self-describing.
 */
package unnamed

import kotlin.coroutines.Continuation

object CoroutineDebugUtils {
    @JvmStatic
    fun classSimpleName(any: Any) = any.javaClass.simpleName
    @JvmStatic
    fun hexAddress(any: Any): String = Integer.toHexString(System.identityHashCode(any))

    /**
     * 生成续体的调试描述：自描述的续体直接取 toString，
     * 其余拼接内存地址，拼接失败时改用类名加内存地址
     */
    @JvmStatic
    fun describeContinuation(continuation: Continuation<*>): String {
        val value = continuation
        return if (value is SelfDescribingContinuation) {
            continuation.toString()
        } else {
            try {
                continuation.toString() + "@" + hexAddress(continuation)
            } catch (throwable: Throwable) {
                continuation.javaClass.name + "@" + hexAddress(continuation)
            }
        }
    }
}
