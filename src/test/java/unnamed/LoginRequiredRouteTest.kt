/*
 * Registers a recording handler for /login and the video player route wrapped in
 * LoginRequiredRouter, then opens the player route with no account. Only the login handler should
 * be reached, and no activity should start. After an account is set and the activity-ready
 * callback fires, the held route is expected to start the full-screen replay with the original
 * url.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.bramenia.android.metis.video.activity.FullScreenReplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A route behind the login wrapper: without an account it opens the login route instead and holds
 * the route back; once logged in, the login-success callback opens the held route. (The login
 * route is a probe here: the login page needs the Koin start, which the tests don't run.)
 */
@RunWith(RobolectricTestRunner::class)
class LoginRequiredRouteTest {

    @Test
    fun routeWaitsForLogin() {
        val loginOpened = mutableListOf<Uri>()
        val loginRoute = object : PathRouteHandler("/login") {
            override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
                loginOpened += uri
                return true
            }
        }
        // add returns the router, so both handlers go in one chain; the login probe returns true,
        // so the open counts as handled.
        PageRouter.add(loginRoute).add(LoginRequiredRouter(VideoPlayerRoute()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AccountManager.accountInfo = null
        val route = "/videoPlayer".toRouteUri(mapOf("url" to "https://example.test/a.mp4", "title" to "replay"))

        assertTrue(PageRouter.open(ActivityRouterContext(activity), route))
        assertEquals(1, loginOpened.size)
        // Nothing was started while the route is held.
        assertNull(shadowOf(activity).nextStartedActivity)

        AccountManager.accountInfo = UserVO(accountId = 1L)
        // With an account now set, this callback is what the test expects to release the held
        // route.
        ActivityCallbackRegistrar().onActivityReady(activity)
        val replay = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenReplayActivity::class.java.name, replay.component?.className)
        // The url travels from the route query into the serialized replay data unchanged.
        val data = replay.getSerializableExtra("replayData") as FullScreenMp4ReplayData
        assertEquals("https://example.test/a.mp4", data.url)
    }
}
