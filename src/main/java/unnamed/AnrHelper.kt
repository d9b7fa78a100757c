/*
 * Registers an ANR callback that parses each trace file, finds the thread named main, and reports
 * the file together with that thread's stack.
 */
package unnamed

import android.content.Context
import kotlin.jvm.JvmStatic

object AnrHelper {
    @JvmStatic
    fun register(context: Context) {
        // Called with each ANR trace file; reports it with the main thread's stack
        AnrMonitor.startAnrMonitor(context) { anrFile ->
            log("callback anrFile:${Thread.currentThread().name}-- ${anrFile.absolutePath}")
            // A null thread list falls back to empty, so find returns null and AnrException
            // receives a null stack.
            val threads = AnrFileParser.parse(anrFile.absolutePath).threads() ?: emptyList()
            val mainThread = threads.find { it.name() == "main" }
            val mainTrace = mainThread?.stackTrace()?.joinToString("\n")
            log("mainTrace $mainTrace")
            CrashReportHub.reportWithFiles(
                "AnrTrace",
                emptyMap(), listOf(anrFile), AnrException(mainThread?.stackTrace())
            )
        }
    }

    fun log(msg: String?) {
        SwitchableLog.log("AnrHelper", msg)
    }

}
