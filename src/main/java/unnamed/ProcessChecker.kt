/*
 * Finds the main process by scanning the running app processes for one whose pid is this process's
 * and whose name equals the package name; an empty list gives false.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import com.bramenia.android.method.call.record.lib.MethodRecordSDK

/**
 * 判断当前进程是否是主进程，主进程是指进程名与包名相同的进程
 */
object ProcessChecker {
    fun isMainProcess(context: Context): Boolean {
        val runningAppProcessInfos =
            MethodRecordSDK.getRunningAppProcesses(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)

        val packageName = context.packageName
        val pid = android.os.Process.myPid()
        for (info in runningAppProcessInfos) {
            if (info.pid == pid && packageName == info.processName) {
                return true
            }
        }

        return false
    }
}
