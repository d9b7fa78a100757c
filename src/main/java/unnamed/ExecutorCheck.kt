/*
 * Turns on the remove-on-cancel policy of a ScheduledThreadPoolExecutor through a reflected
 * method, which is looked up once when the file loads, and reports success as a Boolean instead of
 * throwing.
 */
@file:JvmName("ExecutorCheck")

package unnamed

import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Null when the lookup throws, and then every later call returns false.
 */
private val removeOnCancelMethod: Method? = try {
    ScheduledThreadPoolExecutor::class.java
        .getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
} catch (_: Throwable) {
    null
}

/**
 * 若为 ScheduledThreadPoolExecutor，开启 removeOnCancel。
 * @return 是否成功开启；非 ScheduledThreadPoolExecutor 时返回 false
 */
fun enableRemoveOnCancelPolicy(executor: Executor): Boolean {
    return try {
        val scheduled = executor as? ScheduledThreadPoolExecutor ?: return false
        val method = removeOnCancelMethod ?: return false
        method.invoke(scheduled, true)
        true
    } catch (_: Throwable) {
        false
    }
}
