/*
 * Abstract event loop tied to a thread. unpark wakes that thread only when called from another
 * thread, since a thread calling it cannot be parked.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

internal abstract class ThreadEventLoop : cw1() {
    abstract val thread: Thread

    fun unpark() {
        val thread = thread
        if (Thread.currentThread() !== thread) {
            s2.a()
            LockSupport.unpark(thread)
        }
    }

    open fun scheduleResumeAfterDelay(timeNanos: Long, task: dw1.c) {
        z91.i.M0(timeNanos, task)
    }
}
