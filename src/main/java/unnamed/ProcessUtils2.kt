/*
 * Resolves and caches the name of the current process and tells whether it is the app's main
 * process. The processName getter stores the first non-null result in sProcessName, trying the
 * running-process list from ActivityManager before reading /proc/<pid>/cmdline, so later reads
 * skip both lookups. isMainProcess compares that name with getPackageName() on MonitorManager.b(),
 * since an Android app's default process is named after its package.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.kwai.koom.base.MonitorManager
import com.bramenia.android.method.call.record.lib.MethodRecordSDK
import java.io.File

object ProcessUtils2 {

    /**
     * Public and writable from Java as a plain field; a value set here before the first read means
     * neither lookup runs.
     */
    @JvmField
    var sProcessName: String? = null

    @Volatile
    var processState: Abi = Abi.UNKNOWN

    val processName: String?
        get() {
            // Each lookup runs only while the cache is still null, so a failed ActivityManager
            // lookup falls through to cmdline; null is returned only if both fail, and the next
            // read then tries again.
            if (sProcessName == null) {
                getProcessNameFromActivityManager()?.let { processName ->
                    sProcessName = processName
                }
            }
            if (sProcessName == null) {
                getProcessNameFromCmdline()?.let { processName ->
                    sProcessName = processName
                }
            }
            return sProcessName
        }

    /**
     * Finds the entry whose pid equals this process's pid; a null process list becomes empty, and
     * any exception is printed and yields null.
     */
    fun getProcessNameFromActivityManager(): String? {
        try {
            val activityManager =
                MonitorManager.b().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val infoList = MethodRecordSDK.getRunningAppProcesses(activityManager) ?: emptyList()
            for (info in infoList) {
                if (info.pid == Process.myPid()) {
                    return info.processName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getProcessNameFromCmdline(): String? {
        var processName: String? = null
        try {
            // Trimming strips spaces and NUL characters from both ends of the file's text, which
            // pad the name there.
            processName = File("/proc/${Process.myPid()}/cmdline").readText(Charsets.UTF_8).trim(' ', '\u0000')
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        return processName
    }

    fun isMainProcess(): Boolean = MonitorManager.b().getPackageName() == processName
}
