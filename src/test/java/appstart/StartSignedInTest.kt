/*
 * Checks a signed-in launch. It stores a token, a user and a tenant in LoginStore before boot,
 * then gives the running BackendServer a session and a school for that token. It follows the
 * launcher, saving a snapshot of every screen, expects HomeActivity as the waiting screen, and
 * requires the privacy page on the way.
 */
package appstart

import com.bramenia.android.metis.ca.home.HomeActivity
import com.bramenia.android.metislive.activity.UserPrivacyAgreementActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import backend.AccountState
import unnamed.AccountManager
import unnamed.LoginStore
import unnamed.TeacherTenant
import unnamed.TokenVo
import unnamed.UserVO

/** The start signed in (the account a login stored, its session open on the backend): through the gates to home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["appstart.signedin"])
class StartSignedInTest {

    @Test
    fun signedInStartReachesHome() {
        // A random token keeps the session key unique to this run.
        val token = UUID.randomUUID().toString()
        LoginStore.ytkToken = TokenVo(token, UUID.randomUUID().toString())
        LoginStore.setUserVo(UserVO(accountId = 1001L, phone = "13800001234"))
        LoginStore.teacherTenant = TeacherTenant(1L, "示例学校")
        val server = AppDriver.boot()
        // Both maps are keyed by the token LoginStore holds. Account id 1001 matches the stored
        // user, and school id 1 matches the tenant.
        server.state.sessions[token] = 1001L
        server.state.part(AccountState::class) { AccountState(server.state.seed) }.tokenSchool[token] = 1L
        // Fails before any screen starts if the stored account is not seen.
        assertTrue(AccountManager.hasAccountInfo())

        val screens = mutableListOf<Class<*>>()
        val home = AppDriver.follow(AppDriver.launcherIntent()) { screens += it.javaClass; AppDriver.snap(it) }
        // The screen list is the failure message, so a failure shows where the flow stopped.
        assertEquals("$screens", HomeActivity::class.java, home.javaClass)
        assertTrue(UserPrivacyAgreementActivity::class.java in screens)
    }
}
