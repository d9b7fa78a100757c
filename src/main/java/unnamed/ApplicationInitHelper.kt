/*
 * Startup steps as separate entry points the application calls at different times. init blocks
 * until the first page is shown, and collectSnapshots runs four independent setup tasks in
 * parallel. initLibraries wires permissions, routing and UI settings from AppContainer, and
 * syncUserState restores the login state. initAll, initBrowserCore and initApp set up the web
 * core, the browser engine with its stats, and crash and ANR reporting. collectDeviceInfo runs
 * inside one parallel task and sets up live logging, the process-wide cookie handler and a device
 * screen report.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.WindowManager
import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.flavormanager.CustomAppInitHelper
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.imagePreview.ImagePreviewBuilder
import com.bramenia.android.metislive.MetisApplication
import com.bramenia.android.metislive.RouterActivity
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import com.tencent.smtt.sdk.QbSdk
import kotlin.Unit
import kotlin.jvm.JvmStatic

/**
 * Entry points for app startup; each does its own error handling, so callers see no exceptions
 * from the wrapped steps.
 */
object ApplicationInitHelper {

    /**
     * Set only by init and never cleared, so init's work runs once per process.
     */
    private var initialized = false

    /**
     * Looked up on every read, so MetisApplication's instance must exist by then.
     */
    private val application: MetisApplication
        get() = MetisApplication.getInstance()

    /**
     * Guarded by a plain flag, so a second call is a no-op; the flag is set before work starts, so
     * a failed run is not retried.
     */
    fun init() {
        if (initialized) {
            return
        }
        initialized = true
        // Blocks until the first page is shown, then the collecting job cancels itself.
        runBlocking {
            launch {
                StartupManager.firstPageShown.onEach { firstPageShown ->
                    if (firstPageShown) {
                        // Inside onEach, this cancel belongs to the launched job's scope, so it
                        // ends the collector, not the runBlocking body.
                        cancel()
                    }
                }.collect()
            }
            // Runs while the launched collector is still active; runBlocking only returns once the
            // first page reports shown and the collector cancels.
            StartupManager.markInitFinished(MetisApplication.getInstance())
        }
    }
    
    /**
     * The four tasks run in parallel on IO; each catches and logs its own failure, so one failing
     * task never cancels the others or fails awaitAll.
     */
    suspend fun collectSnapshots(): List<Any> = withContext(Dispatchers.IO) {
        // The results keep task order: the first two are Unit either way, being an if without
        // else, and the last two are their runCatching Result.
        listOf(
            async {
                // Both collectors are skipped entirely when collection is disabled, and their
                // async blocks then yield Unit.
                if (CollectorManager.isEnabled) {
                    runCatching {
                        DataCollector.initialize(application)
                    }.onFailure {
                        AppLog.e("ApplicationInitHelper", it)
                    }
                }
            },
            async {
                if (CollectorManager.isEnabled) {
                    runCatching {
                        DeviceInfoCollector.initialize()
                    }.onFailure {
                        AppLog.e("ApplicationInitHelper", it)
                    }
                }
            },
            async {
                runCatching {
                    // These three share one runCatching, so a failure in AppEnvironment.initialize
                    // also skips the logging, cookie and preview setup.
                    AppEnvironment.initialize(application)
                    // Called after AppEnvironment so the environment is initialized before logging
                    // and cookies are set up.
                    collectDeviceInfo()
                    // The preview's permission delegate asks PermissionHelper for the single
                    // permission and suspends on awaitGranted for the answer.
                    ImagePreviewBuilder.init(object : PreviewPermissionDelegate {
                        override suspend fun requestPermission(activity: FragmentActivity, permission: String) =
                            PermissionHelper.request(activity, arrayOf(permission)).awaitGranted()
                    })
                }.onFailure {
                    AppLog.e("ApplicationInitHelper", it)
                }
            },
            async {
                runCatching {
                    // One runCatching covers both, so a failing image cache setup also skips
                    // StorageManager.initialize.
                    ImageCacheHelper.initialize(application)
                    StorageManager.initialize(application)
                }.onFailure {
                    AppLog.e("ApplicationInitHelper", it)
                }
            }
        ).awaitAll()
    }

    fun initLibraries() {
        PermissionHelper.init(MetisApplication.getInstance(), PermissionConfig())
        // Jump URLs become an intent for RouterActivity with action ACTION_JUMP_FROM_WX and the
        // URL under "url", started through ActivityLauncher from the given context.
        CustomAppInitHelper.onJump701Listener = object : OnJumpListener {
            override fun onJump(context: Context, url: String) {
                val intent = Intent(context, RouterActivity::class.java).apply {
                    action = "ACTION_JUMP_FROM_WX"
                    putExtra("url", url)
                }
                ActivityLauncher.launchActivity(context, intent)
            }
        }
        // Reading AppContainer here fetches the variant through ServiceLocator if nothing set it
        // before.
        StateViewManager.config = AppContainer.stateViewConfig
        // A variant without a load-more footer provider leaves ViewHolderFactory.instance as it
        // was.
        AppContainer.loginPageConfig().loadMoreFooterProvider()?.let { ViewHolderFactory.instance = it }
        ModuleInitializer.initialize()
    }

    /**
     * Returns null when config is disabled, so callers must skip adding it; when enabled, full
     * request and response bodies are logged.
     */
    fun createNetworkInterceptor(): Interceptor? {
        return if (AppConfig.isEnabled) {
            LoggingInterceptor("metis-api").apply {
                setLevel(LoggingInterceptor.Level.BODY)
            }
        } else {
            null
        }
    }

    private fun collectDeviceInfo() {
        val cacheDir = Environment.resolveDirectory(
            Environment.createDirectory(
                Environment.getCacheDir(application)
            )
        )
        // Log files go under "liveFile" inside the resolved cache directory.
        LogInitializer.apply {
            init(application, Environment.createDirectory(File(cacheDir, "liveFile")))
            start()
        }
        // Installs a process-wide default, so every java.net client shares the network client's
        // cookie store.
        CookieHandler.setDefault(CookieManager(PersistentCookieStore.getInstance(), null))
        // Ties the live log to account changes: a login stops LogInitializer and a logout flushes
        // it; no code in this file starts it again after a login.
        LoginMigrateManager.register(object : LoginMigrateAdapter() {
            override fun onLogin(phoneNum: String) {
                LogInitializer.stop()
            }

            override fun onLogout() {
                LogInitializer.flush()
            }
        })

        // One logger gathers the screen fields with put and sends them together in the single log
        // call at the end.
        val logger = LoggerHolder.createLogger()

        // Failures here are silently dropped; screen info is optional telemetry.
        runCatching {
            val screenDisplayMode = (application.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.mode
            val metrics = application.resources.displayMetrics
            // Only the size bits of screenLayout are kept; a value other than the four sizes and
            // UNDEFINED is logged as its number.
            val layoutSize = when (val size = application.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) {
                Configuration.SCREENLAYOUT_SIZE_XLARGE -> "xlarge"
                Configuration.SCREENLAYOUT_SIZE_LARGE -> "large"
                Configuration.SCREENLAYOUT_SIZE_NORMAL -> "normal"
                Configuration.SCREENLAYOUT_SIZE_SMALL -> "small"
                Configuration.SCREENLAYOUT_SIZE_UNDEFINED -> "undefined"
                else -> size.toString()
            }
            logger.put("screenWidth", screenDisplayMode.physicalWidth.toString())
            logger.put("screenHeight", screenDisplayMode.physicalHeight.toString())
            logger.put("screenLayoutSize", layoutSize)
            // Diagonal from pixels and dpi, e.g. 1080/420 and 2340/420 give sqrt(2.57²+5.57²) ≈
            // 6.1 inches.
            logger.put(
                "screenInches",
                sqrt(
                    (screenDisplayMode.physicalWidth.toDouble() / metrics.xdpi).pow(2)
                            + (screenDisplayMode.physicalHeight.toDouble() / metrics.ydpi).pow(2)
                ).toString()
            )
            logger.log("/event/initApp/deviceScreenInfo")
        }

    }

    fun syncUserState() {
        // A failing preload therefore skips the login check, and any failure in this block is
        // dropped without logging.
        runCatching {
            UserStatePreloader.preload()
            // Account info present means logged in; otherwise, with no token either, a logout
            // migration runs.
            if (AccountManager.hasAccountInfo()) {
                LoginConfig.loginState.value = true
                FeatureConfigHelper.restartRefreshJob()
                // User info refresh is fire-and-forget on the global scope.
                GlobalCoroutineScope.launch(NetworkExceptionHandler(false)) {
                    AccountManager.fetchCurrentAccountInfo()
                }
            } else if (!AccountManager.hasAuthToken()) {
                LoginMigrateManager.migrateLogout()
            }
        }
    }

    @JvmStatic
    fun initAll() {
        // 注册 URL 替换
        VirtualFrontendEnvManager.registerUrlReplacer()

        // 初始化 WebEngine
        WebCoreInitializer.initCore()

        // 初始化 WebApp 配置
        val config = WebAppFactory.create(MetisApplication.getInstance())
        // Runs after the core is initialized so the created config sees the prepared engine.
        WebAppConfigHolder.initConfig(config)
    }

    @JvmStatic
    fun initBrowserCore() {
        // With X5 on, stats start only after the X5 view init callback; the fallback path never
        // calls initStats.
        if (X5Switch.isEnabled()) {
            WebCoreInitializer.enableX5()
            QbSdk.initX5Environment(
                MetisApplication.getInstance(),
                object : QbSdk.PreInitCallback {
                    // Only the view callback matters, and it starts the stats whether or not
                    // isX5Enabled is true.
                    override fun onCoreInitFinished() = Unit
                    override fun onViewInitFinished(isX5Enabled: Boolean) {
                        initStats()
                    }
                }
            )
        } else {
            // The fallback needs prepare before start.
            WebCoreInitializer.prepareFallback()
            WebCoreInitializer.startFallback()
        }
    }

    /**
     * Sets up the collector before reporting its init event through it, so the event never comes
     * before the setup.
     */
    private fun initStats() {
        BrowserStatsCollector.init(MetisApplication.getInstance())
        BrowserStatsCollector.reportEvent("/event/BrowserStatsCollector/init")
    }

    @JvmStatic
    fun initApp(context: Context) {
        // Crash reporting is set up first, then ANR monitoring is registered.
        SentryCrashReporter.init(context)
        AnrHelper.register(context)
    }
}
