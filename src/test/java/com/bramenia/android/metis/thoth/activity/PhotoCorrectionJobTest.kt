package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import appstart.AppDriver
import backend.BackendServer
import backend.SandboxBackend
import backend.EssayApi
import com.bramenia.android.metis.camera.CropImageActivity
import com.bramenia.android.metis.camera.databinding.MetisCameraPhotoGalleryItemBinding
import com.bramenia.android.metis.imagePreview.ImagePreviewActivity
import com.bramenia.android.metis.imagePreview.SingleImagePreviewFragment
import com.bramenia.android.metis.thoth.databinding.MetisThothCompositionCameraAddQuestionItemBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompositionTitleInputBinding
import com.bramenia.android.metis.thoth.dialog.CompositionTitleInputData
import com.bramenia.android.metis.thoth.fragment.CorrectCompositionDetailViewModel
import com.bramenia.android.metislive.teacher.R
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.BitmapCacheKey
import unnamed.CompositionTitleInputDialog
import unnamed.OkHttpConfig
import unnamed.ToastUtils3
import unnamed.ViewIds7

/**
 * The photo correction (J6-J8) from the essay tab's head card against the backend replacement: the camera asks for
 * the title (an empty one refused), a shot page is cropped and handed in where the shutter hands it on, a page is
 * picked from the album, a tapped page previews that page, the loading
 * page uploads and submits them and polls until the correction is done, and the detail shows the score and the
 * marginalia the server computed; its polish tab starts the polish and shows the polished text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (fresh app classes): the thoth service keeps the base URL of its first use.
@Config(instrumentedPackages = ["com.bramenia.android.metis.thoth.api"])
class PhotoCorrectionJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUpStart() {
        val app = RuntimeEnvironment.getApplication()
        // the app's start through its gates, as the user meets it (its initializers set up the picker and the preview)
        AppDriver.start()
        OkHttpConfig.init(app) { text -> ToastUtils3.showToast(app, text) }
        server = SandboxBackend.start()
    }


    @Test
    fun twoPagesAreCorrectedAndTheDetailShowsTheScore() {
        val camera = Robolectric.buildActivity(CorrectCompositionCameraActivity::class.java, openHeadCardEntry { it.correctLayout }).setup().get()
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

        // a page shot: the shot is cropped, and the crop's result goes in where the shutter hands it on
        val shot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val crop = Robolectric.buildActivity(CropImageActivity::class.java,
            Intent(camera, CropImageActivity::class.java).setData(BitmapCacheKey.store(shot))).setup().get()
        idle()
        crop.viewBind.btnConfirmPicture.performClick()
        val cropped = shadowOf(crop).resultIntent.data
        camera.saveCapturedBitmap(BitmapCacheKey.get(cropped))
        BitmapCacheKey.remove(cropped)
        // and a page picked from the album (the pick button ignores taps within 500 ms of the clock's start)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        camera.findViewById<View>(ViewIds7.btn_pick_picture).performClick()
        val picker = AppDriver.settle(3_000)!!
        val album = File(android.os.Environment.getExternalStorageDirectory(), "DCIM/page2.png").apply { parentFile!!.mkdirs() }
        album.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media",
            arrayListOf(LocalMedia().apply { path = album.path; realPath = album.path; mimeType = "image/png" })))
        idle()
        assertEquals(2, camera.getPhotoUris().size)
        // the strip shows the newest page after it is taken, beside the title row
        idle()
        val strip = camera.thumbnailRecycler
        val newest = strip.findViewHolderForAdapterPosition(camera.headerAdapter.itemCount + 1)!!.itemView
        assertTrue(newest.width > 0 && newest.left >= 0 && newest.right <= strip.width)
        // its thumbnail and its page label whole within the strip
        val row = MetisCameraPhotoGalleryItemBinding.bind(newest)
        AppDriver.snap(camera, "CorrectionCameraStrip")
        assertTrue(row.imageContainer.height > 0 && newest.top >= 0 && newest.top + row.text.bottom <= strip.height)
        // a tapped page previews the page, the shot one and the picked one
        for (page in 0..1) {
            Thread.sleep(500) // the strip ignores a tap within 500 ms of the last
            strip.findViewHolderForAdapterPosition(camera.headerAdapter.itemCount + page)!!.itemView.performClick()
            idle()
            val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, generateSequence { shadowOf(camera).nextStartedActivity }
                .first { it.component?.className == ImagePreviewActivity::class.java.name }).setup().get()
            val pager = preview.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as ViewPager
            val shown = (pager.adapter as ImagePreviewActivity.PreviewAdapter).getCurrentFragment() as SingleImagePreviewFragment
            val failed = shown.requireView().findViewById<View>(com.bramenia.android.metis.imagePreview.R.id.load_error_container)
            waitFor { (shown.imageView as ImageView).drawable != null || failed.isShown }
            AppDriver.snap(preview, "CorrectionPagePreview$page")
            assertTrue(!failed.isShown && (shown.imageView as ImageView).drawable != null)
        }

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

    @Test
    fun theTitleDialogKeepsItsTitleAndConfirmAcrossARecreation() {
        val controller = Robolectric.buildActivity(CorrectCompositionCameraActivity::class.java,
            openHeadCardEntry { it.correctLayout }.putExtra("arg_title_data", CompositionTitleInputData("我的妈妈"))).setup()
        idle()
        // the title row reopens the dialog, and the activity is recreated (a rotation) while it shows
        fun tapTitleRow() = MetisThothCompositionCameraAddQuestionItemBinding.bind(
            controller.get().thumbnailRecycler.findViewHolderForAdapterPosition(0)!!.itemView).titleExistContainer.performClick()
        fun shownTitle() = MetisThothDialogCompositionTitleInputBinding.bind(controller.get().supportFragmentManager.fragments
            .filterIsInstance<CompositionTitleInputDialog>().single().requireView()).textInputContainer
        tapTitleRow()
        idle()
        controller.recreate()
        idle()
        AppDriver.snap(controller.get(), "CorrectionTitleDialogRecreated")
        // one dialog, still showing the title, and its confirm reaches the title the row reopens with
        assertEquals("我的妈妈", shownTitle().etInputText.text.toString())
        shownTitle().etInputText.setText("我的爸爸")
        shownTitle().operationLayout.btnConfirm.performClick()
        idle()
        tapTitleRow()
        idle()
        assertEquals("我的爸爸", shownTitle().etInputText.text.toString())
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
