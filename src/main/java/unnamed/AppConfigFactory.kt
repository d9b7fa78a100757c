/*
 * create asks ServiceLocator for the registered IAppConfig on every call.
 */
package unnamed

import com.bramenia.android.metis.appconfig.IAppConfig

/** Gives the IAppConfig implementation the app module registers with ServiceLocator. */
object AppConfigFactory {
    fun create(): IAppConfig = ServiceLocator[IAppConfig::class.java]
}
