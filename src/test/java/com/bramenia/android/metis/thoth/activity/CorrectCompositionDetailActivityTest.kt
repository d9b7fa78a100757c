package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bramenia.android.metis.thoth.dialog.CorrectCompositionBottomUpView
import com.bramenia.android.metis.thoth.fragment.CorrectCompositionDetailViewModel
import com.bramenia.android.metis.thoth.view.CorrectHighLightView
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import com.bramenia.android.metislive.MetisAppModuleStartInitializer
import com.bramenia.android.metislive.teacher.R
import appstart.AppDriver
import backend.EssayApi
import backend.SandboxBackend
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import java.io.ByteArrayOutputStream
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
import org.robolectric.annotation.GraphicsMode
import unnamed.CorrectRequest
import unnamed.OkHttpConfig
import unnamed.ToastUtils3

/**
 * The correction detail page as the history list opens it (only the correct id): it asks the
 * thoth server (the backend replacement) for that correction and shows its score under the two tabs 批改结果 and 智能润色,
 * the page with its marks (a mark opens its comment) and, on the polish tab, the polished text;
 * the photo's zoom button opens the big image (the photo with its marks), and its back button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (fresh app classes): the thoth service keeps the base URL of its first use.
@Config(instrumentedPackages = ["com.bramenia.android.metis.thoth.api"])
class CorrectCompositionDetailActivityTest {

    @Before
    fun setUpStart() {
        val app = RuntimeEnvironment.getApplication()
        MetisAppModuleStartInitializer().create(app)
        MetisUserTrackInitializer().configureTracking(app)
        OkHttpConfig.init(app) { text -> ToastUtils3.showToast(app, text) }
        SandboxBackend.start()
    }

    @Test
    fun historyItemOpensTheDetailWithTheServersScore() {
        // a correction the user submitted, done on the server (one photographed page, no text on it: score 58)
        val photo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        SandboxBackend.server.state.part(EssayApi.Store::class) { EssayApi.Store() }.images["p"] = photo.toByteArray()
        val id = runBlocking {
            val id = CorrectCompositionApi.startCorrect(CorrectRequest(imageUrls = listOf("${SandboxBackend.server.baseUrl}/metis-thoth/android/images/p.jpg"), question = "春天"))!!.id
            CorrectCompositionApi.getCorrectComposition(id)
            id
        }

        // the history list's item click: start(context, item.id)
        val history = Robolectric.buildActivity(Activity::class.java).setup().get()
        CorrectCompositionDetailActivity.start(history, id)
        val intent = shadowOf(history).nextStartedActivity
        val activity = Robolectric.buildActivity(CorrectCompositionDetailActivity::class.java, intent).setup().get()

        waitFor { !activity.findViewById<TextView>(R.id.tv_score)?.text.isNullOrEmpty() }

        assertTrue(activity.findViewById<TextView>(R.id.tv_score).text.startsWith("58"))
        assertEquals(listOf("批改结果", "智能润色"), texts(activity.viewBind.magicIndicator))
        assertTrue(!activity.isFinishing)
        // the score shows in the first screen under the tabs, the page below it with its marks
        val scroll = activity.findViewById<ScrollView>(R.id.scroll_view)
        assertTrue(wholeOnScreen(activity.findViewById(R.id.tv_score)))
        val layer = activity.findViewById<CorrectHighLightView>(R.id.image_layer)
        waitFor { layer.width > 0 && ((layer.parent as View).findViewById<ViewGroup>(R.id.ll_image).getChildAt(0) as ImageView).drawable != null }
        AppDriver.snap(activity, "CorrectionDetail")

        // a mark on the page opens its marginalia: the sentence, the comment and its kind
        val detail = ViewModelProvider(activity)[CorrectCompositionDetailViewModel::class.java]
        val mark = layer.findHighLights(detail.correctComposition.value!!.sentenceCorrects.first().id).first { it.onClick != null }
        scroll.scrollTo(0, activity.findViewById<View>(R.id.image_suggestion_layout).top)
        val (x, y) = (0 until layer.width step 4).flatMap { x -> (0 until layer.height step 4).map { x to it } }.first { mark.contains(it.first, it.second) }
        val at = IntArray(2).also { layer.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, (at[0] + x).toFloat(), (at[1] + y).toFloat(), 0))
        }
        val comment = activity.findViewById<TextView>(R.id.tv_sentence_judge)
        waitFor { wholeOnScreen(comment) }
        assertEquals("这一句太简短，补充细节会更好。", comment.text.toString())
        // on the sheet's own opaque background, over the page
        val sheet = generateSequence(comment.parent) { it.parent }.filterIsInstance<CorrectCompositionBottomUpView>().first()
        assertEquals(android.graphics.PixelFormat.OPAQUE, sheet.viewBinding.root.background?.opacity)
        AppDriver.snap(activity, "CorrectionDetailMarginalia")

        // the polish tab shows the polished text the server wrote
        activity.viewBind.viewPager.currentItem = 1
        waitFor { shownTexts(activity.viewBind.viewPager).any { it.contains("那一刻我记得很清楚") } }
        AppDriver.snap(activity, "CorrectionDetailPolish")
        activity.viewBind.viewPager.currentItem = 0

        // the photo loaded, its zoom button opens the big image: the photo with its mark (第1页。)
        val zoomIn = activity.findViewById<View>(R.id.iv_zoom_in)
        waitFor { zoomIn.isShown && zoomIn.isEnabled }
        zoomIn.performClick()
        val bigImage = Robolectric.buildActivity(CorrectCompositionBigImageActivity::class.java,
            shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        waitFor { bigImage.viewBind.tvHightlightSwitch.isShown }
        AppDriver.snap(bigImage)
        assertEquals(1, bigImage.viewBind.llImageContainer.childCount)
        assertEquals("隐藏痕迹", bigImage.viewBind.tvHightlightSwitch.text.toString())

        // its back button closes it
        bigImage.viewBind.imageBack.performClick()
        assertTrue(bigImage.isFinishing)
    }

    @Test
    fun reloadWhilePollingLeavesOneJobThatCancelStops() {
        // a correction still being corrected on the server: the page keeps polling it
        val store = SandboxBackend.server.state.part(EssayApi.Store::class) { EssayApi.Store() }
        val id = runBlocking {
            CorrectCompositionApi.startCorrect(CorrectRequest(imageUrls = listOf("${SandboxBackend.server.baseUrl}/metis-thoth/android/images/q.jpg"), question = "夏天"))!!.id
        }
        store.corrections.getValue(id).polls = -1000
        val history = Robolectric.buildActivity(Activity::class.java).setup().get()
        CorrectCompositionDetailActivity.start(history, id)
        val activity = Robolectric.buildActivity(CorrectCompositionDetailActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        waitFor { store.corrections.getValue(id).polls > -1000 }

        // reload while it polls, then cancel the fetch: no request follows
        val detail = ViewModelProvider(activity)[CorrectCompositionDetailViewModel::class.java]
        detail.reload()
        waitFor { store.corrections.getValue(id).polls > -999 }
        detail.cancelFetchJob()
        Thread.sleep(500) // a request already on its way still lands
        val polls = store.corrections.getValue(id).polls
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(polls, store.corrections.getValue(id).polls)
    }

    /** Drawn whole on the screen: shown, and not cut by the list around it. */
    private fun wholeOnScreen(view: View): Boolean =
        view.isShown && view.height > 0 && android.graphics.Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
