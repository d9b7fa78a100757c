/*
 * Holds one decision that starts as Undecided and can be set only once, by compare-and-set on a
 * shared field updater. apply reuses a stored decision, or asks proposeDecision for one and races
 * to install it through decide, then passes the winning value to onDecided.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.jvm.Volatile

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
abstract class ConsensusDecider<T> : Effect() {
    @Volatile
    private var _consensus: Any? = Undecided

    final override fun apply(affected: Any?): Any? {
        var failure = consensusUpdater.get(this)
        if (failure === Undecided) {
            failure = decide(proposeDecision(affected as T))
        }
        onDecided(affected as T, failure)
        return failure
    }

    fun decide(decision: Any?): Any? {
        val current = consensusUpdater.get(this)
        if (current !== Undecided) {
            return current
        }
        // A failed swap means another thread decided first, so that thread's value is returned
        // instead of this proposal.
        if (!consensusUpdater.compareAndSet(this, Undecided, decision)) {
            return consensusUpdater.get(this)
        }
        return decision
    }

    abstract fun onDecided(affected: T, failure: Any?)
    abstract fun proposeDecision(affected: T): Any?

    companion object {
        @JvmField
        val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ConsensusDecider::class.java,
            Any::class.java,
            "_consensus"
        )
    }
}
