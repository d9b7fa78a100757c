/*
 * Checks the correction chat's streamed answer and the correction history against the sandbox
 * backend. Each test first submits real corrections through CorrectCompositionApi. It then
 * launches the screen from a bare FragmentActivity host by taking the intent the host started.
 * Finally it polls the rendered view tree until the expected texts appear. setUpStart must run
 * first, because submit builds its image URL from the server it starts. waitFor and texts work as
 * a pair: one advances the main looper between checks, the other reads every TextView under the
 * decor view.
 */
package com.bramenia.android.metis.thoth.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.EssayApi
import backend.SandboxBackend
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import com.bramenia.android.metislive.MetisAppModuleStartInitializer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CorrectRequest
import unnamed.OkHttpConfig
import unnamed.ToastUtils3

/**
 * After a correction, against the backend replacement: the correction chat streams its answer to a question, and the
 * correction history lists each correction the user submitted. The corrections are submitted through the app's own
 * correction API, as the loading page submits them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.bramenia.android.metis.thoth.api"])
class CorrectionFollowUpJobTest {

    /**
     * Assigned in setUpStart; submit reads its baseUrl, so it must be set before any submission.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUpStart() {
        val app = RuntimeEnvironment.getApplication()
        MetisAppModuleStartInitializer().create(app)
        MetisUserTrackInitializer().configureTracking(app)
        OkHttpConfig.init(app) { text -> ToastUtils3.showToast(app, text) }
        // The returned server's baseUrl is where submit points the page image, so every
        // correction's image is fetched from the sandbox itself.
        server = SandboxBackend.start()
    }


    /**
     * runBlocking keeps both API calls on the test thread until they finish. The !! turns a null
     * start response into an immediate test failure, and the id it yields is returned after the
     * correction has been fetched once.
     */
    private fun submit(question: String): Long = runBlocking {
        val id = CorrectCompositionApi.startCorrect(CorrectRequest(imageUrls = listOf("${server.baseUrl}/p.jpg"), question = question))!!.id
        CorrectCompositionApi.getCorrectComposition(id)
        id
    }

    @Test
    fun correctionChatStreamsItsAnswer() {
        val id = submit("我的妈妈")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // start only records the intent on the host; Robolectric launches nothing, so the next
        // line takes that intent from the host's shadow to build the chat activity.
        CorrectCompositionChatActivity.start(home, id)
        val chat = Robolectric.buildActivity(CorrectCompositionChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The greeting begins with the submitted title inside 《》, which ties the opened chat to
        // the correction made by submit.
        waitFor({ texts(chat.window.decorView) }) { texts(chat.window.decorView).any { it.startsWith("作文《我的妈妈》批改好了") } }

        val bar = chat.viewBind.bottomBarContainer
        bar.etInputText.setText("哪里要改？")
        bar.btnInputTextAction.performClick()
        // The expected answer quotes the question, the score 58.0 and the page sentence "第1页。", so
        // it must match exactly, not just by prefix.
        waitFor({ texts(chat.window.decorView) }) { texts(chat.window.decorView).any { it == "关于“哪里要改？”：这篇作文得分58.0。可以先改写这一句：“第1页。”，写得更具体些。" } }
        // the server keeps the question and the answer in the correction's tutor chat
        val tutor = SandboxBackend.server.state.part(EssayApi.Store::class) { EssayApi.Store() }.corrections.getValue(id).tutor
        // drop(1) skips the first tutor entry, leaving only the question and the answer, in that
        // order.
        assertEquals(listOf("哪里要改？", "关于“哪里要改？”：这篇作文得分58.0。可以先改写这一句：“第1页。”，写得更具体些。"),
            tutor.drop(1).map { EssayApi.textOf(it) })
    }

    @Test
    fun historyListsBothCorrections() {
        submit("夏天")
        submit("秋天")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The null second argument opens the history unfiltered, which is the form whose list must
        // hold both submissions.
        CorrectCompositionHistoryActivity.start(home, null)
        val history = Robolectric.buildActivity(CorrectCompositionHistoryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // containsAll checks only presence, so the order of the two questions in the list does not
        // matter.
        waitFor({ texts(history.window.decorView) }) { texts(history.window.decorView).containsAll(listOf("夏天", "秋天")) }
    }

    /**
     * The deadline is 20 000 ms of real time. Each round advances the main looper's clock by 100
     * ms and sleeps 10 ms so responses from other threads can land. The condition is checked once
     * more in the assertion, so a success on the last round still passes. shown is evaluated only
     * for the failure message, so it can dump the texts on screen.
     */
    private fun waitFor(shown: () -> Any? = { null }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue("timed out: ${shown()}", condition())
    }

    /** The texts of the shown text views, lists laid out first. */
    private fun texts(view: View): List<String> {
        // Only the detached root is measured exactly at 1080 by 2400 and laid out. Children always
        // have a parent, so the recursion does not re-measure them, and this pass is what makes
        // list views bind their rows.
        if (view.parent == null) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 2400)
        }
        // TextView is tested before ViewGroup, so buttons and other TextView subclasses count as
        // texts. Hidden views are included too, since visibility is never checked.
        return when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
