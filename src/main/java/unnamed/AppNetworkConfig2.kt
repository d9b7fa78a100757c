/*
 * Answers the network layer's configuration questions about the current user, environment, hosts,
 * cookies and interceptors. It reads account, host and app singletons at call time, so most
 * answers follow account or debug-mode changes without any caching here. The same persistent
 * cookie store backs both getCookieStore and the options from createHttpFactory. Those options
 * carry a service factory that rebuilds its DNS settings on every read, and a header map that is
 * built once on first use.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metislive.MetisApplication
import java.net.CookieStore
import okhttp3.Interceptor

object AppNetworkConfig2 : AppContextHolder.ApiConfig
{
    override fun getUserId(): Int
            = AccountManager.getCurrentAccountId().toInt()

    override fun getUserInfo(): UserProfile
            = UserProfile().also {
        it.id = getUserId()
        // The fallback name passed to getDisplayName ends with the phone's last four characters; a
        // phone shorter than four characters is used whole.
        it.nickname = AccountManager.getDisplayName("尾号${AccountManager.getPhone().takeLast(4)}")
        it.avatarId = AccountManager.getAvatar()
    }

    override fun updateUserId(userId: Int)
    {
        // Only a positive id that differs from the session's id changes anything, so repeating the
        // same id, or passing 0, leaves the session and the log initializer untouched.
        if (userId > 0 && UserSession.current().userId() != userId) {
            UserSession.setUserId(userId)
            LogInitializer.stop()
        }
    }

    override fun isTestEnvironment(): Boolean
            = HostConfig.isDebugMode

    override fun getProductId(): Int
            = AppConfig.versionCode

    override fun getCookieStore(): CookieStore
            = PersistentCookieStore.getInstance()

    override fun getAccessKey(): String
            = HostConfig.mapiBaseUrl

    // Returns 1 for Wi-Fi and 2 for every other state.
    override fun getNetworkType(): Int
            = if (AppContainer.isWifi()) 1 else 2

    override fun getAppVersion(): String
            = AppConfig.channel

    override fun getStorage(): WebAppConfig
            = WebAppFactory.create(MetisApplication.getInstance())

    override fun getClockOffset(): Long
            = SyncTimeStorage.loadOffset()

    // ApiConfig picks the host (the HostConfig setting, else staging in debug mode and production
    // otherwise). The image and web hosts follow the same staging/production rule.
    override fun getMetisHost(): String
            = ApiConfig.getBaseUrl()

    override fun onUserChanged(userId: Int)
    {
    }

    // The safe call yields null when no auth token is stored.
    override fun getAccessToken(): String?
            = AccountManager.getAuthToken()?.accessToken

    override fun getSessionId(): Long?
            = AppContainer.sessionId()

    override fun getImageHost(): String
            = if (isTestEnvironment()) "https://images-staging.example" else "https://images.example"

    override fun getConfigValue(key: String): String
    {
        return "test"
    }

    override fun getWebHost(): String
            = if (isTestEnvironment()) "https://web-staging.example" else "https://web.example"

    override fun getStatsConfig(): AppContextHolder.OnTimeListener?
            = NoOpTimeListener.LISTENER

    override fun getServerTimeOffset(): Long
            = AccountManager.getTenantId()

    override fun getInterceptors(): List<Interceptor>
    {
        // listOfNotNull drops whichever helper returns null, so the list holds one to three
        // interceptors in the order written.
        return listOfNotNull(
                ApplicationInitHelper.createNetworkInterceptor(),
                InterceptorHelper.createInterceptor(null, null),
                AppRequestInterceptor()
        )
    }

    override fun createHttpFactory(): YtkNetwork.Options
    {
        return object : YtkNetwork.Options() {
            override fun getCookieStore(): CookieStore
                    = PersistentCookieStore.getInstance()
            override fun createContext(): ServiceFactory
            {
                return object : ServiceFactory() {
                    /**
                     * Recomputed on each read from DnsHolder.settings, with a fresh
                     * DiskCacheConfig every time.
                     */
                    override val config: DnsConfig get()
                            = DnsHolder.settings.let {
                        DnsConfig(it.url, it.authId, it.authKey, it.encryptMethod, it.algorithm, DiskCacheConfig())
                    }

                    override val context: Context get()
                            = MetisApplication.getInstance()

                    override val isLoggingEnabled: Boolean get()
                            = true
                }
            }

            /**
             * Built on first access and reused afterwards; platform reads, for example, android33
             * on SDK level 33.
             */
            val headersLazy by lazy {
                HashMap<String, String>().also {
                    it["_productId"] = AppConfig.versionCode.toString()
                    it["platform"] = String.format("android%d", Build.VERSION.SDK_INT)
                    it["version"] = AppConfig.channel
                    it["vendor"] = AppConfig.deviceId
                    it["av"] = "5"
                }
            }
        }
    }
}
