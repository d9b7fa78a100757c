/*
 * Every variant-dependent member is a one-line read of the single BaseLoginPageConfig held in app,
 * fetched through the variant getter on each call. Nothing is copied except config, which is
 * computed once from the first variant seen. The feature flags near the end return fixed answers
 * or follow isTeacher, and isInstalled, getAppVersion and isWifi ask the platform through
 * MetisApplication instead of the variant.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bramenia.android.metis.flavormanager.flavor.IFlavorStrategyFactory
import com.bramenia.android.metis.list.ui.refresh.LoadingLayout
import com.bramenia.android.metislive.MetisApplication

/**
 * The app variant (flavour) the code runs as: its role, names, agreement pages, share ids and UI
 * configuration, read from the variant's BaseLoginPageConfig. [init] sets it; otherwise the first
 * use takes the variant's IFlavorStrategyFactory from ServiceLocator.
 */
object AppContainer {

    /**
     * Volatile so a variant stored by init or by the lookup in variant is seen at once by readers
     * on other threads.
     */
    @Volatile
    private var app: BaseLoginPageConfig? = null

    /**
     * Double-checked: the unlocked read serves the usual case, and the second read under the lock
     * keeps two first callers from both running the ServiceLocator lookup.
     */
    private val variant: BaseLoginPageConfig
        get() = app ?: synchronized(this) {
            app ?: ServiceLocator[IFlavorStrategyFactory::class.java].getStrategy().also { app = it }
        }

    @JvmStatic
    fun init(variant: BaseLoginPageConfig) {
        // Replaces any variant already in use, even one the lookup found; later reads see the new
        // one, but config keeps what it was built from.
        app = variant
    }

    /**
     * Reports only whether app is set; unlike the other members, it never triggers the lookup.
     */
    @JvmStatic
    fun isInitialized(): Boolean = app != null

    /**
     * Both compare the same userRole, so at most one of them is true; a role that is neither makes
     * both false.
     */
    @JvmStatic fun isTeacher(): Boolean = variant.userRole == UserRole.TEACHER
    @JvmStatic fun isStudent(): Boolean = variant.userRole == UserRole.STUDENT
    /** No account-less (guest) use in this app: LoginHelper.isGuest answers the same. */
    @JvmStatic fun isGuest(): Boolean = false

    /** True on the production (online) hosts, false on the test hosts. */
    @JvmStatic fun isOnline(): Boolean = HostConfig.mode == HostConfig.Environment2.ONLINE

    val appName: String get() = variant.appName
    val caid: String get() = variant.caid

    fun brandName(): String = variant.serviceName

    /**
     * The agreement getters read the variant afresh on each call, so they follow a later init.
     */
    fun userAgreementUrl(): String = variant.userAgreementUrl
    fun userAgreementName(): String = variant.userAgreementTitle
    fun privacyUrl(): String = variant.privacyUrl
    fun privacyName(): String = variant.privacyTitle
    fun childPrivacyUrl(): String = variant.childPrivacyUrl
    fun childPrivacyName(): String = variant.childPrivacyTitle
    fun personalInfoListUrl(): String = variant.infoUrl
    fun thirdSharedSdkListUrl(): String = variant.thirdPartyUrl
    /** The account-cancellation notes: the variant's one remaining agreement page. */
    fun getCancellationRuleUrl(): String = variant.otherUrl

    /** The variant's web links (help centre, download page, H5 path prefix). */
    val config: AppLinks by lazy { variant.createApi() }

    /** The variant's login page configuration (agreement links, login-method switch). */
    fun loginPageConfig(): BaseLoginPageConfig = variant
    fun agreementText(): String = variant.buildAgreementText()

    /** Searches schools for the school picker. */
    fun schoolRepository(): SchoolRepository = variant.createRouterFactory()

    fun shareConfig(): ShareConfig = variant.shareInfo
    val stateViewConfig: StateViewConfig get() = variant.stateView
    val uriMatchers: List<UriRouteMatcher>? get() = variant.routes
    fun extraHeaders(): Map<String, String> = variant.headers
    fun createRouter(realRouter: Router): Router = variant.wrapRouter(realRouter)
    fun getStudentUiConfig(): MetisStudentUiConfig = variant.createUiConfig()
    fun createLoadingLayout(context: Context): LoadingLayout = variant.createLoadingLayout(context)

    /** The file name the app update downloads the new apk under. */
    val apkName: String get() = "$appName.apk"

    /** Whether the app's package is installed (known to the package manager). */
    fun isInstalled(): Boolean = MetisApplication.getInstance().let {
        // For an unknown package getPackageInfo throws; runCatching turns that, and any other
        // failure, into false.
        runCatching { it.packageManager.getPackageInfo(it.packageName, 0) }.isSuccess
    }

    /** The home page's tab list includes the service (Lectio) tab; whether it shows is the feature config's (LectioServiceHomeTab.isEnabled). */
    fun isServiceTabEnabled(): Boolean = true

    /** The installed version name of the app. */
    fun getAppVersion(): String = MetisApplication.getInstance().let {
        // A null versionName gives an empty string; a failing lookup is not caught here.
        it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty()
    }

    /** Audio comments and read-aloud replies of the essay part; no variant of this build turns them off. */
    fun isAudioDisabled(): Boolean = false

    /** Elementary essays get the highlight (亮点) comment as their first feedback; every variant of this build shows it. */
    fun isElementaryHighlightEnabled(): Boolean = true

    /** An essay improvement comment counts as ready only with its audio; no variant of this build waives the audio. */
    fun isImprovementContentOptional(): Boolean = false

    /** The essay screens run as a teacher trying the AI composition features (events go under /AIComposition/). */
    fun isTeacherExperience(): Boolean = isTeacher()

    /** The other edition names the essay tab 写作伙伴 instead of 作文星; this build is not that edition. */
    fun isAlternateEdition(): Boolean = false

    /** The essay screens go by the teacher's Chinese teaching classes (this teacher edition) rather than the student's class. */
    fun isChineseEdition(): Boolean = isTeacher()

    /**
     * The simplified essay report (special and elementary-unit essays hide their score area until scored
     * and show no dimension scores); no variant of this build uses it.
     */
    fun isSimplifiedMode(): Boolean = false

    /** The essay camera shows the entry to the history of corrected essays; every variant of this build shows it. */
    fun isHistoryEntryEnabled(): Boolean = true

    /** Whether the active network is Wi-Fi. */
    fun isWifi(): Boolean {
        val cm = MetisApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, gives null and so false; a network with
        // Wi-Fi among several transports still counts.
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }
}
