package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import unnamed.AlertDialogFragment

/**
 * Homework photo submit from a homework chat: the chat opens the composition camera through
 * launch(); with the submit tip on, submitting first asks "是否提交作文", otherwise the photos go
 * straight back to the chat.
 */
@RunWith(RobolectricTestRunner::class)
class CompositionHomeworkTakePhotoCameraActivityTest {

    /** What launch() hands to the camera screen when the chat opens it without a result launcher. */
    private fun launchIntent(hasSubmitTip: Boolean): Intent {
        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CompositionHomeworkTakePhotoCameraActivity.launch(
            chat, null, requestAction = "SUBMIT_HOMEWORK", pictureCount = 3, hasSubmitTip = hasSubmitTip
        )
        val started = shadowOf(chat).nextStartedActivityForResult
        assertEquals(1010, started.requestCode)
        return started.intent
    }

    @Test
    fun submitAsksForConfirmationWhenTheTipIsOn() {
        val intent = launchIntent(hasSubmitTip = true)
        val camera = Robolectric.buildActivity(CompositionHomeworkTakePhotoCameraActivity::class.java, intent).setup().get()

        camera.onSubmit()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(camera.supportFragmentManager.fragments.any { it is AlertDialogFragment })
        assertFalse(camera.isFinishing)
    }

    @Test
    fun submitReturnsThePhotosWhenTheTipIsOff() {
        val intent = launchIntent(hasSubmitTip = false)
        val camera = Robolectric.buildActivity(CompositionHomeworkTakePhotoCameraActivity::class.java, intent).setup().get()

        camera.onSubmit()

        assertTrue(camera.isFinishing)
        val result = shadowOf(camera)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("SUBMIT_HOMEWORK", result.resultIntent.getStringExtra("REQUEST_ACTION"))
        assertEquals(0, result.resultIntent.getParcelableArrayListExtra<android.net.Uri>(TakePhotoCameraActivity.RESULT_URI_LIST)!!.size)
    }
}
