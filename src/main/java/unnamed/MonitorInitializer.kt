/*
 * Configures the KOOM monitoring library for the application and then starts it.
 */
package unnamed

import android.app.Application
import android.os.Build
import com.kwai.koom.base.CommonConfig
import com.kwai.koom.base.MonitorManager

object MonitorInitializer {

    fun init(application: Application) {
        // The SDK-match flag is true only on API levels up to Android 12 (S). The version name is
        // a fixed string, not read from the package.
        val config = CommonConfig.Builder()
            .setApplication(application)
            .setVersionNameInvoker { "1.0.0" }
            .setSdkVersionMatch(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S)
            .build()
        MonitorManager.e(config)
        MonitorManager.g()
    }
}
