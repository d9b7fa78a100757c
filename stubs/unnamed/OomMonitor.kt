// Stand-in for the APM SDK's OOM monitor (KOOM-style heap dumping, native code, not served): it only
// records that it was installed; nothing watches the heap on the JVM.
package unnamed

import android.app.Application

object OomMonitor {
    @Volatile
    var installed = false
        private set

    fun install(application: Application) {
        installed = true
    }
}
