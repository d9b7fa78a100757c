/*
 * Queues callbacks until dispatch sets the dispatched flag once and drains a snapshot, running
 * callbacks outside the lock. After that, add hands callbacks straight to callbackInvoker; if
 * invalidGetter reports true, add dispatches first.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.Unit
import kotlin.concurrent.withLock

/**
 * Keeps callbacks until [dispatch] runs; callbacks added after that are invoked right away.
 */
public class CallbackList<T> constructor(
    private val callbackInvoker: (callback: T) -> Unit,
    private val invalidGetter: (() -> Boolean)? = null
) {

    private val pending = mutableListOf<T>()

    internal var dispatched = false

    private val lock = ReentrantLock()

    fun isInvalid(): Boolean {
        return dispatched
    }

    fun dispatch() {
        // Unlocked fast path; the flag is checked again under the lock so only one caller drains
        // pending.
        if (dispatched) {
            return
        }

        val pendingCopy = lock.withLock {
            if (isInvalid()) {
                return
            }
            dispatched = true
            pending.toMutableList().also {
                pending.clear()
            }
        }

        pendingCopy.forEach {
            callbackInvoker.invoke(it)
        }
    }

    fun add(callback: T) {
        if (invalidGetter?.invoke() == true) {
            dispatch()
        }

        if (dispatched) {
            callbackInvoker.invoke(callback)
            return
        }

        var shouldDispatch: Boolean

        lock.withLock {
            // Decided under the same lock dispatch uses, so a callback is either in the drained
            // snapshot or invoked here.
            shouldDispatch = isInvalid()
            if (!shouldDispatch) {
                pending.add(callback)
            }
        }

        if (shouldDispatch) {
            callbackInvoker.invoke(callback)
        }
    }

    fun remove(callback: T) {
        lock.withLock {
            pending.remove(callback)
        }
    }
}
