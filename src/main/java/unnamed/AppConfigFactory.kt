package unnamed

import com.bramenia.android.metis.appconfig.IAppConfig

/** Gives the IAppConfig implementation the app module registers with ServiceRegistry3. */
object AppConfigFactory {
    fun create(): IAppConfig = ServiceRegistry3[IAppConfig::class.java]
}
