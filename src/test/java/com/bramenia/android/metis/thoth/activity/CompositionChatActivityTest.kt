/*
 * Runs the pre-writing chat end to end against the sandbox backend. Before each test, setUpStart
 * prepares tracking, the network layer and the server. openHeadCardEntry clicks a head card entry
 * and returns the intent it starts, and the chat activity is built from that intent. waitFor
 * drives the main looper until a condition holds, and texts rebinds every adapter position so the
 * checks see the list's data whether or not the rows are on screen. The first test checks the
 * server store, list, summary, transcript and history in turn; the second checks that scrolling
 * back up repeats no sentence.
 */
package com.bramenia.android.metis.thoth.activity

import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import appstart.AppDriver
import com.bramenia.android.metis.ca.databinding.ItemViewStuAiCompositionHeadCardBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.SandboxBackend
import backend.EssayApi
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCompositionChatSummaryBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothPopupViewCompositionChatBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatTextItemBinding
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.CompositionHeadCardDelegate
import unnamed.OkHttpConfig
import unnamed.PlaceholderItem
import unnamed.ToastUtils3

/**
 * The AI essay pre-writing chat (J1), opened from the tutoring entry of the essay tab's head card against the
 * backend replacement: a new user has no current chat, starts one from a title, sends a second message, and
 * each AI answer is typed out in full (a blank message is not sent); its summary, transcript and the chat history follow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompositionChatActivityTest {

    /**
     * The sandbox server for the current test; the first test reads its essay store to compare the
     * chat the server kept with what the list shows.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUpStart() {
        val app = RuntimeEnvironment.getApplication()
        // Tracking and the network layer are set up before any activity is built, with a callback
        // that shows the network layer's texts as toasts.
        MetisUserTrackInitializer().configureTracking(app)
        OkHttpConfig.init(app) { text -> ToastUtils3.showToast(app, text) }
        server = SandboxBackend.start()
    }


    @Test
    fun chatStartedFromATitleAnswersTwoMessages() {
        // An exception that reaches the main thread's handler is a crash on a device; here it is kept to be asserted.
        val crashes = mutableListOf<Throwable>()
        // The main thread's handler is swapped to collect uncaught exceptions instead of ending
        // the run; the previous handler is put back before the collected list is asserted.
        val main = Thread.currentThread()
        val device = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        // The tutor entry of the head card must start the chat activity.
        val started = openHeadCardEntry { it.tutorLayout }
        assertEquals(CompositionChatActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(CompositionChatActivity::class.java, started).setup().get()
        val guide = activity.viewBind.guideContainer
        // Waits until the guide shows and its start button is enabled; while the button stays
        // disabled, each check types the title, so the title lands once the guide can take it and
        // the wait ends when the button enables.
        waitFor { guide.root.visibility == View.VISIBLE && guide.btnStartChat.isEnabled.also { if (!it) guide.etInputTitle.setText("我的妈妈") } }
        AppDriver.snap(activity, "CompositionChatGuide")
        // The title field's height minus its padding must hold at least one line, so a title is
        // not clipped.
        assertTrue("the title shows a whole line", guide.etInputTitle.run { height - totalPaddingTop - totalPaddingBottom >= lineHeight })

        guide.btnStartChat.performClick()
        val list = activity.viewBind.lyChat.chatList.recyclerView
        // The first answer is matched as a whole string, so a partly typed answer does not end the
        // wait.
        waitFor { texts(list).contains("题目是《我的妈妈》。你想写哪件事？说说它的起因。") }
        AppDriver.snap(activity, "CompositionChatFirstAnswer")

        val bar = activity.viewBind.bottomBarContainer
        // A blank input is sent first; the server's chat checked below must still hold exactly
        // four sentences, which shows the blank one was never sent.
        bar.etInputText.setText("   ")
        bar.btnInputTextAction.performClick()
        bar.etInputText.setText("妈妈冒雨给我送伞")
        bar.btnInputTextAction.performClick()
        waitFor { texts(list).contains("很好。这件事的经过是怎样的？按顺序列出你的提纲。") }
        main.uncaughtExceptionHandler = device
        // Any exception thrown on the main thread while sending or typing out answers fails here,
        // listed in the message.
        assertEquals(emptyList<Throwable>(), crashes)

        // The chat with the largest id is the one just created; its sentences alternate user and
        // AI texts in the order sent.
        val chat = server.state.part(EssayApi.Store::class) { EssayApi.Store() }.chats.values.maxByOrNull { it.id }!!
        assertEquals(listOf("我的妈妈", "题目是《我的妈妈》。你想写哪件事？说说它的起因。", "妈妈冒雨给我送伞",
            "很好。这件事的经过是怎样的？按顺序列出你的提纲。"), chat.sentences.map { EssayApi.textOf(it) })
        assertTrue(texts(list).containsAll(listOf("我的妈妈", "妈妈冒雨给我送伞")))

        // its summary from the title bar once the summary's animation has ended (the title and the answer), and from there its transcript
        waitFor { activity.viewBind.titleBar.ivTitleBarSummary.isEnabled }
        AppDriver.snap(activity, "CompositionChatSummaryEnabled")
        activity.viewBind.titleBar.ivTitleBarSummary.performClick()
        // The summary is built from the intent the title bar click started, and the transcript
        // from the intent the summary's right action started.
        val summary = Robolectric.buildActivity(CompositionChatSummaryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val summaryView = MetisThothActivityCompositionChatSummaryBinding.bind(summary.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { summaryView.tvTitle.text.toString() == "我的妈妈" }
        AppDriver.snap(summary)
        summaryView.titleBar.getBarDelegate()!!.onRightClick()
        val transcript = Robolectric.buildActivity(CompositionChatSentencesActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        // shownTexts reads every TextView under the decor view whether visible or not, so this
        // waits only for the title to be bound.
        waitFor { shownTexts(transcript.window.decorView).contains("我的妈妈") }

        // the chat history from the title bar's menu lists this chat
        activity.viewBind.titleBar.ivTitleBarMore.performClick()
        // The menu is a popup window, so its content is taken from Robolectric's latest popup and
        // bound to reach the history button.
        MetisThothPopupViewCompositionChatBinding.bind(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView).btnHistory.performClick()
        val history = Robolectric.buildActivity(CompositionChatHistoryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { shownTexts(history.window.decorView).contains("我的妈妈") }
    }

    /**
     * Depth-first collection of every TextView's text, with no regard to visibility; other leaf
     * views add nothing.
     */
    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Until the condition holds or 20 seconds of wall time pass, advances the main looper by 100
     * ms of simulated time and sleeps 10 ms of real time so background replies can arrive; the
     * final assertion evaluates the condition once more, side effects included.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    /** The texts of the message rows as the list creates and binds them. */
    private fun texts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).mapNotNull { position ->
        val adapter = list.adapter!!
        // A fresh holder is created and bound for each position, so every item is read, not only
        // the laid-out ones; rows that are not text items fail to bind and mapNotNull drops them.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        runCatching { MetisThothViewChatTextItemBinding.bind(holder.itemView).tvContent.text.toString() }.getOrNull()
    }

    @Test
    fun newChatReachingItsTopShowsEachSentenceOnce() {
        // The current chat is opened first, and a new chat is started from its menu; the new
        // activity is built from the intent the create button started.
        val current = Robolectric.buildActivity(CompositionChatActivity::class.java, openHeadCardEntry { it.tutorLayout }).setup().get()
        // a new chat from the title bar's menu, written until its list scrolls
        current.viewBind.titleBar.ivTitleBarMore.performClick()
        MetisThothPopupViewCompositionChatBinding.bind(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView).btnCreate.performClick()
        val activity = Robolectric.buildActivity(CompositionChatActivity::class.java, shadowOf(current).nextStartedActivity).setup().get()
        val guide = activity.viewBind.guideContainer
        // The same guide wait as in the first test: the title is typed while the start button
        // stays disabled.
        waitFor { guide.root.visibility == View.VISIBLE && guide.btnStartChat.isEnabled.also { if (!it) guide.etInputTitle.setText("我的爸爸") } }
        guide.btnStartChat.performClick()
        val list = activity.viewBind.lyChat.chatList.recyclerView
        waitFor { texts(list).contains("题目是《我的爸爸》。你想写哪件事？说说它的起因。") }
        activity.viewBind.bottomBarContainer.etInputText.setText("爸爸教我骑车")
        activity.viewBind.bottomBarContainer.btnInputTextAction.performClick()
        waitFor { texts(list).contains("很好。这件事的经过是怎样的？按顺序列出你的提纲。") }

        // the list follows the answer down to its end; back at its top the earlier sentences are loaded, none of them twice
        val layout = list.layoutManager as LinearLayoutManager
        // A first visible position above 0 shows the list has followed the answer down.
        waitFor { layout.findFirstVisibleItemPosition() > 0 }
        // Fifteen further rounds of idling and sleeping let scrolling and any loading settle
        // before the list is sent back up.
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        // Each failing check asks the list to scroll to position 0 and returns false, so the
        // scroll repeats until the first row is visible.
        waitFor { layout.findFirstVisibleItemPosition() == 0 || run { list.scrollToPosition(0); false } }
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        AppDriver.snap(activity, "CompositionChatNewChatTop")
        // Comparing the whole list catches a sentence loaded twice or out of order, which a
        // contains check would miss.
        assertEquals(listOf("我的爸爸", "题目是《我的爸爸》。你想写哪件事？说说它的起因。", "爸爸教我骑车",
            "很好。这件事的经过是怎样的？按顺序列出你的提纲。"), texts(list))
    }
}

/** The essay tab's head card with one of its entries clicked: the intent that entry starts. */
internal fun openHeadCardEntry(entry: (ItemViewStuAiCompositionHeadCardBinding) -> View): Intent {
    // The host activity gets an AppCompat theme before anything is inflated, so views that need
    // such a theme can inflate.
    val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    home.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    val delegate = CompositionHeadCardDelegate()
    val holder = delegate.createViewHolder(LayoutInflater.from(home), FrameLayout(home))
    // The holder is bound with a placeholder item before the click, and the intent the click
    // starts is read from the host activity.
    delegate.bind(holder, PlaceholderItem(), 0, false, false)
    entry(holder.viewBinding).performClick()
    return shadowOf(home).nextStartedActivity
}
