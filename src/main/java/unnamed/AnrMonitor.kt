/*
 * Starts xCrash with only its ANR handler switched on, and passes each ANR trace file it reports
 * to the caller's callback.
 */
package unnamed

import android.content.Context
import xcrash.XCrash
import java.io.File
import kotlin.Unit

object AnrMonitor {
    private fun notifyAnrFile(onAnrCallback: (File) -> Unit, path: String, extra: String) {
        // A path that does not name an existing regular file is dropped without calling back.
        val file = File(path).takeIf { it.isFile && it.exists() } ?: return
        onAnrCallback.invoke(file)
    }

    fun startAnrMonitor(context: Context, onAnrCallback: (File) -> Unit) {
        XCrash.init(
            context,
            XCrash.InitParameters().disableJavaCrashHandler().disableNativeCrashHandler().enableAnrCrashHandler()
                .setAnrRethrow(true).setAnrDumpNetwork(false).setAnrDumpFds(false).setAnrCheckProcessState(true)
                .setAnrCallback { path, extra -> notifyAnrFile(onAnrCallback, path, extra) })
    }
}
