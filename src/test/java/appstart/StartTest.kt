/*
 * Runs the signed-out launch twice in one sandbox. The first run checks the first three screens
 * and that the splash has no action bar. While on the privacy page, it also opens each agreement
 * link and checks its page, and it ends on LoginActivity. The second run follows the launcher
 * again and must reach LoginActivity without the privacy page.
 */
package appstart

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metislive.activity.SplashActivity
import com.bramenia.android.metislive.activity.UserPrivacyAgreementActivity
import com.bramenia.android.metislive.activity.YouthProtectionActivity
import com.bramenia.android.metislive.teacher.R
import java.io.File
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start signed out: the launcher opens the privacy agreement, then the age gate; clicking 同意 and 已满14周岁 runs the
 * start-up init and resumes the home route, which (no one signed in) opens the login page. A second launch skips the
 * privacy agreement. The splash has no action bar; each agreement link on the privacy page opens the backend's page under
 * the detail page's title bar.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the start leaves the app's singletons started.
@Config(instrumentedPackages = ["appstart.signedout"])
class StartTest {

    @Test
    fun signedOutStartReachesLoginAndSecondLaunchSkipsPrivacy() {
        val screens = mutableListOf<Class<*>>()
        val waiting = AppDriver.start {
            screens += it.javaClass
            AppDriver.snap(it)
            // Checked inside the callback, because follow returns only the last screen.
            if (it is SplashActivity) assertNull(it.supportActionBar)
            // onScreen runs before AppDriver clicks 同意, so the links are opened while the privacy
            // page is still current.
            if (it is UserPrivacyAgreementActivity) openAgreements(it)
        }
        assertEquals(LoginActivity::class.java, waiting.javaClass)
        // take(3) compares only the first three screens; later ones are not checked.
        assertEquals(listOf(SplashActivity::class.java, UserPrivacyAgreementActivity::class.java, YouthProtectionActivity::class.java),
            screens.take(3))

        screens.clear()
        // follow passes gates by default and would click through a privacy page, so only the
        // assertFalse shows that the page was skipped.
        assertEquals(LoginActivity::class.java, AppDriver.follow(AppDriver.launcherIntent()) { screens += it.javaClass }.javaClass)
        assertFalse(UserPrivacyAgreementActivity::class.java in screens)
    }

    /** Clicks each agreement link as the user does; each detail page shows the backend's page below its title bar. */
    private fun openAgreements(privacy: UserPrivacyAgreementActivity) {
        val desc = privacy.findViewById<TextView>(R.id.tv_desc)
        // Every ClickableSpan over the whole text is collected, and exactly three are expected.
        val links = (desc.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(3, links.size)
        links.forEachIndexed { i, link ->
            link.onClick(desc)
            // onClick queues the detail activity. settle waits up to 5 s for its intent, and !!
            // fails the run if none comes.
            val intent = AppDriver.settle(5_000)!!
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // settle already took this intent from the queue, so follow does not start the page
            // again after the callback.
            val page = Robolectric.buildActivity(cls, intent).setup().get()
            // Idles again so work the page posts has run before the snapshot and the checks.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The index makes each snapshot name unique per link.
            AppDriver.snap(page, "${cls.simpleName}-$i")
            val bar = page.findViewById<View>(R.id.title_bar)
            val web = page.findViewById<android.webkit.WebView>(R.id.web_view)
            // Robolectric's WebView keeps no frame of its own: the height the layout measured for it is its page area.
            assertTrue("bar ${bar.height} page ${web.measuredHeight}", bar.height > 0 && web.measuredHeight > bar.height)
            val url = shadowOf(web).lastLoadedUrl
            assertTrue(url, url.startsWith("file:///") && File(url.removePrefix("file://")).readText().contains("<h1>"))
            // Each detail page is finished before the next link is clicked.
            page.finish()
        }
    }
}
