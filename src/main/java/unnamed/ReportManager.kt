/*
 * Runs the report pipeline on its own Default-dispatcher scope with two consumers. One coroutine
 * drains the unbounded events channel, so cache writes, header changes and cache uploads never
 * overlap; the other drains the one-slot retry channel. A daemon Timer only feeds those two
 * channels. The first observed session state becomes the header directly, and later states arrive
 * as events that mark a header as owed to the next entry. The mutex is taken only around store
 * calls, so uploads from both consumers can run at the same time on the IO dispatcher.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Carp's pipeline: submitted records are framed (ProtoCodec) and appended to the cache behind the
 * current user header; every cacheUploadInterval the cache is drained and uploaded, and a batch
 * that fails to upload is kept in [publisher]; every retryUploadInterval up to retryQuantity
 * stored entries are uploaded again and deleted once the server took (or refused) them.
 */
class ReportManager(
    private val cache: ByteChunkBuffer,
    private val uploader: DataProcessor,
    private val publisher: CarpStore,
    observable: Observable<UserSession.State>,
    private val config: CarpConfig
) : CoroutineScope {
    /**
     * Backs coroutineContext, so the launches in collectEvents and collectRetryEvents start on
     * Dispatchers.Default.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Daemon timer thread, so it does not keep the JVM alive; its tasks only post to the channels
     * and do no work themselves.
     */
    private val timer = Timer("CarpTimer", true)
    /**
     * saveEntry needs this to be set: the first observed state assigns it, and reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var currentHeader: ByteArray
    /**
     * Set on a user change so that the next entry is written behind the new header even when the
     * cache is not empty; cleared once a header is written.
     */
    private var headerPending = false

    /** Records, user changes and flush ticks, handled one at a time in arrival order. */
    private val events = Channel<Event>(Channel.UNLIMITED)

    /** Capacity one: retry ticks that come while a retry runs are dropped. */
    private val retryEvents = Channel<Unit>(1)

    /** Keeps store calls (save after a failed upload, query and delete on retry) apart. */
    private val mutex = Mutex()

    init {
        // The isInitialized check tells the first callback from later ones: the first sets the
        // header at once on the observer's thread, and later ones are queued so they take effect
        // in order with the entries queued before them.
        observable.observe { state ->
            if (!this::currentHeader.isInitialized) {
                currentHeader = CommonStateCodec.encode(state)
            } else {
                // trySend on an unlimited channel neither suspends nor drops, so the change lands
                // after every entry already queued.
                events.trySend(Event.StateChanged(state))
            }
        }
        // The timers may fire before the collectors launch; a flush tick waits in the unlimited
        // channel and a retry tick waits in the single slot.
        startTimers()
        collectEvents()
        collectRetryEvents()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private sealed class Event {
        class Entry(val record: CrawlRecord) : Event()
        class StateChanged(val state: UserSession.State) : Event()
        object FlushTick : Event()
    }

    fun submitEntry(record: CrawlRecord) {
        // Never blocks the caller; the record is encoded and cached later on the events consumer.
        events.trySend(Event.Entry(record))
    }

    private fun startTimers() {
        // Delay 0: the first flush tick comes immediately, then one follows every
        // cacheUploadInterval milliseconds.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                events.trySend(Event.FlushTick)
            }
        }, 0, config.cacheUploadInterval)
        // The first retry comes only after one full retryUploadInterval.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                retryEvents.trySend(Unit)
            }
        }, config.retryUploadInterval, config.retryUploadInterval)
    }

    /** A header goes first into an empty cache and after every user change. */
    private fun saveEntry(record: CrawlRecord) {
        val payload = record.encodeEntry()
        // Example: after a user change with 200 bytes cached, a 60-byte header and a 40-byte entry
        // need canRead(100); if that fails, both are dropped and headerPending stays true for the
        // next entry.
        if (headerPending || cache.isEmpty()) {
            val header = currentHeader
            if (!cache.canRead(header.size + payload.size)) {
                CarpLog.logError("Carp cache is full! Drop log item.")
                return
            }
            // Header and payload are written together or not at all, so an entry never lands in an
            // empty cache, or after a user change, without a header before it.
            cache.write(header)
            cache.write(payload)
            headerPending = false
            return
        }
        if (!cache.canRead(payload.size)) {
            CarpLog.logError("Carp cache is full! Drop log item.")
            return
        }
        cache.write(payload)
    }

    /** Uploads what the cache holds; a failed upload is stored for the retry. */
    private suspend fun uploadCache() {
        // A null from read means there is nothing to upload; the bytes that are read go to the
        // uploader whole, as one batch.
        val bytes = cache.read() ?: return
        withContext(Dispatchers.IO) {
            // Only FAIL keeps the batch; SUCCESS and ERROR both let it go, as in retryStored.
            if (uploader.process(bytes) != DataProcessor.ProcessResult.FAIL) {
                return@withContext
            }
            // The lock keeps this save from interleaving with a retry's query or delete on the
            // other consumer.
            mutex.withLock {
                publisher.saveEntries(bytes)
            }
        }
    }

    /** Uploads stored entries again; SUCCESS and ERROR both remove them, FAIL keeps them. */
    private suspend fun retryStored() {
        withContext(Dispatchers.IO) {
            // The lock is held only for the query, so a long upload does not hold up the save in
            // uploadCache.
            val (bytes, ids) = mutex.withLock {
                publisher.queryCarpEntries(config.retryQuantity, config.cacheCapacity)
            }
            // When nothing is stored, or there are no ids to delete afterwards, the upload is
            // skipped.
            if (bytes == null || ids.isEmpty()) {
                return@withContext
            }
            val result = uploader.process(bytes)
            // On FAIL the entries stay stored and are queried again on a later tick.
            if (result == DataProcessor.ProcessResult.SUCCESS || result == DataProcessor.ProcessResult.ERROR) {
                mutex.withLock {
                    publisher.deleteEntries(ids)
                }
            }
        }
    }

    /**
     * While a flush upload runs, new entries wait in the channel, so they go into the cache only
     * after read has taken the batch.
     */
    private fun collectEvents(): Job = launch {
        for (event in events) {
            when (event) {
                is Event.Entry -> saveEntry(event.record)
                is Event.StateChanged -> {
                    // Only marks the header; nothing is written until the next entry, so a change
                    // with no entry after it leaves the cache as it was.
                    currentHeader = CommonStateCodec.encode(event.state)
                    headerPending = true
                }
                is Event.FlushTick -> uploadCache()
            }
        }
    }

    private fun collectRetryEvents(): Job = launch {
        for (event in retryEvents) {
            retryStored()
        }
    }
}
