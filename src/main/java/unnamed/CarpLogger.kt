/*
 * Holds report requests until an asynchronous init has built the cache, uploader and
 * ReportManager, then gives each request a sequence id and a timestamp and submits it. init and
 * log both launch on an IO-backed scope. init runs under a mutex and sets the initialized flag as
 * its last step. Until then, requests wait in a bounded pending queue. The first log call after
 * init drains that queue in insertion order before handling its own request.
 */
package unnamed

import android.content.Context
import com.bramenia.android.carp.CarpHost
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object CarpLogger {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val mutex = Mutex()

    lateinit var clock: TimestampSource
    lateinit var seqIdGenerator: LongSource
    var carp: ReportManager? = null

    private val initialized = AtomicBoolean(false)
    private val disabled = AtomicBoolean(false)

    private val pendingLogs = LinkedList<ReportRequest>()
    /**
     * Read once, when the object is first touched. With a limit of 3 and three requests already
     * queued, a fourth request evicts the oldest one.
     */
    private val maxPendingLogs = ConfigProvider.config.stashCacheLimit

    /**
     * When this is empty, init falls back to a default CarpHost.
     */
    private var hostList: List<String> = emptyList()

    @JvmStatic
    fun init(
        context: Context,
        clock: TimestampSource,
        observable: Observable<UserSession.State>,
        debug: Boolean
    ) {
        scope.launch {
            mutex.withLock {
                // A second init call only logs an error, and the first setup stays in place.
                if (initialized.get()) {
                    CarpLog.logError("Carp had already initialized!")
                    return@launch
                }

                this@CarpLogger.clock = clock

                val cache = CacheFactory.createCache(context, debug, ConfigProvider.config.cacheCapacity)
                val sdkInfo = SdkInfo(observable, "2.0.0")

                val carpHost = if (hostList.isNotEmpty()) {
                    if (debug) {
                        CarpHost(onlineHosts = hostList)
                    } else {
                        CarpHost(testHosts = hostList)
                    }
                } else {
                    CarpHost()
                }
                val uploader = GzipUploader(carpHost.buildStatStreamUrl(context, debug, sdkInfo))
                val publisher = CarpPersistence(context, debug)

                // If the cache implements LongSource it also hands out the ids; otherwise a
                // separate SequenceGenerator does.
                seqIdGenerator = cache as? LongSource ?: SequenceGenerator()
                carp = ReportManager(cache, uploader, publisher, observable, ConfigProvider.config)
                // This is set last, so log never sees the initialized state while clock,
                // seqIdGenerator or carp are still unassigned.
                initialized.set(true)
            }
        }
    }

    @JvmStatic
    fun log(log: ReportRequest) {
        scope.launch {
            if (!initialized.get()) {
                addPending(log)
            } else {
                // Queued requests are handled first, so they get smaller sequence ids than the
                // current one.
                flushPending()
                logInternal(log)
            }
        }
    }

    private fun logInternal(logReq: ReportRequest) {
        // A disabled logger drops the request before it uses up a sequence id.
        if (disabled.get()) {
            return
        }

        val id = seqIdGenerator.next()
        val timestamp = clock.getTimestamp()

        val record = logReq.toRecord(id, timestamp)
        carp?.submitEntry(record)
    }

    private fun flushPending() {
        if (pendingLogs.isEmpty()) {
            return
        }
        synchronized(pendingLogs) {
            // The loop runs over a copy of the queue, and the clear afterwards empties it.
            for (req in pendingLogs.toList()) {
                logInternal(req)
            }
            pendingLogs.clear()
        }
    }

    private fun addPending(req: ReportRequest) {
        synchronized(pendingLogs) {
            // Evicts from the head, so the oldest queued requests are dropped first.
            while (pendingLogs.isNotEmpty() && pendingLogs.size >= maxPendingLogs) {
                val removedItem = pendingLogs.pop()
                CarpLog.logError("Carp is not initialized yet! Drop log item. (url: ${removedItem.url}")
            }
            pendingLogs.add(req)
        }
    }

    fun onError(throwable: Throwable) {
    }
}
