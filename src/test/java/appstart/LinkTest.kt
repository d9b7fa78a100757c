/*
 * Checks the sequence of activity classes that opening links produces. screensOf resolves an
 * intent through the manifest's filters and records every screen that AppDriver.follow builds,
 * passing gates. The single test boots only once, so the first link meets a fresh start, while the
 * later link and the push click run after the gates and start-up work are done.
 */
package appstart

import android.content.Intent
import android.net.Uri
import com.bramenia.android.metis.ca.push.PushPayLoadData
import com.bramenia.android.metis.webapi.impl.activity.VirtualEnvMiddlePageActivity
import com.bramenia.android.metislive.RouterActivity
import com.bramenia.android.metislive.activity.SchemeRouterActivity
import com.bramenia.android.metislive.activity.UserPrivacyAgreementActivity
import com.bramenia.android.metislive.activity.YouthProtectionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Links into the app: a dev:// link that starts the process goes through the privacy agreement and the age gate (and the
 * start-up init) to its route's screen; once started, a link from outside and a push click open it directly.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["appstart.links"])
class LinkTest {

    private fun screensOf(intent: Intent): List<Class<*>> {
        val screens = mutableListOf<Class<*>>()
        AppDriver.follow(AppDriver.resolve(intent)) { screens += it.javaClass }
        return screens
    }

    @Test
    fun linksAndPushReachTheirRouteThroughTheGates() {
        AppDriver.boot()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("dev://metis/venv"))
        // The expected list holds SchemeRouterActivity twice, once before the privacy page and age
        // gate and once after them.
        assertEquals(listOf(SchemeRouterActivity::class.java, UserPrivacyAgreementActivity::class.java,
            YouthProtectionActivity::class.java, SchemeRouterActivity::class.java, RouterActivity::class.java,
            VirtualEnvMiddlePageActivity::class.java), screensOf(link))

        val direct = listOf(SchemeRouterActivity::class.java, RouterActivity::class.java, VirtualEnvMiddlePageActivity::class.java)
        // A second scheme has to reach the same route directly, since the gates were passed during
        // the first link.
        assertEquals(direct, screensOf(Intent(Intent.ACTION_VIEW, Uri.parse("metisteacher://metis/venv"))))
        // getIntent on the push payload builds the intent a notification click would fire, and it
        // is resolved and followed like a link.
        val push = PushPayLoadData(RuntimeEnvironment.getApplication(), 7, listOf("dev://metis/venv"), 7, "新课", "").getIntent()
        assertEquals(direct, screensOf(push))
    }
}
