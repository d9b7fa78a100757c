/*
 * Exposes one lazily created logging client through static entry points. init builds the client
 * once and hands it FlushStashAction; any later call only logs a warning. log stashes data in a
 * bounded FrogStash while the client is missing or not initialized. After FlushStashAction drains
 * the stash, the stashed items are enqueued on the client, and later data goes straight to the
 * client. The session, interceptor and flush calls forward to the client, or log a warning when
 * there is none.
 */
package unnamed

import android.app.Application
import com.bramenia.android.frog.model.FrogData
import kotlin.Unit

object Frog {
    @Volatile
    private var client: com.bramenia.android.frog.Frog? = null

    /**
     * Turning this on also requests a flush, which only logs a warning if init has not run yet.
     */
    var enabled = false
        set(value) {
            field = value
            if (value) {
                flush()
            }
        }

    /**
     * Keeps at most 20 items logged before the client is ready; older ones are dropped first.
     */
    private val stash = FrogStash(20)

    @JvmStatic
    @JvmOverloads
    fun init(
        application: Application,
        clock: TimeSource,
        appId: String,
        appToken: String,
        production: Boolean,
        compatibleMode: Boolean,
        userIdProvider: (() -> Int)? = null,
        hostProductId: Int = 0,
        hostAppVersion: String? = null,
        vendorAwareId: String? = null,
        deviceInfo: DeviceInfo = DeviceInfo(application),
        config: FrogConfig = FrogConfig(),
        sessionManager: ExtraProvider? = null
    ) {
        // Double-checked locking: the outer null check avoids locking once a client exists, and
        // the inner check stops two racing callers from both building a client.
        if (client == null) {
            synchronized(this) {
                if (client == null) {
                    client = com.bramenia.android.frog.Frog(
                        application,
                        clock,
                        appId,
                        appToken,
                        production,
                        compatibleMode,
                        userIdProvider,
                        hostProductId,
                        hostAppVersion,
                        vendorAwareId,
                        deviceInfo,
                        config,
                        sessionManager,
                        FlushStashAction
                    )
                    // Returning here skips the warning below, so the warning is logged only when a
                    // client already existed.
                    return
                }
            }
        }
        FrogLogger.logWarning("Frog has already initialized!")
    }

    private object FlushStashAction : (() -> Unit) {
        /**
         * Replays each drained item on the current client; items are lost if client is null at
         * that moment.
         */
        private object RestoreStashedItems : (List<FrogData>) -> Unit {
            override fun invoke(restore: List<FrogData>) {
                restore.forEach {
                    client?.enqueueData(it)
                }
            }
        }

        override fun invoke() {
            // Hands the stash contents to RestoreStashedItems, then the stash clears itself and
            // refuses further items.
            stash.drain(RestoreStashedItems)
        }
    }

    fun reportError(throwable: Throwable) {
        // Intentionally does nothing.
    }

    @JvmStatic
    fun log(data: FrogData) {
        FrogLogger.logInfo("Log raw data.") {
            appendFrogData(data)
        }

        // While the client is absent or not initialized, data is stashed. stash returns false once
        // the stash has been drained, so data then falls through to the client.
        if (client == null || !client!!.isInitialized) {
            if (stash.stash(data)) {
                return
            }
        }

        client?.enqueueData(data)
        client?.notifyInterceptors(data)
    }

    @JvmStatic
    fun beginSession(sessionName: String) {
        // The warning is logged only when client is null, since the elvis operator catches the
        // null safe call.
        client?.beginSession(sessionName) ?:
                FrogLogger.logWarning("Begin session failed! Frog has not initialized.")
    }

    @JvmStatic
    fun endSession(sessionName: String) {
        client?.endSession(sessionName) ?:
                FrogLogger.logWarning("End session failed! Frog has not initialized.")
    }

    @JvmStatic
    fun addInterceptor(interceptor: FrogInterceptor) {
        client?.addInterceptor(interceptor) ?:
                FrogLogger.logWarning("Add interceptor failed! Frog has not initialized.")
    }

    @JvmStatic
    fun flush() {
        client?.requestFlush() ?:
                FrogLogger.logWarning("Flush failed! Frog has not initialized.")
    }
}
