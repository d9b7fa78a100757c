/*
 * Collects analytics records, enriches them and passes them to an upload pipeline, or forwards
 * them to a bound service when not in the main process. Construction detects the process and
 * launches one coroutine. Under the mutex it either builds the dispatcher and session tracker or
 * binds FrogService, then marks itself initialized, calls onComplete and starts draining the event
 * channel. enqueueData and requestFlush only stamp and queue events, so they may be called before
 * initialization ends. In the main process each record passes through fillCommonFields and the
 * interceptor chain before being converted to proto for the dispatcher.
 */
package com.bramenia.android.frog

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.bramenia.android.frog.model.FrogData
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.CacheProvider
import unnamed.CacheUploader
import unnamed.DeviceInfo
import unnamed.ExtraProvider
import unnamed.FrogConfig
import unnamed.FrogInterceptor
import unnamed.FrogLogger
import unnamed.FrogUploader
import unnamed.LocalStorage
import unnamed.LongSource
import unnamed.ProcessUtils
import unnamed.ServerUrlResolver
import unnamed.SessionTracker
import unnamed.SnowflakeIdGenerator
import unnamed.TimeSource
import unnamed.UsageTimeTracker

internal class Frog(
    val application: Application,
    private val clock: TimeSource,
    private val appId: String,
    private val appToken: String,
    private val production: Boolean,
    private val compatibleMode: Boolean,
    private val userIdProvider: (() -> Int)?,
    private val hostProductId: Int,
    val hostAppVersion: String?,
    private val vendor: String?,
    private var deviceInfo: DeviceInfo,
    private val config: FrogConfig,
    additionalProvider: ExtraProvider?,
    onComplete: () -> Unit
) {

    companion object

    /**
     * Created at construction, unlike the dispatcher, so stamping in enqueueData never waits for
     * the init coroutine.
     */
    private val seqIdGenerator: LongSource = SnowflakeIdGenerator(clock)
    /**
     * Assigned only in the main-process branch of init. Every read happens in the main process
     * from the consumer, which starts after this assignment.
     */
    private lateinit var dispatcher: CacheUploader
    /**
     * Set when the service connects and cleared on disconnect; while null, forwarded calls are
     * skipped, and forwarded data is logged as an error.
     */
    private var serviceProxy: FrogClient? = null
    private var serviceConnection: ServiceConnection? = null
    private var sessionManager: SessionTracker? = null
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Unlimited capacity lets trySend succeed from any thread without suspending. Events sent
     * before init finishes wait here until consumeEvents starts.
     */
    private val eventChannel: Channel<Event> =
        Channel(Channel.UNLIMITED)
    var isMainProcess = true
        private set

    private val mutex = Mutex()
    private val initialized = AtomicBoolean(false)

    val isInitialized: Boolean
        get() = initialized.get()

    init {
        // ProcessUtils may return null; that case is treated as the main process.
        isMainProcess = ProcessUtils.isMainProcess(application) ?: true
        scope.launch {
            // The consumer starts only after this locked block returns, so the dispatcher or the
            // service binding is set up before the first event is handled.
            mutex.withLock {
                if (isMainProcess) {
                    dispatcher = createDispatcher(clock, appId, appToken, production, config)
                    sessionManager = SessionTracker(config.sessionLimit())
                    sessionManager?.beginSession("Frog")
                    UsageTimeTracker.startTrackingSafe(
                        application,
                        hostProductId,
                        hostAppVersion
                    )
                } else {
                    // Returns only after onServiceConnected has stored serviceProxy and resumed
                    // this coroutine.
                    bindFrogService(application)
                }
                // Set before onComplete runs, so the callback can already use beginSession and
                // endSession.
                initialized.set(true)
                onComplete.invoke()
            }
            consumeEvents()
        }
    }

    /**
     * Records and flush requests share one channel, so a flush is handled after every record
     * queued before it.
     */
    private sealed class Event {
        class DataEvent(val data: FrogData) : Event()
        object FlushEvent : Event()
    }

    private suspend fun consumeEvents() {
        // Runs on a single coroutine, so records are sent one at a time in queue order. The loop
        // ends only if the channel is closed, which nothing here does.
        for (data in eventChannel) {
            when (data) {
                is Event.DataEvent -> sendData(data.data)
                Event.FlushEvent -> flushDispatcher()
            }
        }
    }

    private fun createDispatcher(
        clock: TimeSource,
        appId: String,
        appToken: String,
        production: Boolean,
        config: FrogConfig
    ): CacheUploader {
        // Create dispatcher
        val cache = CacheProvider.createCache(application, production, config)
        // The upload URL is resolved from config.baseUrl() according to the production flag.
        val url = ServerUrlResolver(config.baseUrl()).resolve(production)
        val uploader =
            FrogUploader(url, compatibleMode, appId, appToken, clock, production, config)
        val storage = LocalStorage(application, clock, production)
        return CacheUploader(cache, uploader, storage, config)
    }

    private fun flushDispatcher() {
        // In a secondary process the flush is forwarded to the service, and skipped if it is not
        // bound.
        if (isMainProcess) {
            dispatcher.requestFlush()
        } else {
            serviceProxy?.flush()
        }
    }

    var interceptors = listOf<FrogInterceptor>()

    /**
     * Calls every interceptor with the same original data and ignores their return values, unlike
     * applyInterceptors.
     */
    fun notifyInterceptors(data: FrogData) {
        for (interceptor in interceptors) {
            interceptor.interceptData(data)
        }
    }

    /**
     * Chains interceptors so each receives the previous one's output. Example: with [A, B], if A
     * returns null, the check before B returns null and B is never called. If only B returns null,
     * the loop ends and null is returned.
     */
    private fun applyInterceptors(data: FrogData): FrogData? {
        var result: FrogData? = data
        for (interceptor in interceptors) {
            if (result == null) return null
            result = interceptor.interceptData(result)
        }
        return result
    }

    fun enqueueData(data: FrogData) {
        // enqueueData reads seqIdGenerator, which is created at construction, so it may be called
        // right away.
        data.startTime = clock.now()
        // serverTime receives the next value from seqIdGenerator, not a clock reading.
        data.serverTime = seqIdGenerator.next()
        // The result is ignored; on an unlimited channel that is never closed here, the send does
        // not fail.
        eventChannel.trySend(Event.DataEvent(data))
    }

    private fun sendData(data: FrogData) {
        if (isMainProcess) {
            FrogLogger.logInfo("Send data to dispatcher.") { appendFrogData(data) }
            processData(data)
            // In non-production with unnamed.Frog.enabled set, every record triggers an immediate
            // flush request.
            if (!production && unnamed.Frog.enabled) {
                dispatcher.requestFlush()
            }
        } else {
            // Records go to the main process as received; neither fillCommonFields nor the
            // interceptors run on this side.
            FrogLogger.logInfo("Send data to main process.") { appendFrogData(data) }
            // Read once into a local so a disconnect that nulls the field cannot change it between
            // the check and the call.
            val proxy = serviceProxy
            if (proxy != null) {
                proxy.saveData(data)
            } else {
                FrogLogger.logError("Log failed! Can not connect FrogService in main process") { appendFrogData(data) }
            }
        }
    }

    private fun processData(data: FrogData) {
        fillCommonFields(data)
        // Interceptors may return a different object; null drops the data, otherwise the
        // returned data is what gets converted.
        val result = applyInterceptors(data)
        // The original data, not the interceptor output, is what gets logged before returning.
        result ?: run {
            FrogLogger.logInfo("Data is dropped according to interceptor logic") { appendFrogData(data) }
            return
        }
        val proto = result.toProto()
        // Pass to dispatcher
        dispatcher.enqueueData(proto)
    }

    /**
     * Builds a new list instead of mutating the old one, so a loop already iterating interceptors
     * keeps its own list.
     */
    @Synchronized
    fun addInterceptor(interceptor: FrogInterceptor) {
        // Interceptors only run in the main process, so registration elsewhere is refused with a
        // warning.
        if (!isMainProcess) {
            FrogLogger.logWarning("Add interceptor failed! Please call this method in main process.")
        } else {
            this.interceptors = this.interceptors + interceptor
        }
    }

    fun beginSession(sessionName: String) {
        // Not queued: before initialization the call is dropped with a warning rather than
        // deferred.
        if (!this.isInitialized) {
            FrogLogger.logWarning("Begin session failed! Frog has not initialized.")
        } else if (isMainProcess) {
            sessionManager?.beginSession(sessionName)
        } else {
            // Forwarded through sendLog, which FrogService maps to beginSession in the main
            // process.
            serviceProxy?.sendLog(sessionName)
        }
    }

    private suspend fun bindFrogService(application: Application) {
        suspendCancellableCoroutine<Unit> { con ->
            val serviceConnection =
                object : ServiceConnection {
                    override fun onServiceConnected(
                        componentName: ComponentName?,
                        iBinder: IBinder?
                    ) {
                        serviceProxy = FrogClient.FrogClientStub.asInterface(iBinder)
                        // The isActive check avoids resuming a continuation that was already
                        // cancelled.
                        if (con.isActive) {
                            con.resume(Unit)
                        }
                    }

                    override fun onServiceDisconnected(componentName: ComponentName?) {
                        serviceProxy = null
                        // Cancelling only has an effect while bindFrogService is still waiting for
                        // the connection.
                        con.cancel()
                    }
                }
            this.serviceConnection = serviceConnection
            application.bindService(
                Intent(application, FrogService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    fun endSession(sessionName: String) {
        if (!this.isInitialized) {
            FrogLogger.logWarning("End session failed! Frog has not initialized.")
        } else if (isMainProcess) {
            sessionManager?.endSession(sessionName)
        } else {
            // Forwarded through sendEvent, which FrogService maps to endSession.
            serviceProxy?.sendEvent(sessionName)
        }
    }

    /**
     * Overwrites shared fields on the caller's object in place. It runs only in the main process
     * via processData, before the interceptors see the data.
     */
    private fun fillCommonFields(data: FrogData) {
        data.state = deviceInfo.state()
        data.sessionId = deviceInfo.sessionId()
        // networkType takes the userIdProvider value, or 0 when no provider was given.
        data.networkType = userIdProvider?.invoke() ?: 0
        data.pageId = deviceInfo.pageId()
        data.pageName = deviceInfo.pageName()
        data.refer = vendor
        data.scene = deviceInfo.scene()
        data.source = deviceInfo.source()
        data.tag = deviceInfo.tag()
        // Location
        data.latitude = deviceInfo.location().latitude()
        data.longitude = deviceInfo.location().longitude()
        data.accuracy = deviceInfo.location().accuracy()
        // Data Content
        data.title = deviceInfo.title()
        data.content = deviceInfo.content()
        data.subtitle = deviceInfo.subtitle()
        data.level = hostProductId
        // longExtras carries the session tracker's snapshot, or null if no tracker exists.
        data.longExtras = sessionManager?.sessionSnapshot
        // maxValue and minValue are always cleared, discarding any values the caller set.
        data.maxValue = null
        data.minValue = null
        data.customData = deviceInfo.customData()
        data.extraInfo = deviceInfo.extraInfo()
    }

    fun requestFlush() {
        FrogLogger.logInfo("Flush.")
        // Queued behind any pending records, so those are handed on before the flush runs.
        eventChannel.trySend(Event.FlushEvent)
    }
}
