/*
 * Keeps the application given to initialize, and reads release status and the base URL from
 * HostConfig and ApiConfig on each access.
 */
package unnamed

import android.app.Application

/** The app's running environment: release (production hosts) or test, and its API base URL. */
object AppEnvironment {
    @JvmStatic val instance: AppEnvironment get() = this

    lateinit var application: Application
        private set

    @JvmStatic fun initialize(app: Application) { application = app }

    fun isRelease(): Boolean = !HostConfig.isDebugMode

    @JvmStatic val baseUrl: String get() = ApiConfig.getBaseUrl()
}
