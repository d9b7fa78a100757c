/*
 * Creates tagged loggers that count every debug, info and warn call against a shared per-minute
 * budget before forwarding it. A Timer resets the count every 60 seconds; the first call past
 * maxLogsPerMinute logs one warning and, when isDebug() is true, shows a toast. Each forwarded
 * call builds a fresh ReportingLogger that writes its fields into a sink from LoggerHolder and
 * logs under the path "/tag/path".
 */
package unnamed

import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 统计日志输出的频率 如果超出频率，会弹出提示（Debug环境的情况下）
 * 定时器每分钟清空一次计数
 */
object RateLimitedLogger {

    /**
     * Written by the timer thread and by log callers; a value above maxLogsPerMinute means this
     * window's warning was already sent.
     */
    private var logCount = 0

    @JvmField
    var maxLogsPerMinute: Int = 120

    /**
     * First run at delay 0, then every 60000 ms, zeroing the count for the next window.
     */
    private val timer = Timer().apply {
        schedule(
            object : TimerTask() {
                override fun run() {
                    logCount = 0
                }
            },
            0,
            60 * 1000L
        )
    }

    @JvmStatic
    @JvmOverloads
    fun forTag(tag: String): ReplayLogger {
        return forTagAndSection(tag)
    }

    @JvmStatic
    @JvmOverloads
    fun forTagAndSection(tag: String, section: String = tag): ReplayLogger {
        return TaggedLogger(tag, section)
    }

    private class TaggedLogger(
        private val tag: String,
        private val section: String
    ) : ReplayLogger {

        override fun debug(path: String, vararg args: Any?) {
            countLog()
            // A new ReportingLogger per call, so fields added with withField do not carry over to
            // later calls.
            ReportingLogger(tag, section).debug(path, *args)
        }

        override fun info(path: String, vararg args: Any?) {
            countLog()
            ReportingLogger(tag, section).info(path, *args)
        }

        override fun warn(path: String, vararg args: Any?) {
            countLog()
            ReportingLogger(tag, section).warn(path, *args)
        }

        override fun withField(key: String, value: Any?): ReplayLogger {
            // The returned logger is a ReportingLogger, so calls made through it skip countLog.
            return ReportingLogger(tag, section).withField(key, value)
        }
    }

    private val defaultLogger = forTagAndSection("DebugLoggerFactory")

    private class ReportingLogger(
        private val tag: String,
        private val section: String
    ) : ReplayLogger {

        private val sink = LoggerHolder.createLogger()
        private val attributes = HashMap<String, String>()
        
        override fun debug(path: String, vararg args: Any?) {
            // Levels are sent as 0 for debug, 1 for info and 2 for warn.
            send(0, path, formatArgs(*args))
        }
        override fun info(path: String, vararg args: Any?) {
            send(1, path, formatArgs(*args))
        }
        override fun warn(path: String, vararg args: Any?) {
            send(2, path, formatArgs(*args))
        }

        override fun withField(key: String, value: Any?): ReplayLogger {
            attributes[key] = value.toString()
            return this
        }

        private fun buildPath(vararg paths: String): String {
            // buildPath("net", "x") gives "/net/x".
            return paths.joinToString("/", prefix = "/")
         }

        private fun formatArgs(vararg args: Any?) = TextJoiner.joinAlternating(":", ";", *args)

        private fun send(
            level: Int,
            path: String,
            value: String
        ) {
            val completePath = buildPath(tag, path)
            // Keys from the right-hand map win, so withField cannot replace section, value, level
            // or roomId.
            val fields = attributes + mapOf(
                "section" to section,
                "value" to value,
                "level" to level.toString(),
                "roomId" to EpisodeHolder.currentEpisodeId.toString()
            )
            fields.forEach { sink.put(it.key, it.value) }
            sink.log(completePath)
        }

    }

    private fun countLog() {
        // Example with the default 120: calls 1 to 120 only count; call 121 raises the count to
        // 121 and warns; later calls do nothing until the reset.
        if (logCount < maxLogsPerMinute) {
            logCount++
        } else if (logCount == maxLogsPerMinute) {
            // Incrementing before logging matters because defaultLogger.info runs countLog again;
            // with the count past the limit that nested call changes nothing.
            logCount++
            defaultLogger.info("more than $maxLogsPerMinute logs in 60000")
            if (AppContextHolder.getInstance().isDebug()) {
                GlobalScope.launch(Dispatchers.Main) {
                    AppToastUtils.showToast("大意了呀，日志打的太快了")
                }
            }
        }
    }
}
