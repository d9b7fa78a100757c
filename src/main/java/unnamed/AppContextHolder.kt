/*
 * App-wide lookups for the live code: most getters forward to the host-supplied apiConfig,
 * AccountManager, HostConfig or MetisApplication, and two hold state of their own, the shared live
 * user and its room user type. It also drives the live engine's logging in a fixed order. setup
 * optionally supplies the application and log settings, and initLogger creates the log file object
 * and initialises EngineSdk. start reopens the file and registers it for the engine's local log
 * lines, stop closes it and flush writes it out.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.bramenia.android.metislive.MetisApplication
import com.vallenix.engine.sdk.api.DownloadConfig
import com.vallenix.engine.sdk.api.DownloaderCallback
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LocalLog
import java.io.File
import java.net.CookieStore
import okhttp3.Interceptor

/**
 * App-wide access for code that has no context of its own: the application, whether this is a
 * debuggable build, and the signed-in live user (its id is the one the room key came with).
 */
object AppContextHolder {

    /** Why a replay download or room resource load stopped. */
    enum class ErrorType { unknown, networkError, networkNotWifi, taskCancelled, fileOpsError, fileVerifyError, fullDiskError, FeatureSet }

    /** What a replay download (ReplayOfflineDownloadTask) reports, for the episode it downloads. */
    interface Listener {
        fun onStarted(episodeId: Int)
        fun onProgress(episodeId: Int, currentMilSeconds: Long, duration: Long, downloadSpeed: Long)
        fun onFailed(episodeId: Int, errorType: ErrorType)
        fun onReplayInfoLoaded(liveReplayInfo: EpisodeReplayInfo)
        /** All the data is in place; [dataVersion] is the version written for it. */
        fun onDataVersionSaved(episodeId: Int, dataVersion: Int)
    }

    /** Told the playback time: the current second, the total time and the current clock. */
    fun interface OnTimeListener {
        fun onTime(currentSeconds: Long, totalTime: Long, now: Int)
    }

    /** What the host app supplies: the user, hosts, headers and network options (AppNetworkConfig2). */
    interface ApiConfig {
        fun getUserId(): Int
        fun getUserInfo(): UserProfile
        fun updateUserId(userId: Int)
        fun isTestEnvironment(): Boolean
        fun getProductId(): Int
        fun getCookieStore(): CookieStore
        fun getAccessKey(): String
        fun getNetworkType(): Int
        fun getAppVersion(): String
        fun getStorage(): WebAppConfig
        fun getClockOffset(): Long
        fun getMetisHost(): String
        fun onUserChanged(userId: Int)
        fun getAccessToken(): String?
        fun getSessionId(): Long?
        fun getImageHost(): String
        fun getConfigValue(key: String): String
        fun getWebHost(): String
        fun getStatsConfig(): OnTimeListener?
        fun getServerTimeOffset(): Long
        fun getInterceptors(): List<Interceptor>
        fun createHttpFactory(): YtkNetwork.Options
    }

    /** The host app's settings; the interceptor, token and config getters below read it on each call. */
    @JvmStatic lateinit var apiConfig: ApiConfig

    /** The app's persistent cookie store (the one the start-up hands to CookieHandler). */
    fun getCookieStore(): CookieStore = PersistentCookieStore.getInstance()

    /** The metis host the APIs are served from. */
    fun getBaseUrl(): String = unnamed.ApiConfig.getBaseUrl()

    /**
     * getInterceptors, getAccessToken and getString read apiConfig, which is lateinit: calling
     * them before the host assigns it throws UninitializedPropertyAccessException.
     */
    fun getInterceptors(): List<Interceptor> = apiConfig.getInterceptors()

    fun getAppVersion(): String = AppContainer.getAppVersion()

    fun getAccessToken(): String? = apiConfig.getAccessToken()

    /** A value of the host app's config, by key. */
    fun getString(key: String): String = apiConfig.getConfigValue(key)

    /**
     * One profile shared by every getUser caller. getUser copies the account's nickname into it on
     * each read, and keeps the previous name while no account nickname is available, so it starts
     * with an empty name.
     */
    private val user = UserProfile().apply { nickname = "" }

    /**
     * getInstance returns the object itself for callers written against an instance, and the three
     * context getters all return the same application.
     */
    @JvmStatic fun getInstance(): AppContextHolder = this
    @JvmStatic fun getApplication(): Application = MetisApplication.getInstance()
    @JvmStatic fun getContext(): Context = getApplication()
    @JvmStatic fun get(): Context = getApplication()

    /** The CDN host of the room's resources. */
    val cdnConfig: CdnHostConfig get() = CdnHostConfig

    fun networkState(): NetworkRegionState = NetworkRegionState

    /** The live user; LiveRoomApis sets its id from the room key, its name is the signed-in account's. */
    @JvmStatic fun getUser(): UserProfile = user.apply { AccountManager.accountInfo?.nickname?.let { nickname = it } }

    /** The live user's type in the room (the room key's userType); TicketParser sets it. */
    private var userType = 0

    /**
     * 0 until setUserType is first called.
     */
    fun getUserType(): Int = userType

    fun setUserType(type: Int) {
        userType = type
    }

    /** The host the app's web apps are served from. */
    fun getWebAppDomain(): String = HostConfig.metisBaseUrl

    /** The web app settings the app set up at start (ApplicationInitHelper.initAll). */
    fun getWebAppConfig(): WebAppConfig = WebAppConfigHolder.globalWebAppConfig

    /** The student account the signed-in user acts as; null when there is none (a teacher). */
    fun getStudentId(): Long? = AccountManager.findCurrentAccountOption()?.accountId

    /** The institution of the current account (the tenant), -1 when it has none. */
    fun getInstitutionId(): Long = AccountManager.getTenantId()

    /**
     * Reads the installed app's debuggable flag, so it follows the build type rather than the
     * HostConfig debug mode that ApiConfig uses.
     */
    fun isDebug(): Boolean = (getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Null until setup; initLogger then falls back to MetisApplication's instance.
     */
    private var logApp: Application? = null
    /**
     * DefaultLogConfig serves until setup replaces it, so initLogger also works without setup.
     */
    private var logConfig: DefaultLogConfig = DefaultLogConfig
    /**
     * Set only by initLogger, so start, stop and flush do nothing before it.
     */
    private var liveLogFile: LiveLogFile? = null

    /** Keeps the application and log settings that [initLogger] hands the live engine. */
    fun setup(app: Application, config: DefaultLogConfig) {
        logApp = app
        logConfig = config
    }

    /**
     * Initialises the live engine: its log lines go to the config's logger, its downloader stores
     * under [storagePath] and reports to [callback]; the engine's local log file is kept there too.
     */
    fun initLogger(storagePath: String, callback: DownloaderCallback) {
        val app = logApp ?: getApplication()
        // The log file sits in storagePath, the same folder given to the downloader, under the
        // config's file name.
        liveLogFile = LiveLogFile(File(storagePath, logConfig.logFileName))
        // setup has to come before this call to take effect; a later setup changes nothing the
        // engine already received.
        EngineSdk.onAppInit(app, logConfig.engineLogger,
            DownloadConfig(storagePath, logConfig.allowDownloadFor4G), callback)
    }

    /** The engine's local log lines are appended to the live log file from now on. */
    fun start() {
        liveLogFile?.let {
            // Reopened before registering, so a file that stop closed accepts lines again.
            it.reopen()
            LocalLog.registerLogToLocalCallback(it)
        }
    }

    /** Closes the live log file; lines the engine logs later are dropped until [start]. */
    fun stop() {
        liveLogFile?.close()
    }

    /** Writes what is buffered in the live log file out to disk. */
    fun flush() {
        liveLogFile?.flush()
    }

    /** The live engine has connected to a room: it becomes the current episode of the room's logs. */
    fun onRoomConnected(episodeId: Int) {
        // Overwrites the previous episode; nothing in this object clears it.
        EpisodeHolder.currentEpisodeId = episodeId
    }
}
