/*
 * Switchable logger that formats tracking events and throwables and passes the text to a callback.
 * configure sets shared state (enabled flag, verbosity, url whitelist and callback) that both log
 * and LogBuilder read, so it should run before logging. Each log call runs the optional builder
 * block, uses the pair from build to decide whether to drop the entry, and joins the message and
 * the built data with newlines.
 */
package unnamed

import android.util.Log
import com.bramenia.android.frog.model.FrogData
import kotlin.Unit

object FrogLogger {

    private var enabled = false
    private var verbose = false
    /**
     * When null, no filtering is done; otherwise only events whose url is in the list are printed.
     */
    private var urlWhitelist: List<String>? = null
    private var logger: TextCallback = FrogSdkLogger()

    // 设置为空不打印, 如
    // FrogLogger.configure(false)
    //
    // 打印, 如
    // FrogLogger.configure(true) // 打印数据，仅显示重要内容
    //
    // 详细打印, 如
    // FrogLogger.configure(true, true)
    //
    fun configure(
            enabled: Boolean,
            verbose: Boolean = false,
            urlWhitelist: List<String>? = null,
            logger: TextCallback? = null) {
        this.enabled = enabled
        this.verbose = verbose
        this.urlWhitelist = urlWhitelist
        // A null logger keeps the current callback, so a call like configure(false) leaves the
        // callback unchanged.
        this.logger = logger ?: this.logger
    }

    fun logInfo(message: String, block: (LogBuilder.() -> Unit)? = null) {
        log(logger::info, message, block)
    }

    fun logWarning(message: String, block: (LogBuilder.() -> Unit)? = null) {
        log(logger::warn, message, block)
    }

    fun logError(message: String, block: (LogBuilder.() -> Unit)? = null) {
        log(logger::error, message, block)
    }

    private fun log(
            logger: (message: String) -> Unit,
            message: String,
            block: (LogBuilder.() -> Unit)?) {
        if (!enabled) {
            return
        }
        // Without a block the pair is (false, null), so the message is printed alone.
        val (skip, data) = block?.let {
            LogBuilder().apply(block).build()
        } ?: Pair(false, null)
        if (skip) {
            return
        }
        // If the block appended nothing, data is an empty string, so the message is followed by a
        // bare newline.
        logger(listOfNotNull(message, data).joinToString("\n"))
    }

    class LogBuilder {

        private var body: StringBuilder? = null
        private var errors: StringBuilder? = null
        /**
         * Set only by event appends; appendError never sets it, so a block that only adds errors
         * is never skipped.
         */
        private var touched = false

        // 第一个参数：跳过本条打印
        fun build(): Pair<Boolean, String> {
            val body = body
            val errors = errors
            val data = listOfNotNull(body, errors).joinToString("")
            // The entry is skipped only when an event append ran but the whitelist kept nothing,
            // because body is created only for events that pass.
            return Pair(touched && body == null, data)
        }

        fun appendFrogData(data: FrogData) {
            touched = true
            // With a null whitelist the comparison gives null, not false, so every url passes.
            if (urlWhitelist?.contains(data.url) == false) {
                return
            }
            getBody()
                    .append(formatProto(data.toProto()))
                    .append("\n")
        }

        fun appendError(e: Throwable) {
            getErrors()
                    .append(Log.getStackTraceString(e))
                    .append("\n")
        }

        fun appendBatch(packet: ChunkedBytes) {
            touched = true
            val batch = FrogBatch.parseFrom(packet.bytes)
            val events = batch.frogsList.filter {
                urlWhitelist == null || urlWhitelist?.contains(it.url) == true
            }
            if (events.isEmpty()) {
                // Returning before getBody leaves body null, so build reports a skip unless
                // another append added text.
                return
            }
            getBody()
                    .append(events.joinToString("\n") {
                        formatProto(it)
                    })
                    .append("\n")
        }

        fun appendProto(proto: TrackingEvent) {
            touched = true
            if (urlWhitelist?.contains(proto.url) == false) {
                return
            }
            getBody()
                    .append(formatProto(proto))
                    .append("\n")
        }

        private fun formatProto(it: TrackingEvent): String {
            // Non-verbose output is just the url and startTime, labelled seq_id. Verbose output
            // fills a map with fixed keys and then adds every entriesList pair, which overwrites
            // any fixed key with the same name.
            return if (!verbose) {
                "url: ${it.url}, seq_id: ${it.startTime}"
            } else {
                val data = mutableMapOf<String, String>()
                data["timestamp"] = it.timestamp.toString()
                data["seq_id"] = it.startTime.toString()
                data["url"] = it.url
                data["event_id"] = it.timeOffset.toString()
                if (it.hasUserId()) {
                    data["user_id"] = it.userId.toString()
                }
                if (it.hasLabel()) {
                    data["ref_page"] = it.labelBytes.toStringUtf8()
                }
                if (it.hasDuration()) {
                    data["duration"] = it.duration.toString()
                }
                if (it.hasReferrer()) {
                    data["key_from"] = it.referrerBytes.toStringUtf8()
                }
                if (it.eventsCount > 0) {
                    data["session_id"] = it.eventsList.joinToString(",", "[", "]") {
                        "${it.key}=${it.value}"
                    }
                }
                for (entry in it.entriesList) {
                    data[entry.key] = entry.value
                }
                // mutableMapOf keeps insertion order, so this prints {timestamp=..., seq_id=...,
                // ...} in the order the keys were set.
                data.toString()
            }
        }

        /**
         * The builder is created lazily so that a null body means no event text was kept.
         */
        private fun getBody(): StringBuilder {
            var body = body
            if (body == null) {
                body = StringBuilder()
                this.body = body
            }
            return body
        }

        private fun getErrors(): StringBuilder {
            var errors = errors
            if (errors == null) {
                errors = StringBuilder()
                this.errors = errors
            }
            return errors
        }
    }
}
