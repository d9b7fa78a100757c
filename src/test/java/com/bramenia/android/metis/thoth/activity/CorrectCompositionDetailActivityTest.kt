package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 * thoth server (the backend replacement) for that correction and shows its score under the two tabs 批改结果 and 智能润色;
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
            val id = CorrectCompositionApi.startCorrect2(CorrectRequest(imageUrls = listOf("${SandboxBackend.server.baseUrl}/metis-thoth/android/images/p.jpg"), question = "春天"))!!.id
            CorrectCompositionApi.getCorrectComposition2(id)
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

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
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
