/*
 * Appends engine log lines to one file through a lazily opened buffered writer. Every method is
 * synchronized, so lines from different threads do not interleave.
 */
package unnamed

import com.vallenix.engine.common.LogToLocalCallback
import java.io.File
import java.io.FileWriter
import java.io.Writer

/**
 * The live engine's local log: each line the engine hands over is appended to [file]; after
 * [close] lines are dropped until the file is registered again.
 */
class LiveLogFile(private val file: File) : LogToLocalCallback {

    private var writer: Writer? = null
    private var closed = false

    @Synchronized
    override fun onLogMessage(message: String) {
        if (closed) return
        // The writer opens on the first line after construction or after close. If opening fails,
        // this line is dropped and the next line tries again.
        val w = writer ?: runCatching {
            file.parentFile?.mkdirs()
            FileWriter(file, true).buffered()
        }.getOrNull()?.also { writer = it } ?: return
        runCatching {
            w.write(message)
            // Adds a newline only when the message lacks one, so each message ends on its own
            // line.
            if (!message.endsWith("\n")) w.write("\n")
        }
    }

    @Synchronized
    fun reopen() {
        closed = false
    }

    @Synchronized
    fun flush() {
        runCatching { writer?.flush() }
    }

    @Synchronized
    fun close() {
        runCatching { writer?.close() }
        writer = null
        closed = true
    }
}
