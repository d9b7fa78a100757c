/*
 * Adapts the engine SDK's ILogger callback to a rate-limited replay logger, logging each message
 * with its numeric level turned into a name.
 */
package unnamed

import com.vallenix.engine.sdk.api.ILogger

class EngineLogger : ILogger {

    companion object {
        private val logger: ReplayLogger =
            RateLimitedLogger.forTagAndSection("engineSDK")
    }

    override fun onLogMessage(level: Int, message: String) {
        logger.log(
            "engineSDK",
            "level",
            when (level) {
                1 -> "ERROR"
                2 -> "WARNING"
                3 -> "INFO"
                4 -> "DEBUG"
                else -> "UNKNOWN"
            }, "message", message
        )
    }
}
