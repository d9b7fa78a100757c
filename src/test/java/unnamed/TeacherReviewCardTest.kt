/*
 * Starts the app's module initialiser, tracking, the OkHttp setup and the SandboxBackend, then
 * adds TeacherCompositionFragment to a bare FragmentActivity. The test waits under one shared
 * 20-second deadline in two stages: first until the tab's view model holds its current
 * arrangement, then until a row text starting with "布置" is drawn. It then checks the row texts,
 * clicks the correction card and reads the intent the activity recorded instead of starting it.
 */
package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import backend.SandboxBackend
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import com.bramenia.android.metislive.MetisAppModuleStartInitializer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The teacher's essay tab: once the pending homework arrives from the backend replacement, its row shows the day it
 * was arranged and its class, and its 批改作业 card opens the correction review as the web page (the native review screen is started
 * by nothing).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TeacherReviewCardTest {

    @Test
    fun correctHomeworkCardOpensTheReviewPage() {
        val app = RuntimeEnvironment.getApplication()
        MetisAppModuleStartInitializer().create(app)
        MetisUserTrackInitializer().configureTracking(app)
        // Runs before the sandbox starts and before the fragment exists, so the tab's requests use
        // the configured client. Any message the callback gets is shown as a toast.
        OkHttpConfig.init(app) { text -> ToastUtils3.showToast(app, text) }
        SandboxBackend.start()

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before the fragment is added, so its views are inflated with an AppCompat theme.
        home.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val tab = TeacherCompositionFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Both wait loops share this one deadline, so together they wait at most 20 seconds. On
        // timeout they fall through and the assertions report what is there.
        val deadline = System.currentTimeMillis() + 20_000
        // Asked of the fragment itself, so it reads the view model kept in the fragment's own
        // store.
        val tabModel = ViewModelProvider(tab)[TeaAICompositionViewModel::class.java]
        while (tabModel.currentArrangement.value == null && System.currentTimeMillis() < deadline) {
            // Moves the fake clock 100 ms so delayed main-thread tasks run. The short real sleep
            // gives the network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        // The homework's row shows the day it was arranged.
        fun texts(v: android.view.View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? android.widget.TextView)?.text?.toString())
        // The arrangement arriving does not mean its row is drawn yet, so this waits separately
        // for the "布置" text.
        while (texts(tab.requireView()).none { it.startsWith("布置") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        appstart.AppDriver.snap(home, "TeacherCompositionFragment")
        // The first argument is the failure message, so a failure lists every text on screen.
        assertTrue(texts(tab.requireView()).toString(), texts(tab.requireView()).any { it.startsWith("布置时间：今天") })
        // and names its class
        assertTrue(texts(tab.requireView()).toString(), "一年级1班 (2人)" in texts(tab.requireView()))

        tab.viewBinding.clCorrectHomework.performClick()
        // Robolectric records started intents instead of opening them. This returns the one the
        // click started, and it is null if none was started, which then fails at the !! below.
        val page = shadowOf(home).nextStartedActivity
        assertTrue(page.component!!.className, page.component!!.className.endsWith("GeneralShareWebAppActivity"))
        // The url must point at the teacher web pages and name homework "hw1"; the extra is
        // printed as the message on failure.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url")!!.contains("/teacher-h5/") && page.getStringExtra("url")!!.contains("hw1"))
    }
}
