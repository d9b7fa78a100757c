/*
 * The app-update flow is run with the upgrade start-up wired through Koin. Its storage host is the
 * recording Host below, so download callbacks can be checked. setUp clears FileProvider's root
 * cache, starts Koin, binds the host and runs UpgradeInitializer, in that order. tearDown stops
 * Koin so the next test can start over. The first test covers the version prompt: it is built
 * once, not again within the alert interval, and again only when forced. The second enqueues
 * download tasks whose files are already on disk, one matching the CRC and one not, and checks
 * which path each task takes.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.koin.KoinStarter
import com.bramenia.android.metis.upgrade.custom.AbstractUpgradeCallback
import com.bramenia.android.metis.upgrade.custom.DownloadTaskManager
import com.bramenia.android.metis.upgrade.custom.UpgradeInitializer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app update (about page, home screen), after the upgrade start-up has loaded its Koin module:
 * a newer version kept in the upgrade preferences is prompted at most once per alert interval, and
 * a package is only downloaded when no verified copy of it is on disk.
 */
@RunWith(RobolectricTestRunner::class)
class ApkUpgradeCheckTest {

    /** Where the app's upgrade dialog handler would be told about downloads; records them. */
    private class Host : AbstractUpgradeCallback() {
        /**
         * Set only when a real download starts. It stays null when a verified file on disk lets
         * the task complete without one.
         */
        var started: DownloadInfo? = null
        /**
         * The content URI given to onDownloadComplete for the finished package. Its authority
         * shows the file is shared through the app's FileProvider.
         */
        var completedUri: Uri? = null
        override val isEnabled = true
        override val apkName = "metis"
        override val tag = "test"
        override fun getFilesDirectory(context: android.content.Context): File = context.filesDir
        override fun showDialog(activity: FragmentActivity, dialogInfo: DialogInfo, continuation: suspend () -> Unit) = Unit
        override fun getCachedApkFile(context: android.content.Context): File? = null
        override fun isInstalled() = true
        override fun onDownloadError(task: DownloadInfo?, error: Throwable?, message: String?) = Unit
        override fun showToast(message: String) = Unit
        override fun onDownloadStart(task: DownloadInfo) {
            started = task
        }
        override fun onDownloadComplete(sourceUrl: String, uri: Uri, isRom: Boolean) {
            completedUri = uri
        }
    }

    /**
     * A single instance, returned by the Koin factory each time it is resolved, so callbacks
     * always land on the fields the tests read.
     */
    private val host = Host()

    @Before
    fun setUp() {
        // Robolectric gives each test a new application and data dir.
        val app = RuntimeEnvironment.getApplication()
        // Each test gets a new data dir; FileProvider keeps the roots of the first one it saw.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        // Koin is started before a module is loaded into it, and the ApkStorageHost binding is in
        // place before the upgrade start-up runs.
        KoinStarter().create(app)
        loadKoinModules(module { factory<ApkStorageHost> { host } })
        UpgradeInitializer().create(app)
    }

    @After
    fun tearDown() {
        // Stops the Koin context so the next test's setUp can start a fresh one with its own
        // bindings.
        stopKoin()
    }

    @Test
    fun newVersionIsPromptedOncePerInterval() {
        // The message holds an escaped backslash-n, and the prompt's msg assertion shows it turned
        // into a real line break.
        ApkUpdater.getVersionStore().setSession(
            NewAppVersionInfo(
                AlertVO(false, "k1", 86400000L, "修复若干问题\\n提升稳定性", 0),
                CurrentVersion("99.0.0", "https://cdn.example/metis.apk", "https://cdn.example/metis64.apk", false)
            )
        )
        // The installed app is older than 99.0.0.
        assertTrue(ApkUpdater.hasNewVersion())
        assertEquals("99.0.0", ApkUpdater.getCurrentVersionName())

        // The argument false means not forced. This first call within the interval builds the
        // prompt.
        val prompt = ApkUpdater.createUpgradePrompt(false)
        assertNotNull(prompt)
        assertEquals("发现新版本", prompt!!.title)
        assertEquals("修复若干问题\n提升稳定性", prompt.msg)
        assertEquals("99.0.0", prompt.targetVersionName)
        assertEquals(LoadMode.NORMAL, prompt.type)
        assertEquals(Source.METIS_APP, prompt.managerType)

        // Within the alert interval the prompt is not built again, unless forced.
        assertNull(ApkUpdater.createUpgradePrompt(false))
        // Forcing bypasses the interval and builds the prompt again straight after the previous
        // one.
        assertNotNull(ApkUpdater.createUpgradePrompt(true))
    }

    @Test
    fun verifiedPackageOnDiskIsInstalledAndAStaleOneDownloadedAgain() {
        // Both packages are written into the download dir the updater uses, which is the place
        // enqueueTask checks for an existing copy.
        val dir = ApkUpdater.getDownloadDir()
        // CRC-64 of "123456789", as the server's unsigned decimal.
        val crc = "11051210869376104954"

        // The expected CRC matches the nine bytes written below, so the copy on disk passes the
        // check.
        val ready = DownloadInfo("https://cdn.example/v1/metis.apk", dir, false, "metis", "metis", crc)
        ready.file.parentFile!!.mkdirs()
        ready.file.writeText("123456789")
        // The file is verified, so the task completes with a content URI and onDownloadStart is
        // never called.
        runBlocking { DownloadTaskManager.enqueueTask(ready) }
        assertNull(host.started)
        assertEquals("com.bramenia.android.metislive.teacher.metis.file.provider", host.completedUri!!.authority)

        host.completedUri = null
        // Same CRC but a new URL. The eight bytes written below give a different CRC-64, so this
        // copy fails the check.
        val stale = DownloadInfo("https://cdn.example/v2/metis.apk", dir, false, "metis", "metis", crc)
        stale.file.writeText("12345678")
        // For the stale copy the manager deletes the file, calls onDownloadStart, gets a download
        // id and records which URL that id belongs to.
        runBlocking { DownloadTaskManager.enqueueTask(stale) }
        // The poll scheduled for this URL is removed so it does not keep running after the test.
        PollScheduler.get().remove(stale.url)
        assertNull(host.completedUri)
        assertSame(stale, host.started)
        // An id of -1 would mean no download was registered for this task.
        assertNotEquals(-1L, stale.id)
        assertFalse(stale.file.exists())
        assertEquals(stale.url, ApkUpdater.getDownloadIdStore().getSourceUrl(stale.id))
    }
}
