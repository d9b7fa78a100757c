/*
 * Keeps one suspension slot for a StatefulFlow collector, built on the single atomic _state field.
 * That field is null when the slot is free, none once allocated, pending when an unlock arrived
 * with nobody waiting, or a parked continuation. lock suspends until unlock is called, and an
 * unlock that comes first is remembered so the next lock returns at once. free resets the slot to
 * null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.Unit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PendingStateSlot : FlowSlot<StatefulFlow<*>>() {
    @Volatile
    private var _state: Any? = null

    companion object {
        private val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            PendingStateSlot::class.java, Any::class.java, "_state"
        )
    }

    override fun allocate(flow: StatefulFlow<*>): Boolean {
        val state = STATE_UPDATER.get(this)
        if (state != null) return false // slot already in use

        // Marks the slot as taken, with no waiter and no pending signal.
        STATE_UPDATER.set(this, none)
        return true
    }

    override fun free(flow: StatefulFlow<*>): Array<Continuation<Unit>> {
        STATE_UPDATER.set(this, null)
        return CoroutineConstants.EMPTY_CONTINUATIONS
    }

    fun tryUnlock() : Boolean {
        // Consumes any pending signal: returns true only if an unlock arrived since the state was
        // last set to none.
        val prevState = STATE_UPDATER.getAndSet(this, none)!!
        return prevState === pending
    }

    suspend fun lock() = suspendCancellableCoroutine<Unit> { cont ->
        // Park the continuation; if a pending signal is already there, resume at once
        if (!STATE_UPDATER.compareAndSet(this, none, cont)) {
            cont.resume(Unit)
        }
    }


    /**
     * Example: with the state at none, unlock sets pending, and a later lock fails its
     * compareAndSet and resumes immediately. If a lock is parked, unlock swaps the continuation
     * for none and then resumes it.
     */
    fun unlock() {
        while (true) { // lock-free loop on state
            val state = STATE_UPDATER.get(this)
            when {
                // A freed slot or an already pending signal needs no change.
                state == null -> return
                state === pending -> return
                state === none -> {
                    if (STATE_UPDATER.compareAndSet(this, state, pending)) return
                }
                else -> { // waiter -- a continuation to resume
                    if (STATE_UPDATER.compareAndSet(this, state, none)) {
                        @Suppress("UNCHECKED_CAST")
                        (state as CancellableContinuation<Unit>).resume(Unit)
                        return
                    }
                }
            }
        }
    }
}
