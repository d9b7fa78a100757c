package unnamed

import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metislive.MetisAppModuleStartInitializer
import com.bramenia.android.metislive.activity.RouterLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A live class's "enter" (ActivityRouter.openLiveRoom) opens "/live?roomId=…" through the app's
 * routes: the room route hands the join to the route proxy page under request code 2000.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the page router keeps every route the start set-up registers.
@Config(instrumentedPackages = ["com.bramenia.android.metislive.activity"])
class LiveRoomRouteTest {

    @Test
    fun openLiveRoomStartsTheRouteProxyPage() {
        MetisAppModuleStartInitializer().create(RuntimeEnvironment.getApplication())
        AccountManager.accountInfo = UserVO(accountId = 1L)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        ActivityRouter.openLiveRoom(activity, 1001L)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RouterLauncher::class.java.name, started.intent.component?.className)
        assertEquals(2000, started.requestCode)
    }
}
