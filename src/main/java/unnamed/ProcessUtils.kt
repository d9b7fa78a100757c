package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtils {

    /** The page name used for samples: the activity's class name, "" without one. */
    @JvmStatic
    fun getActivityName(activity: Activity?): String = activity?.javaClass?.name.orEmpty()

    /** Whether this is the app's main process (named like the package); null when it can't be told. */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean? {
        val name = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
                ?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name?.let { it == context.packageName }
    }
}
