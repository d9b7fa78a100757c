/*
 * Tests the homework camera screen through the intent its launch function builds. launchIntent
 * calls launch from a bare activity and captures the started-for-result intent, and each test
 * builds the camera from it. Two tests call onSubmit directly and expect either a confirmation
 * dialog or an immediate OK result carrying the request action and the photo URI list. The third
 * starts the app, adds one album picture through the picker's result and one captured bitmap, then
 * opens each thumbnail's preview and waits for its image.
 */
package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import appstart.AppDriver
import com.bramenia.android.metis.imagePreview.ImagePreviewActivity
import com.bramenia.android.metis.imagePreview.SingleImagePreviewFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.robolectric.RuntimeEnvironment
import unnamed.ViewIds7
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.camera.TakePhotoCameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AlertDialogFragment

/**
 * Homework photo submit from a homework chat: the chat opens the composition camera through
 * launch(); with the submit tip on, submitting first asks "是否提交作文", otherwise the photos go
 * straight back to the chat.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompositionHomeworkTakePhotoCameraActivityTest {

    /** What launch() hands to the camera screen when the chat opens it without a result launcher. */
    private fun launchIntent(hasSubmitTip: Boolean): Intent {
        // No result launcher is passed, so launch starts the camera for a result on the activity
        // itself, and the intent is read from the started-for-result queue.
        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CompositionHomeworkTakePhotoCameraActivity.launch(
            chat, null, requestAction = "SUBMIT_HOMEWORK", pictureCount = 3, hasSubmitTip = hasSubmitTip
        )
        val started = shadowOf(chat).nextStartedActivityForResult
        // The request code that launch uses is pinned here.
        assertEquals(1010, started.requestCode)
        return started.intent
    }

    @Test
    fun submitAsksForConfirmationWhenTheTipIsOn() {
        val intent = launchIntent(hasSubmitTip = true)
        val camera = Robolectric.buildActivity(CompositionHomeworkTakePhotoCameraActivity::class.java, intent).setup().get()

        // onSubmit is called with no photos taken; idling lets the dialog fragment's transaction
        // commit.
        camera.onSubmit()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(camera.supportFragmentManager.fragments.any { it is AlertDialogFragment })
        // The screen stays open while the dialog waits for an answer.
        assertFalse(camera.isFinishing)
    }

    @Test
    fun submitReturnsThePhotosWhenTheTipIsOff() {
        val intent = launchIntent(hasSubmitTip = false)
        val camera = Robolectric.buildActivity(CompositionHomeworkTakePhotoCameraActivity::class.java, intent).setup().get()

        // The result is checked without idling the looper, so it must be set within onSubmit
        // itself.
        camera.onSubmit()

        assertTrue(camera.isFinishing)
        val result = shadowOf(camera)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("SUBMIT_HOMEWORK", result.resultIntent.getStringExtra("REQUEST_ACTION"))
        // No photo was taken, so the URI list must be present and empty; a missing extra fails the
        // non-null assertion.
        assertEquals(0, result.resultIntent.getParcelableArrayListExtra<android.net.Uri>(TakePhotoCameraActivity.RESULT_URI_LIST)!!.size)
    }

    @Test
    fun albumPicturesArePickedAndPreviewed() {
        // The app's start through its gates (the privacy-accepted init sets up the image preview).
        AppDriver.start()
        val app = RuntimeEnvironment.getApplication()
        // The storage read permission is granted before the camera screen is built.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE")
        val camera = Robolectric.buildActivity(CompositionHomeworkTakePhotoCameraActivity::class.java,
            launchIntent(hasSubmitTip = false)).setup().get()
        // The button ignores clicks within 500 ms of the clock's start (Robolectric's starts at 100 ms).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        camera.findViewById<View>(ViewIds7.btn_pick_picture).performClick()

        // settle waits up to 3 seconds for the started intent, which must be the picture
        // selector's; the selector's result is then delivered by hand.
        val picker = AppDriver.settle(3_000)!!
        assertEquals(PictureSelectorSupporterActivity::class.java.name, picker.component!!.className)
        // A real 60 by 80 white PNG is written under the files directory so the preview can decode
        // it later; path and realPath both point at it.
        val page = File(app.filesDir, "album/page1.png").apply { parentFile!!.mkdirs() }
        page.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picked = LocalMedia().apply { path = page.path; realPath = page.path; mimeType = "image/png" }
        // The result is delivered under extra_result_media as a list of LocalMedia, and it must
        // add exactly one photo URI.
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(picked)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, camera.getPhotoUris().size)
        // and a second page shot
        camera.saveCapturedBitmap(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.LTGRAY) })
        shadowOf(Looper.getMainLooper()).idle()
        AppDriver.snap(camera, "CompositionCameraStrip")
        val gallery = camera.thumbnailRecycler
        // The strip is measured and laid out by hand at 1080 by 300, so its view holders exist and
        // can be found by adapter position.
        gallery.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        gallery.layout(0, 0, 1080, 300)

        // each page's preview shows the page: the picked one and the shot one
        for (page in 0..1) {
            Thread.sleep(500) // the strip ignores a click within 500 ms of the last
            // Thumbnails follow the header adapter's items, so page n sits at
            // headerAdapter.itemCount + n: positions h and h + 1 for the two pages.
            gallery.findViewHolderForAdapterPosition(camera.headerAdapter.itemCount + page)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            // Started intents are drained until the preview's, skipping any started before it;
            // first throws if none is found.
            val previewIntent = generateSequence { shadowOf(camera).nextStartedActivity }
                .first { it.component?.className == ImagePreviewActivity::class.java.name }
            val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, previewIntent).setup().get()
            val pager = preview.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as androidx.viewpager.widget.ViewPager
            // The pager must hold both pages and open at the clicked one: 0 for the picked
            // picture, 1 for the shot.
            assertEquals(2, pager.adapter!!.count)
            assertEquals(page, pager.currentItem)
            val shown = (pager.adapter as ImagePreviewActivity.PreviewAdapter).getCurrentFragment() as SingleImagePreviewFragment
            val image = shown.imageView as android.widget.ImageView
            val failed = shown.requireView().findViewById<View>(com.bramenia.android.metis.imagePreview.R.id.load_error_container)
            // Polls for up to 10 seconds until the image has a drawable or the error container
            // shows; the asserts then require the drawable and no error.
            val deadline = System.currentTimeMillis() + 10_000
            while (image.drawable == null && !failed.isShown && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            AppDriver.snap(preview, "ImagePreview$page")
            assertFalse(failed.isShown)
            assertTrue(image.drawable != null)
        }
    }
}
