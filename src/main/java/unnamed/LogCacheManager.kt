/*
 * Buffers log requests in an append-only byte store, each run of logs preceded by an encoded
 * common-state header, and regularly hands the stored bytes to an uploader, keeping failed uploads
 * in a persistent event store for later batch retries. One unlimited channel carries state
 * changes, new logs and flush ticks to a single collector coroutine, so header swaps and buffer
 * writes happen in arrival order. A second, one-slot channel drives retries. Two daemon timer
 * tasks feed both channels, and the mutex serializes every call to the persister across the flush,
 * retry and cleanup paths.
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
 * 负责日志入队、序列化、批量上传重试以及后台任务调度。
 *
 * 该类维护元数据帧与追加式存储。
 */
class LogCacheManager(
    private val store: ByteChunkBuffer,
    private val uploader: DataProcessor,
    private val persister: EventStore,
    commonStateObservable: Observable<UserSession.State>,
    private val singleLogMaxSize: Int = config.maxItemSize,
    private val cacheCapacity: Int = config.maxCacheSize,
    private val cacheUploadInterval: Long = config.maxAgeMillis,
    private val retryQuantity: Int = config.maxItemCount,
    private val retryUploadInterval: Long = config.minRecomputeIntervalMillis,
    private val persistOutdatedThreshold: Long = config.expirationDuration
) : CoroutineScope {
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    private val timer = Timer("CommonLogTimer", true)
    private lateinit var currentHeader: ByteArray
    /**
     * Set whenever the header changes, so the next saved log writes the new header before its own
     * payload.
     */
    private var headerPending = false

    private val commonStateChannel by lazy {
        Channel<CacheEvent>(Channel.UNLIMITED)
    }

    private val retryChannel by lazy {
        // With capacity 1 and trySend, a tick that fires while another is still queued is dropped
        // instead of piling up.
        Channel<RetryEvent>(1)
    }

    private val mutex: Mutex by lazy {
        Mutex()
    }

    init {
        removeOutdatedLogs()
        // The first state sets the header directly so it exists before any log is saved, since
        // reading an unset lateinit header throws; later states go through the channel to stay
        // ordered with logs.
        commonStateObservable.observe { state ->
            if (!this::currentHeader.isInitialized) {
                currentHeader = CommonStateCodec.encode(state)
            } else {
                commonStateChannel.trySend(CacheEvent.CommonStateEvent(state))
            }
        }
        startTimers()
        collectCommonStates()
        collectRetryEvents()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    sealed class CacheEvent {
        class LogEvent(val log: ApiRequest) : CacheEvent()
        class CommonStateEvent(val state: UserSession.State) : CacheEvent()
        object FlushTick : CacheEvent()
    }

    sealed class RetryEvent {
        object RetryTick : RetryEvent()
    }

    fun startTimers() {
        // The flush tick fires at once and then every cacheUploadInterval, while the retry tick
        // waits a full retryUploadInterval before its first run.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                commonStateChannel.trySend(CacheEvent.FlushTick)
            }
        }, 0, cacheUploadInterval)
        val retryTask: TimerTask = object : TimerTask() {
            override fun run() {
                retryChannel.trySend(RetryEvent.RetryTick)
            }
        }
        timer.scheduleAtFixedRate(retryTask, retryUploadInterval, retryUploadInterval)
    }

    /**
     * 读取缓存字节并尝试上传
     */
    suspend fun loadPersistedCache() {
        // A null read means nothing is buffered, so no upload is attempted.
        val bytes = store.read() ?: return
        persistCachedBytes(bytes)
    }

    /**
     * 添加待发送的日志
     *
     * @param log 待发送的日志
     */
    fun addLog(log: ApiRequest) {
        commonStateChannel.trySend(CacheEvent.LogEvent(log))
    }

    suspend fun saveLog(log: ApiRequest) {
        withContext(Dispatchers.Default) {
            val entry = log.buildRequest()
            // An entry larger than singleLogMaxSize is reported as dropped rather than truncated.
            if (entry.serializedSize > singleLogMaxSize) {
                LogDropListener.onLogDropped()
                return@withContext
            }

            val payload = entry.encodeEntry()
            // 公共状态变更后或存储为空时，需先写入头部
            if (headerPending || store.isEmpty()) {
                val header = currentHeader
                // Header and payload must fit together. For example, a 40-byte header and a
                // 100-byte payload need room for 140 bytes. If they don't fit, both are dropped
                // and headerPending stays set, so the next log tries the header again.
                if (!store.canRead(header.size + payload.size)) {
                    LogDropListener.onLogDropped()
                    return@withContext
                }
                store.write(header)
                store.write(payload)
                headerPending = false
                return@withContext
            }

            if (!store.canRead(payload.size)) {
                LogDropListener.onLogDropped()
                return@withContext
            }
            store.write(payload)
        }
    }

    suspend fun applyCommonState(state: UserSession.State) {
        withContext(Dispatchers.Default) {
            currentHeader = CommonStateCodec.encode(state)
            headerPending = true
        }
    }

    suspend fun persistCachedBytes(bytes: ByteArray) {
        withContext(Dispatchers.IO) {
            val result = uploader.process(bytes)
            // Only a FAIL result keeps the bytes, saving them to the persister for the retry path;
            // any other result discards them.
            if (result != DataProcessor.ProcessResult.FAIL) {
                return@withContext
            }
            mutex.withLock {
                persister.saveData(bytes)
            }
        }
    }

    suspend fun flushCache() {
        withContext(Dispatchers.IO) {
            val batch = mutex.withLock {
                persister.queryBatch(retryQuantity, cacheCapacity)
            }
            // The batch pairs the combined bytes (first) with the ids of the rows they came from
            // (second).
            val bytes = batch?.first
            if (bytes == null) {
                return@withContext
            }
            val result = uploader.process(bytes)
            // SUCCESS and ERROR both delete the batch, while FAIL keeps its rows for the next
            // retry tick.
            if (result == DataProcessor.ProcessResult.SUCCESS || result == DataProcessor.ProcessResult.ERROR) {
                mutex.withLock {
                    persister.deleteByIds(batch.second)
                }
            }
        }
    }

    private fun collectCommonStates(): Job = launch {
        // Events are handled one at a time, so applyCommonState and saveLog never interleave their
        // header updates.
        for (event in commonStateChannel) {
            when (event) {
                is CacheEvent.CommonStateEvent -> applyCommonState(event.state)
                is CacheEvent.LogEvent -> saveLog(event.log)
                is CacheEvent.FlushTick -> loadPersistedCache()
            }
        }
    }

    private fun collectRetryEvents(): Job = launch {
        for (event in retryChannel) {
            if (event is RetryEvent.RetryTick) {
                flushCache()
            }
        }
    }

    private fun removeOutdatedLogs(): Job = launch(Dispatchers.IO) {
        // Deletes rows older than now minus persistOutdatedThreshold. This runs once, launched
        // during construction, and may overlap the first retry flush, with only the mutex
        // serializing them.
        val threshold = TimeUtils.offsetFromNow(-persistOutdatedThreshold)
        mutex.withLock {
            persister.deleteBefore(threshold)
        }
    }
}
