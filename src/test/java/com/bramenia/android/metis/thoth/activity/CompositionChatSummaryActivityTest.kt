/*
 * Checks the chat summary screen without a server. One test starts it with an empty intent and
 * expects it to finish. The other starts it with a chat id and pushes a summary straight into the
 * screen's view model flow. It then reads the header through the view binding and expects the
 * right title bar action to start the transcript screen with the same id.
 */
package com.bramenia.android.metis.thoth.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCompositionChatSummaryBinding
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CompositionSummary
import unnamed.CompositionSummaryBundle
import unnamed.CompositionViewModel
import unnamed.OkHttpConfig
import unnamed.TitleSummary
import unnamed.ToastUtils3

/**
 * The chat summary screen (J3): it needs a chat id, shows the summary's question in its header
 * (题目自拟 when the question has no title) and opens the chat's full transcript from the title bar.
 */
@RunWith(RobolectricTestRunner::class)
class CompositionChatSummaryActivityTest {

    /**
     * The screen logs its clicks and reports failed requests; the app's start sets up that event
     * logging and the network layer's context and toast first (no server answers here).
     */
    @Before
    fun setUpStart() {
        val app = RuntimeEnvironment.getApplication()
        MetisUserTrackInitializer().configureTracking(app)
        OkHttpConfig.init(app) { text -> ToastUtils3.showToast(app, text) }
    }

    @Test
    fun withoutChatIdTheScreenCloses() {
        // An intent without a chatId extra must make the screen finish during setup.
        val activity = Robolectric.buildActivity(CompositionChatSummaryActivity::class.java, Intent()).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showsTheSummaryHeaderAndOpensTheTranscript() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CompositionChatSummaryActivity::class.java)
            .putExtra("chatId", 7L)
        val activity = Robolectric.buildActivity(CompositionChatSummaryActivity::class.java, intent).setup().get()

        // the summary as the chat's summary request gives it: a question without a title
        val summary = CompositionSummary(null, TitleSummary(title = " ", other = emptyMap()), null, null, null, null, null, null)
        // ViewModelProvider on the activity returns the screen's own view model, so setting
        // summaryFlow feeds the screen directly; the last argument is a fixed millisecond time.
        // Idling the looper lets the flow's collector update the views.
        ViewModelProvider(activity)[CompositionViewModel::class.java].summaryFlow.value =
            CompositionSummaryBundle(summary, null, null, 1_700_000_000_000L)
        shadowOf(Looper.getMainLooper()).idle()

        // The layout root is the first child of the content frame; binding it gives typed access
        // to the header views.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val binding = MetisThothActivityCompositionChatSummaryBinding.bind(root)
        assertEquals(View.VISIBLE, binding.topContainer.visibility)
        assertEquals("题目自拟", binding.tvTitle.text.toString())

        // The right action is invoked on the bar's delegate directly; the default of -1 makes a
        // missing chatId extra fail the check.
        binding.titleBar.getBarDelegate()!!.onRightClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CompositionChatSentencesActivity::class.java.name, started.component!!.className)
        assertEquals(7L, started.getLongExtra("chatId", -1))
    }
}
