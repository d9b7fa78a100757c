/*
 * Engine log settings as compile-time constants, plus one shared logger.
 */
package unnamed

import com.vallenix.engine.sdk.api.ILogger

/**
 * The live engine's log settings the app starts with: engine log lines go to the app's rate-limited
 * "engineSDK" logger, the engine's local log is "live.log" in the log directory, and the engine's
 * downloader waits for Wi-Fi.
 */
object DefaultLogConfig {
    /**
     * Created once with the object and shared by every reader.
     */
    val engineLogger: ILogger = EngineLogger()
    const val logFileName = "live.log"
    const val allowDownloadFor4G = false
}
