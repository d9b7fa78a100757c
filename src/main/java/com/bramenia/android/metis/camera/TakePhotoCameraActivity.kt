/*
 * Configures the shared photo-taking screen from intent extras and turns its outcome into an
 * activity result. The base class reads maxPhotoCount, isCropEnabled and the views supplied from
 * the layer inflated in initLayerContainer. When capture ends, resetCapture calls onSubmit, which
 * packs getPhotoUris into RESULT_URI_LIST and echoes REQUEST_ACTION back. The companion's start
 * builds the intent and sends it either through a launcher or through startActivityForResult with
 * REQUEST_CODE.
 */
package com.bramenia.android.metis.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.camera.databinding.MetisCameraTakePhotoLayerBinding
import unnamed.ActivityLifecycleTracker

/**
 * The general photo camera: takes up to ARG_PICTURE_COUNT photos (each cropped first when
 * ARG_CROP_ENABLE is set) and returns them as RESULT_URI_LIST, with the caller's REQUEST_ACTION,
 * once the user confirms (or at once after the only photo allowed).
 */
open class TakePhotoCameraActivity : BaseTakePhotoCameraActivity() {

    private lateinit var layerBinding: MetisCameraTakePhotoLayerBinding

    /**
     * Read lazily on first use, once the intent is available; a missing extra means one photo.
     */
    override val maxPhotoCount: Int by lazy { intent.getIntExtra(ARG_PICTURE_COUNT, 1) }

    override val isCropEnabled: Boolean by lazy { intent.getBooleanExtra(ARG_CROP_ENABLE, false) }

    /**
     * These getters read layerBinding, so they must not be used before initLayerContainer has
     * inflated it, or the lateinit access throws.
     */
    override val thumbnailRecycler: RecyclerView get() = layerBinding.pictureGallery

    override val cameraContainer: ConstraintLayout get() = layerBinding.root

    override val finishButton: View get() = layerBinding.tvConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    override fun setupLayerContainer(layerContainer: ConstraintLayout) {
        initLayerContainer(layerContainer)
    }

    /**
     * Adds the thumbnail strip and confirm button over the preview and sets the title; subclasses
     * add their own layers after calling this.
     */
    open fun initLayerContainer(layerContainer: ConstraintLayout) {
        // The layer must exist before the base class reads the views it supplies.
        layerBinding = MetisCameraTakePhotoLayerBinding.inflate(layoutInflater, layerContainer, false)
        super.setupLayerContainer(layerContainer)
        // With a single photo allowed, the thumbnail strip is hidden entirely; for example,
        // maxCount 3 shows it and the default 1 does not.
        layerBinding.pictureGalleryContainer.visibility = if (maxPhotoCount > 1) View.VISIBLE else View.GONE
        // start only sets ARG_TITLE for the two correction modes; otherwise the default title is
        // used.
        viewBind.tvTitle.text = intent.getStringExtra(ARG_TITLE) ?: "拍照"
        if (intent.getBooleanExtra(ARG_SINGLE_PAGE_HINT, false)) {
            showTakeOnePhotoTip()
        }
        updateTitleVisibility()
    }

    /** Shows the "one page per photo" tip over the preview for a while. */
    fun showTakeOnePhotoTip() {
        scheduleCaptureTips()
    }

    /** Capture is over: hand the photos back. */
    override fun resetCapture() {
        // Ending capture goes straight to onSubmit, so the result is sent with no further
        // confirmation from this class.
        onSubmit()
    }

    /** Returns the photos taken, in gallery order, with the caller's REQUEST_ACTION. */
    open fun onSubmit() {
        val intent = Intent().apply {
            // putParcelableArrayListExtra needs an ArrayList, so the URIs are copied into one; the
            // caller reads them back under RESULT_URI_LIST.
            putParcelableArrayListExtra(RESULT_URI_LIST, ArrayList<Uri>(getPhotoUris()))
            // REQUEST_ACTION is copied unchanged from the launching intent, and is null if it was
            // never set.
            putExtra(REQUEST_ACTION, this@TakePhotoCameraActivity.intent.getStringExtra(REQUEST_ACTION))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // The cancel result carries the caller's REQUEST_ACTION back too.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(REQUEST_ACTION, intent.getStringExtra(REQUEST_ACTION)))
        // The result is set before super.onBackPressed finishes the activity, so this is the one
        // delivered to the caller.
        super.onBackPressed()
    }

    companion object {
        const val ARG_PICTURE_COUNT = "ARG_PICTURE_COUNT"
        const val ARG_CROP_ENABLE = "ARG_CROP_ENABLE"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_SINGLE_PAGE_HINT = "ARG_SINGLE_PAGE_HINT"
        const val REQUEST_ACTION = "REQUEST_ACTION"
        const val RESULT_URI_LIST = "RESULT_URI_LIST"

        /** Request code of the result when no launcher is given. */
        const val REQUEST_CODE = 1010

        /** Takes one photo, without cropping. */
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>?, requestAction: String) {
            // Every other option keeps start's defaults: one photo, no crop, default title, no
            // tip.
            start(activity, launcher, requestAction)
        }

        /**
         * Opens the camera. Composition and homework correction photos are titled for them; with
         * singlePageHint the one-page-per-photo tip is shown first. Without a launcher the result
         * comes to the activity's onActivityResult with request code 1010.
         */
        fun start(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>?,
            requestAction: String = "",
            maxCount: Int = 1,
            cropEnable: Boolean = false,
            isCompositionCorrect: Boolean = false,
            isCorrectHomework: Boolean = false,
            singlePageHint: Boolean = false,
        ) {
            // When both flags are set, the composition title wins, since when takes the first
            // matching branch.
            val title = when {
                isCompositionCorrect -> "拍作文"
                isCorrectHomework -> "拍作业"
                else -> null
            }
            val intent = Intent(activity, TakePhotoCameraActivity::class.java).apply {
                // maxCount becomes maxPhotoCount on the screen; any value above 1 shows the
                // thumbnail gallery.
                putExtra(ARG_PICTURE_COUNT, maxCount)
                putExtra(REQUEST_ACTION, requestAction)
                putExtra(ARG_CROP_ENABLE, cropEnable)
                putExtra(ARG_SINGLE_PAGE_HINT, singlePageHint)
                // ARG_TITLE is left out rather than set to null, so the screen falls back to its
                // default title.
                title?.let { putExtra(ARG_TITLE, it) }
            }
            if (launcher == null) {
                activity.startActivityForResult(intent, REQUEST_CODE)
            } else {
                launcher.launch(intent)
            }
        }
    }
}
