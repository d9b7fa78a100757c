/*
 * Drives the about page's update check against the backend served by SignedInHome. checkAndUpdate
 * taps through the prompts; downloads lists the requests the app has enqueued; and serveDownload
 * plays the download service by fetching the file, marking it successful and broadcasting
 * completion. The server's damaged flag decides whether the served apk matches its CRC64. The
 * order matters: a damaged copy is served first, then a second check must enqueue a fresh
 * download, and only a whole copy may start the installer.
 */
package com.bramenia.android.metis.upgrade

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import org.robolectric.shadows.ShadowEnvironment
import androidx.fragment.app.DialogFragment
import backend.AppVersionApi
import backend.BackendServer
import com.bramenia.android.metis.ca.activity.AboutActivity
import com.bramenia.android.metis.ca.home.SignedInHome
import com.bramenia.android.metis.ca.home.SignedInHome.await
import com.bramenia.android.metis.ca.home.SignedInHome.findText
import com.bramenia.android.metis.upgrade.custom.UpgradeInitializer
import java.io.File
import java.net.URL
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.ksp.generated.com_bramenia_android_metislive_upgrade_UpgradeMainModule
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.NetUtils

/**
 * The about page's update check against the backend replacement: the newer version is offered, the apk is downloaded
 * (this test plays the device's download service: it fetches what the app asked DownloadManager for and broadcasts its
 * completion), and a completed copy whose CRC64 matches the server's is installed, while a damaged one is refused and
 * downloaded again on the next check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.bramenia.android.metis.upgrade"])
class AppUpdateTest {

    /**
     * Set by SignedInHome.start in the test and stopped in tearDown.
     */
    private lateinit var server: BackendServer

    @After
    fun tearDown() {
        // The isInitialized guard means a test that fails before starting the server does not
        // throw a second error here. stopKoin clears the context that loadKoinModules added.
        if (::server.isInitialized) server.stop()
        stopKoin()
    }

    /** Taps 检查更新, then 立即更新 in the prompt, and 继续下载 when on mobile data. */
    private fun checkAndUpdate(about: AboutActivity) {
        about.viewBinding.cellUpdate.performClick()
        // Waits for the first DialogFragment whose dialog is actually showing, which is the update
        // prompt.
        val dialog = await("upgrade prompt") { about.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        val root = dialog.dialog!!.window!!.decorView
        // The prompt must show the server's newer version, V99.0.0.
        assertEquals("V99.0.0", findText(root, "V99.0.0")?.text.toString())
        SignedInHome.click(findText(root, "立即更新")!!)
        // On mobile data the app asks first.
        if (NetUtils.isMobileConnected(about)) {
            SignedInHome.click(await("mobile data prompt") {
                about.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                    .firstNotNullOfOrNull { it.dialog?.window?.decorView?.let { r -> findText(r, "继续下载") } }
            })
        }
    }

    private fun downloads(): List<Long> {
        val dm = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Request ids are probed from 0 to requestCount + 5 because ids need not be dense. For
        // example, with one request, ids 0 to 6 are tried. Lookups that throw or return null are
        // dropped.
        return (0..shadowOf(dm).requestCount.toLong() + 5).filter { runCatching { shadowOf(dm).getRequest(it) }.getOrNull() != null }
    }

    /**
     * The device's download service: fetches the request's url to its destination, marks it done and broadcasts
     * its completion.
     */
    private fun serveDownload(id: Long) {
        val app = RuntimeEnvironment.getApplication()
        val dm = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = shadowOf(shadowOf(dm).getRequest(id))
        // The whole body is fetched from the request's URL and written to its destination path,
        // creating the parent directories first.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(URL(request.uri.toString()).readBytes())
        // The status is marked successful before the broadcast, so the app finds the download
        // complete when it handles the intent.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Idling runs the broadcast's receiver before this method returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newVersionDownloadedCheckedAndInstalledDamagedOneRefused() {
        val app = RuntimeEnvironment.getApplication()
        // External storage is reported as mounted for the download destination.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        server = SignedInHome.start()
        // The tracking set-up of the start (the prompt reports what it shows).
        MetisUserTrackInitializer().configureTracking(app)
        // The upgrade Koin module is loaded before UpgradeInitializer.create runs.
        loadKoinModules(com_bramenia_android_metislive_upgrade_UpgradeMainModule)
        UpgradeInitializer().create(app)
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        // A download damaged on the way: the next check finds its CRC64 wrong, installs nothing and downloads again.
        AppVersionApi.store(server.state).damaged = true
        checkAndUpdate(about)
        // Exactly one download must be enqueued; singleOrNull keeps waiting while there are none
        // or several.
        val first = await("download enqueued") { downloads().singleOrNull() }
        serveDownload(first)
        checkAndUpdate(about)
        // The second check must enqueue a new request with a different id.
        val second = await("downloaded again") { downloads().firstOrNull { it != first } }
        // Nothing may have been started to install the damaged copy.
        assertNull(shadowOf(app).nextStartedActivity)

        // A whole download: its completion installs it.
        AppVersionApi.store(server.state).damaged = false
        serveDownload(second)
        // Serving a matching copy alone must start the installer.
        val install = await("installer started") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The install intent is a VIEW with the apk mime type.
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
