package appstart

import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metislive.activity.SplashActivity
import com.bramenia.android.metislive.activity.UserPrivacyAgreementActivity
import com.bramenia.android.metislive.activity.YouthProtectionActivity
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
 * privacy agreement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the start leaves the app's singletons started.
@Config(instrumentedPackages = ["appstart.signedout"])
class StartTest {

    @Test
    fun signedOutStartReachesLoginAndSecondLaunchSkipsPrivacy() {
        val screens = mutableListOf<Class<*>>()
        val waiting = AppDriver.start { screens += it.javaClass; AppDriver.snap(it) }
        assertEquals(LoginActivity::class.java, waiting.javaClass)
        assertEquals(listOf(SplashActivity::class.java, UserPrivacyAgreementActivity::class.java, YouthProtectionActivity::class.java),
            screens.take(3))

        screens.clear()
        assertEquals(LoginActivity::class.java, AppDriver.follow(AppDriver.launcherIntent()) { screens += it.javaClass }.javaClass)
        assertFalse(UserPrivacyAgreementActivity::class.java in screens)
    }
}
