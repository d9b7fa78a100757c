/*
 * Reads an ANR trace file line by line into threads: a line starting with a quoted name opens a
 * new thread, and each following "at" line becomes one of its frames through toElement.
 */
package unnamed

import java.io.File

/**
 * Reads an ANR trace file (the "traces.txt" format written by the runtime) into its threads, each
 * with its name and its Java stack frames.
 */
object AnrFileParser {

    class AnrTrace(private val threads: List<AnrThread>?) {
        fun threads(): List<AnrThread>? = threads
    }

    class AnrThread(private val name: String, private val stackTrace: List<StackTraceElement>) {
        fun name(): String = name
        fun stackTrace(): List<StackTraceElement> = stackTrace
    }

    // "main" prio=5 tid=1 Native
    private val threadHeader = Regex("^\"(.*)\"(\\s.*)?$")

    // at android.os.MessageQueue.next(MessageQueue.java:335)
    private val frameLine = Regex("^\\s*at\\s+(.+)\\.([^.(]+)\\((.*)\\)\\s*$")

    /**
     * An unreadable file gives a trace with no thread list.
     */
    fun parse(path: String): AnrTrace {
        val lines = runCatching { File(path).readLines() }.getOrNull() ?: return AnrTrace(null)
        val threads = ArrayList<AnrThread>()
        var name: String? = null
        var frames = ArrayList<StackTraceElement>()
        for (line in lines) {
            val header = threadHeader.find(line)
            if (header != null) {
                // Closes the previous thread with the frames gathered so far; frames then gets a
                // fresh list, so two threads never share one.
                name?.let { threads.add(AnrThread(it, frames)) }
                name = header.groupValues[1]
                frames = ArrayList()
                continue
            }
            // Frame lines before the first header belong to no thread and are dropped.
            if (name == null) continue
            val frame = frameLine.find(line) ?: continue
            frames.add(toElement(frame.groupValues[1], frame.groupValues[2], frame.groupValues[3]))
        }
        // The last thread has no next header to close it, so it is added here.
        name?.let { threads.add(AnrThread(it, frames)) }
        return AnrTrace(threads)
    }

    private fun toElement(className: String, method: String, location: String): StackTraceElement {
        if (location == "Native method") {
            return StackTraceElement(className, method, null, -2)
        }
        val colon = location.lastIndexOf(':')
        if (colon > 0) {
            val lineNumber = location.substring(colon + 1).toIntOrNull()
            if (lineNumber != null) {
                return StackTraceElement(className, method, location.substring(0, colon), lineNumber)
            }
        }
        return StackTraceElement(className, method, location.takeIf { it != "Unknown Source" }, -1)
    }
}
