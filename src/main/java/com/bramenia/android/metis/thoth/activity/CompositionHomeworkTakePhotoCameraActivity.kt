/*
 * A camera screen for photographing a composition assignment, built on TakePhotoCameraActivity and
 * set up through the intent extras that launch writes. onSubmit can put a confirmation dialog in
 * front of the base submit. initLayerContainer can add a one-photo tip after the base layer setup.
 * onCreate and onResume report to ActivityLifecycleTracker around the base calls.
 */
package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.bramenia.android.metis.camera.TakePhotoCameraActivity
import unnamed.ActivityLifecycleTracker
import unnamed.AlertDialogFragment

class CompositionHomeworkTakePhotoCameraActivity : TakePhotoCameraActivity() {
    override fun onSubmit() {
        // When ARG_HAS_SUBMIT_TIP is false or missing, submission goes straight through; otherwise
        // only the dialog button's callback calls the base submit.
        if (hasSubmitTip()) {
            // Ask for confirmation before submitting; only a teacher can send it back afterwards
            AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitleWithGravity("是否提交作文")
                .addTextItem("提交后只有老师退回才能重新提交")
                .setCloseButton(true)
                .addButton { super.onSubmit() }
                .show(this)
        } else {
            super.onSubmit()
        }
    }

    override fun initLayerContainer(layerContainer: ConstraintLayout) {
        // The base container is set up first, so the tip is shown on top of the finished layers.
        super.initLayerContainer(layerContainer)
        if (isTakeOnePhotoTipShown()) {
            showTakeOnePhotoTip()
        }
    }

    /**
     * A lazy holder postpones the read until first use, because the activity has no intent while
     * its properties are being constructed; later calls return the cached value.
     */
    private val hasSubmitTipLazy = lazy {
        intent.getBooleanExtra("ARG_HAS_SUBMIT_TIP", false)
    }

    /**
     * Unlike hasSubmitTip, this reads the extra again on every call.
     */
    private fun isTakeOnePhotoTipShown() = intent.getBooleanExtra("ARG_IS_SHOW_TAKE_ONE_PHOTO_TIP", false)

    fun hasSubmitTip() = hasSubmitTipLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker hears about creation before the base setup runs, and about resume after it.
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    companion object {
        /**
         * A null launcher falls back to startActivityForResult with request code 1010, so the
         * result comes back through the caller's onActivityResult; otherwise it comes back through
         * the launcher's callback.
         */
        fun launch(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>?,
            requestAction: String = "",
            pictureCount: Int = 1,
            cropEnable: Boolean = true,
            hasSubmitTip: Boolean = false,
            isShowTakeOnePhotoTip: Boolean = false,
            needNoZone: Boolean = false,
            isVideoTabVisible: Boolean = false,
            ) {
            val intent = Intent(activity, CompositionHomeworkTakePhotoCameraActivity::class.java).apply {
                putExtra("ARG_PICTURE_COUNT", pictureCount)
                putExtra("REQUEST_ACTION", requestAction)
                putExtra("ARG_CROP_ENABLE", cropEnable)
                putExtra("ARG_HAS_SUBMIT_TIP", hasSubmitTip)
                // The title is fixed and no parameter overrides it.
                putExtra("ARG_TITLE", "拍作文")
                // CLEAR_TOP removes activities stacked above an existing instance of this screen
                // instead of adding a second copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("ARG_IS_SHOW_TAKE_ONE_PHOTO_TIP", isShowTakeOnePhotoTip)
                putExtra("ARG_NEED_NO_ZONE", needNoZone)
                putExtra("ARG_IS_VIDEO_TAB_VISIBLE", isVideoTabVisible)
            }
            if (launcher == null) {
                activity.startActivityForResult(intent, 1010)
            } else {
                launcher.launch(intent)
            }
        }
    }
}
