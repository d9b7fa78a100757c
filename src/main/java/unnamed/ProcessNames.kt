/*
 * Finds the current process name and caches it for later calls. On API 28 and newer it asks
 * Application directly. Older versions read /proc/<pid>/cmdline first and then search
 * ActivityManager's running app processes for this pid.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.bramenia.android.method.call.record.lib.MethodRecordSDK
import java.io.FileInputStream
import java.io.FileNotFoundException

object ProcessNames {

    private var cachedProcessName: String? = null

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun processName(context: Context): String? {
        // A null or empty cache counts as unset, so a blank result is looked up again on the next
        // call.
        if (!cachedProcessName.isNullOrEmpty()) {
            return cachedProcessName
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // This result is stored and returned even when it is null.
            cachedProcessName = Application.getProcessName()
            return cachedProcessName
        }
        val byReadProc = readProcessNameFromProc()
        if (byReadProc != null) {
            cachedProcessName = byReadProc
            return cachedProcessName
        }
        val byActivityManager = findProcessNameFromActivityManager(context)
        if (byActivityManager != null) {
            cachedProcessName = byActivityManager
            return byActivityManager
        }
        return null
    }

    private fun findProcessNameFromActivityManager(context: Context): String? {
        val pid = Process.myPid()
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.let { MethodRecordSDK.getRunningAppProcesses(it) }
            ?.firstOrNull { it.pid == pid }
            ?.processName
    }

    @Throws(FileNotFoundException::class)
    private fun readProcessNameFromProc(): String? {
        val file = "/proc/${Process.myPid()}/cmdline"
        val buffer = ByteArray(1024)
        // The stream is opened outside runCatching, so a missing file throws FileNotFoundException
        // to the caller instead of falling back to ActivityManager.
        val stream = FileInputStream(file)
        return runCatching {
            stream.use { inputStream ->
                val count = inputStream.read(buffer)
                // Reads at most 1024 bytes in a single call; an empty read gives null.
                if (count > 0) String(buffer, 0, count).trim() else null
            }
        }.getOrNull()
    }
}
