/*
 * Fetches remote version info, stores it, decides when an upgrade prompt is due, and queues the
 * package download after URL checks. Subclasses supply the remote loader, version store, download
 * directory, URL prefix and texts, and every step shares the store's session and notify timestamp.
 * fetchVersionInfo should run before createUpgradePrompt or showUpgradeDialog, since those read
 * the stored session rather than fetching. promptUpgrade does the fetch and then shows the dialog
 * on the main thread, and checkPermission launches it from an activity.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.upgrade.custom.DownloadTaskManager
import java.io.File
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

abstract class BaseRomUpdater : TextProvider, KoinComponent {
    abstract fun getAllowedUrlPrefix(): String

    abstract fun getDownloadDir(): File
    abstract fun getForceUpdateText(): String

    abstract fun getVersionStore(): SessionHolder

    abstract fun getRemoteApi(): SuspendLoader
    abstract fun getUpgradeTheme(): Source
    abstract fun canCheckUpgrade(): Boolean

    /**
     * Injected through Koin on first use, like prompter below.
     */
    private val storage: Lazy<LocalCache> = inject()


    private val prompter: Lazy<ApkStorageHost> = inject()

    private val downloadIdStore = DownloadIdStore()


    /**
     * Reads the stored session, so it reflects the last successful fetch and is false when no
     * session is stored.
     */
    open fun hasNewVersion(): Boolean = getVersionStore().getSession()?.hasNewVersion(text) == true
    private val appContext: Lazy<Context> = lazy { get<Application>().applicationContext }
    open fun getCurrentVersionName(): String? {
        return getVersionStore().getSession()?.currentVersion?.version
    }

    /**
     * Read once from the prompter and cached, so a later change to isEnabled is not seen.
     */
    private val enabled = lazy { prompter.value.isEnabled }
    fun isEnabled() = enabled.value
    open suspend fun fetchVersionInfo(): NewAppVersionInfo? {
        val canCheck = canCheckUpgrade()
        if (!canCheck) {
            return null
        }
        // A null result leaves the stored session and timestamp untouched and is returned as is.
        val info = getRemoteApi().load()
        if (info != null) {
            val oldKey = getVersionStore().getSession()?.alert?.alertKey
            val newKey = info.alert?.alertKey
            // A new alert key resets the notify time to 0, so the next createUpgradePrompt passes
            // its interval check at once, because now minus 0 exceeds the default one day.
            if (oldKey != newKey) {
                getVersionStore().setTimestamp(0)
            }
            getVersionStore().setSession(info)
            if (hasNewVersion() && getPrompter().isForceUpdate) {
                // A forced upgrade starts the checks and the download right away in a scope of its
                // own, which is tied to no screen and is not cancelled with one; force true
                // reaches the download task.
                CoroutineScope(SupervisorJob()).launch(NetworkExceptionHandler(false)) {
                    val version = info.currentVersion
                    if (version != null) {
                        checkUrl(version, true)
                    }
                }
            }
        }
        return info
    }

    fun createUpgradePrompt(force: Boolean): DialogInfo? {
        val info = getVersionStore().getSession()
        if (info?.hasNewVersion(text) == true) {
            val alert = info.alert
            val version = info.currentVersion
            if (alert != null && version != null) {
                val now = System.currentTimeMillis()
                val lastNotifyTime = getVersionStore().getTimestamp()
                // default interval: one day
                val intervalOk = force || (now - lastNotifyTime) > (alert.alertInterval ?: 86400000L)
                // Example: with the last notice at 1,000 ms, no alertInterval and now at
                // 86,401,001 ms, the gap of 86,400,001 exceeds 86,400,000, so the prompt is due; a
                // gap of exactly one day is not.
                if (intervalOk) {
                    val forceUpdate = alert.forceUpdate
                    val message = if (forceUpdate) getForceUpdateText() else {
                        // Null text becomes empty, and literal backslash-n pairs in the text
                        // become real line breaks.
                        alert.alertText.orEmpty().let {
                            return@let if (!it.isBlank()) {
                                it.replace("\\n", "\n", false)
                            } else it
                        }
                    }
                    val mode = if (forceUpdate) LoadMode.FORCE else LoadMode.NORMAL
                    val title = if (forceUpdate) "版本升级提示" else "发现新版本"
                    // Stamping now makes a second call within the interval return null unless
                    // force is set.
                    getVersionStore().setTimestamp(now)
                    return DialogInfo(title, message, version.version, mode, getUpgradeTheme())
                }
            }
        }
        return null
    }


    open fun showUpgradeDialog(activity: FragmentActivity, force: Boolean): Boolean {
        val info = getVersionStore().getSession()
        return if (info != null && info.currentVersion != null) {
            // This call stamps the notify time, so a prompt that is built here should also be
            // shown.
            val prompt = createUpgradePrompt(force)
            if (prompt != null) {
                // The dialog callback runs the URL checks with force false, and those checks then
                // queue the download.
                prompter.value.showDialog(activity, prompt) {
                    checkUrl(info.currentVersion!!, false)
                }

                return true
            } else false
        } else false
    }

    open suspend fun promptUpgrade(activity: FragmentActivity, force: Boolean): Boolean {
        val canCheck = canCheckUpgrade()
        if (!canCheck) {
            return false
        }
        // Its result is ignored; hasNewVersion then reads whatever session is stored, which is the
        // older one when the fetch returned null.
        fetchVersionInfo()
        val hasNew = hasNewVersion()
        if (!hasNew) {
            return false
        }
        // The dialog is shown on the main thread.
        return withContext(Dispatchers.Main) {
            showUpgradeDialog(activity, force)
        }
    }

    /**
     * A blank URL is dropped without a report; no network or a URL outside the allowed prefix
     * (case-sensitive) is reported through onDownloadError and nothing is downloaded.
     */
    private suspend fun checkUrl(version: CurrentVersion, force: Boolean) {
        withContext(Dispatchers.Main) {
            val canCheck = canCheckUpgrade()
            if (!canCheck) {
                return@withContext
            }
            val url = version.url
            if (url.isBlank()) {
                return@withContext
            }
            if (!NetUtils.isNetworkConnected(getAppContext())) {
                getPrompter().onDownloadError(null, MissingUrlException(url))
                return@withContext
            }
            if (!url.startsWith(getAllowedUrlPrefix(), false)) {
                getPrompter().onDownloadError(null, IllegalStateException("url: $url is not valid"))
                return@withContext
            }
            downloadUpgrade(version, force)
        }
    }

    private suspend fun downloadUpgrade(version: CurrentVersion, force: Boolean) {
        withContext(Dispatchers.Main) {
            val loader = getRemoteApi()
            // The loader's result for the URL is used as the package digest: when present, it is
            // saved under the URL and passed to the task; otherwise the task gets null.
            val md5 = loader.loadUrl(version.url)
            if (md5 != null) {
                getStorage().putMapping(version.url, md5)
            }
            val task = DownloadInfo(
                version.url,
                getDownloadDir(),
                force,
                getPrompter().apkName,
                getPrompter().apkName,
                md5,
            )
            DownloadTaskManager.enqueueTask(task)
        }
    }

    fun getStorage(): LocalCache = storage.value

    fun getAppContext(): Context = appContext.value

    fun getPrompter(): ApkStorageHost = prompter.value

    fun getDownloadIdStore(): DownloadIdStore = downloadIdStore

    /**
     * Checks on a screen's resume whether this version may still be used: when a newer version is
     * out, its prompt is shown (a forced one blocks until the upgrade). [force] shows the prompt
     * even when the last one is younger than the alert interval.
     */
    fun checkPermission(activity: FragmentActivity, force: Boolean) {
        // Launched in the activity's lifecycle scope, so the check is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch(NetworkExceptionHandler(false)) {
            promptUpgrade(activity, force)
        }
    }
}
