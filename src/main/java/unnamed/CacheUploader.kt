/*
 * Buffers tracking events in a byte cache and sends them on through two coroutine loops fed by
 * channels. The cache loop serializes and appends events, and it flushes cache contents through
 * the checker. The upload loop takes batches from the packet queue storage and checks them again.
 * Two daemon timer tasks post flush and upload events at fixed intervals. Cache bytes that get
 * FAIL are moved into storage, and storage batches are acknowledged on SUCCESS or ERROR. Every
 * storage call shown runs under the mutex.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.DataChecker.CheckResult
import unnamed.PacketQueue.PacketToken

internal class CacheUploader(
    val cache: ByteStore,
    val uploader: DataChecker,
    val storage: PacketQueue,
    val config: FrogConfig,
) : CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Default)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val timer = Timer("FrogTimer", true)

    sealed class CacheEvent {
        class DataEvent(val data: TrackingEvent) : CacheEvent()
        class BytesEvent(val bytes: ByteArray) : CacheEvent()
        object FlushEvent : CacheEvent()
    }

    sealed class UploadEvent {
        object Upload : UploadEvent()
    }

    /**
     * The buffer is unlimited, so trySend from the timer thread or from callers succeeds while the
     * channel is open. One consumer loop takes the events in the order they were sent.
     */
    val cacheEvents = Channel<CacheEvent>(Channel.UNLIMITED)
    /**
     * Capacity 1 means that while an Upload is still pending, later timer ticks fail in trySend
     * and are dropped. Upload requests therefore never pile up.
     */
    val uploadEvents = Channel<UploadEvent>(1)

    // Guards access to the persistent storage.
    val mutex = Mutex()

    /**
     * restoreCachedData sends its event before either loop is launched. The unlimited buffer holds
     * it until the cache loop starts reading.
     */
    init {
        scheduleTimers()
        restoreCachedData()
        launchCacheLoop()
        launchUploadLoop()
    }

    /**
     * Leftover cache bytes go to the cache loop as one BytesEvent. cache.data is then set to null
     * so a later call does not send the same bytes again.
     */
    fun restoreCachedData() {
        cache.data?.also {
            cacheEvents.trySend(CacheEvent.BytesEvent(it))
            cache.data = null
        }
    }

    fun enqueueData(data: TrackingEvent) {
        cacheEvents.trySend(CacheEvent.DataEvent(data))
    }

    fun scheduleTimers() {
        timer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    cacheEvents.trySend(CacheEvent.FlushEvent)
                }
            },
            if (config.startImmediately) 0 else config.flushInterval,
            config.flushInterval
        )

        timer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    uploadEvents.trySend(UploadEvent.Upload)
                }
            },
            config.uploadInterval,
            config.uploadInterval
        )
    }

    private suspend fun appendToCache(data: TrackingEvent): Unit = withContext(Dispatchers.Default) {
        val serializedData = TrackingSerializer.serialize(data)
        // If readBytes returns false for the serialized size, the cache is flushed through
        // uploadCache before the write is tried.
        if (!cache.readBytes(serializedData.size)) {
            uploadCache()
        }
        if (cache.writeBytes(serializedData)) {
            FrogLogger.logInfo("Append data to cache.") {
                appendProto(data)
            }
        } else {
            FrogLogger.logError("Append data to cache failed!") {
                appendProto(data)
            }
        }
    }

    fun requestFlush() {
        cacheEvents.trySend(CacheEvent.FlushEvent)
    }

    /**
     * Events are handled one at a time in this loop, so appends and flushes never overlap.
     */
    fun launchCacheLoop() = launch {
        for (action in cacheEvents) {
            when (action) {
                is CacheEvent.DataEvent -> appendToCache(action.data)
                is CacheEvent.BytesEvent -> uploadCacheBytes(action.bytes)
                CacheEvent.FlushEvent -> uploadCache()
            }
        }
    }

    fun launchUploadLoop() = launch {
        for (action in uploadEvents) {
            if (action == UploadEvent.Upload) {
                uploadStorage()
            }
        }
    }

    private suspend fun uploadCache(): Unit = withContext(Dispatchers.IO) {
        cache.readAllBytes()?.also {
            uploadCacheBytes(it)
        }
    }

    private suspend fun uploadStorage(): Unit = withContext(Dispatchers.IO) {
        // The lock covers only the fetch. It is released before the batch is checked.
        mutex.withLock {
            storage.fetchPackets(config.batchSize, config.batchCount)
        }?.let { (data, token) ->
            if (data != null) {
                FrogLogger.logInfo("Take out storage data to upload.") {
                    appendBatch(data)
                }
                uploadStorageEntry(data, token)
            }
        }
    }

    private suspend fun uploadCacheBytes(bytes: ByteArray): Unit = withContext(Dispatchers.IO) {
        val data = ChunkedBytes(bytes)

        FrogLogger.logInfo("Take out cache data to upload.") {
            appendBatch(data)
        }

        // SUCCESS only logs, FAIL moves the bytes into storage, and ERROR discards them.
        when (uploader.check(data)) {
            CheckResult.SUCCESS -> {
                FrogLogger.logInfo("Upload cache data success.") {
                    appendBatch(data)
                }
            }

            CheckResult.FAIL -> {
                FrogLogger.logInfo("Upload cache data failed, save to storage.") {
                    appendBatch(data)
                }
                mutex.withLock {
                    storage.sendPacket(data)
                }
            }

            CheckResult.ERROR -> {
                FrogLogger.logInfo("Upload cache data encounter error, drop it") {
                    appendBatch(data)
                }
            }
        }
    }

    private suspend fun uploadStorageEntry(data: ChunkedBytes, token: PacketToken): Unit = withContext(Dispatchers.IO) {
        when (uploader.check(data)) {
            CheckResult.SUCCESS -> {
                FrogLogger.logInfo("Upload storage data success.") {
                    appendBatch(data)
                }
                mutex.withLock {
                    storage.acknowledgeToken(token)
                }
            }

            // The token is not acknowledged on FAIL.
            CheckResult.FAIL -> {
                FrogLogger.logInfo("Upload storage data failed.") {
                    appendBatch(data)
                }
            }

            // ERROR acknowledges the token just as SUCCESS does, which matches the "drop it" log.
            CheckResult.ERROR -> {
                FrogLogger.logInfo("Upload storage data encounter error, drop it") {
                    appendBatch(data)
                }
                mutex.withLock {
                    storage.acknowledgeToken(token)
                }
            }
        }
    }
}
