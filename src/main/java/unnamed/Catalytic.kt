/*
 * Fans each pushed entry out to every grouper under one lock; a grouper that returns non-null has
 * completed a packed group. Until a consumer is set, completed groups queue in pending. consume
 * then drains that queue in order and delivers later groups directly.
 */
package unnamed

/**
 * Runs every pushed entry through the added groupers; each packed group a grouper returns goes to
 * the consumer. Groups packed before consume is called wait and are handed over, in order, when it
 * is (ApmEventTracker pushes entries that only get sent through the consumer set in initialize).
 */
class Catalytic<Plain : CacheEntry, SelfContained : PackedEntry> {
    private val groupers = mutableListOf<EntryGrouper<Plain, SelfContained>>()
    private val pending = mutableListOf<SelfContained>()
    private var consumer: ((SelfContained) -> Unit)? = null

    @Synchronized
    fun add(grouper: EntryGrouper<Plain, SelfContained>) {
        groupers.add(grouper)
    }

    @Synchronized
    fun consume(consumer: (SelfContained) -> Unit) {
        this.consumer = consumer
        pending.forEach(consumer)
        pending.clear()
    }

    @Synchronized
    fun push(entry: Plain) {
        groupers.forEach { grouper ->
            grouper.add(entry)?.let { packed ->
                val consumer = consumer
                // The consumer runs while this object's lock is still held, so a consumer that
                // blocks also stalls add, push and consume on other threads.
                if (consumer != null) consumer(packed) else pending.add(packed)
            }
        }
    }
}
