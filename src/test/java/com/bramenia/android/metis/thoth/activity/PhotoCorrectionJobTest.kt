package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import backend.SandboxBackend
import backend.EssayApi
import com.bramenia.android.metis.camera.CropImageActivity
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompositionTitleInputBinding
import com.bramenia.android.metis.thoth.fragment.CorrectCompositionDetailViewModel
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import com.bramenia.android.metislive.MetisAppModuleStartInitializer
import com.bramenia.android.metislive.teacher.R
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.BitmapCacheKey
import unnamed.CompositionHeadCardDelegate
import unnamed.CompositionTitleInputDialog
import unnamed.OkHttpConfig
import unnamed.PlaceholderItem
import unnamed.ToastUtils3

/**
 * The photo correction (J6-J8) from the essay tab's head card against the backend replacement: the camera asks for
 * the title (an empty one refused), two pages are cropped and handed in where the shutter hands them on, the loading
 * page uploads and submits them and polls until the correction is done, and the detail shows the score and the
 * marginalia the server computed; its polish tab starts the polish and shows the polished text.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (fresh app classes): the thoth service keeps the base URL of its first use.
@Config(instrumentedPackages = ["com.bramenia.android.metis.thoth.api"])
class PhotoCorrectionJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUpStart() {
        val app = RuntimeEnvironment.getApplication()
        MetisAppModuleStartInitializer().create(app)
        MetisUserTrackInitializer().configureTracking(app)
        OkHttpConfig.init(app) { text -> ToastUtils3.showToast(app, text) }
        server = SandboxBackend.start()
    }


    @Test
    fun twoPagesAreCorrectedAndTheDetailShowsTheScore() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        home.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val delegate = CompositionHeadCardDelegate()
        val holder = delegate.createViewHolder(LayoutInflater.from(home), FrameLayout(home))
        delegate.bind(holder, PlaceholderItem(), 0, false, false)
        holder.viewBinding.correctLayout.performClick()
        val camera = Robolectric.buildActivity(CorrectCompositionCameraActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()

        // the title dialog opens first: an empty title is refused, a typed one taken
        val dialog = camera.supportFragmentManager.fragments.filterIsInstance<CompositionTitleInputDialog>().single()
        val title = MetisThothDialogCompositionTitleInputBinding.bind(dialog.requireView()).textInputContainer
        title.etInputText.setText(" ")
        title.operationLayout.btnConfirm.performClick()
        assertEquals("请输入作文题目", ShadowToast.getTextOfLatestToast())
        title.etInputText.setText("我的妈妈")
        title.operationLayout.btnConfirm.performClick()
        idle()

        // two pages: each shot is cropped, and the crop's result goes in where the shutter hands it on
        repeat(2) { page ->
            val shot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(if (page == 0) Color.WHITE else Color.LTGRAY) }
            val crop = Robolectric.buildActivity(CropImageActivity::class.java,
                Intent(camera, CropImageActivity::class.java).setData(BitmapCacheKey.store(shot))).setup().get()
            idle()
            crop.viewBind.btnConfirmPicture.performClick()
            val cropped = shadowOf(crop).resultIntent.data
            camera.saveCapturedBitmap(BitmapCacheKey.get(cropped))
            BitmapCacheKey.remove(cropped)
        }
        assertEquals(2, camera.getPhotoUris().size)
        // the strip shows the newest page after it is taken, beside the title row
        idle()
        val strip = camera.thumbnailRecycler
        val newest = strip.findViewHolderForAdapterPosition(camera.headerAdapter.itemCount + 1)!!.itemView
        assertTrue(newest.width > 0 && newest.left >= 0 && newest.right <= strip.width)

        camera.finishButton.performClick()
        val loadingIntent = shadowOf(camera).nextStartedActivityForResult.intent
        shadowOf(camera).clearNextStartedActivities()
        val loading = Robolectric.buildActivity(CorrectCompositionLoadingActivity::class.java, loadingIntent).setup().get()
        waitFor { detailIntent != null || shadowOf(loading).nextStartedActivity?.also { detailIntent = it } != null }
        assertEquals(CorrectCompositionDetailActivity::class.java.name, detailIntent!!.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(loading).resultCode)

        val correction = server.state.part(EssayApi.Store::class) { EssayApi.Store() }.corrections.values.maxByOrNull { it.id }!!
        assertEquals("我的妈妈", correction.question)
        assertEquals(2, correction.imageUrls.size)
        val detail = Robolectric.buildActivity(CorrectCompositionDetailActivity::class.java, detailIntent).setup().get()
        waitFor { !detail.findViewById<TextView>(R.id.tv_score)?.text.isNullOrEmpty() }
        assertTrue(detail.findViewById<TextView>(R.id.tv_score).text.startsWith("56"))
        // the marginalia the server computed, one a page's sentence
        val shown = ViewModelProvider(detail)[CorrectCompositionDetailViewModel::class.java].correctComposition.value!!
        assertEquals(listOf("第1页。", "第2页。"), shown.result!!.marginalias.map { it.content })

        // the polish tab starts the polish of this correction on the server
        detail.viewBind.viewPager.currentItem = 1
        waitFor { correction.polished }
        // and shows the polished text
        waitFor { shownTexts(detail.viewBind.viewPager).any { it.contains("那一刻我记得很清楚") } }
    }

    private var detailIntent: Intent? = null

    private fun shownTexts(view: android.view.View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }
}
