/*
 * Runs a one-shot crop screen between two trips through BitmapCacheKey. onCreate takes the input
 * bitmap out of the cache, shows it in the crop image view, and posts addCropRect so the selection
 * is placed against the view's image matrix. onConfirm cuts the selection from the unturned
 * bitmap, turns it by the image rotation, stores it, and returns the new key as result data. Back
 * and every failure path return RESULT_CANCELED; launch fills the intent data and the two rotation
 * extras that onCreate reads.
 */
package com.bramenia.android.metis.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.camera.databinding.MetisThothActivityCropImageBinding
import com.bramenia.android.metis.camera.view.crop.CropRectController
import com.bramenia.android.metis.camera.view.crop.RotateBitmap
import unnamed.ActivityLifecycleTracker
import unnamed.BitmapCacheKey

/**
 * Crops a photo just taken: the bitmap comes from BitmapCacheKey under the key in the intent
 * data, is shown turned by the image rotation with a movable crop rectangle, and the cropped
 * bitmap goes back to the caller under a new BitmapCacheKey key as the result data. The back and
 * confirm buttons turn by the view rotation, as the camera's buttons do.
 */
class CropImageActivity : ViewBindBaseActivity<MetisThothActivityCropImageBinding>() {

    private var rotateBitmap: RotateBitmap? = null
    private var cropRect: CropRectController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // The input is taken out of the cache at once; without it there is nothing to crop.
        val bitmap = BitmapCacheKey.get(intent.data)
        // Removing the entry right after reading it means a second launch with the same key finds
        // nothing and cancels.
        BitmapCacheKey.remove(intent.data)
        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // The view rotation only turns the two buttons; missing extras default to 0, so the screen
        // still works unrotated.
        val viewRotation = intent.getIntExtra(ARG_VIEW_ROTATION, 0).toFloat()
        viewBind.imageBack.rotation = viewRotation
        viewBind.btnConfirmPicture.rotation = viewRotation
        viewBind.imageBack.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        viewBind.btnConfirmPicture.setOnClickListener { onConfirm() }

        // RotateBitmap pairs the untouched bitmap with the image rotation. The image view fits the
        // turned image, while crop coordinates stay in the unturned bitmap's pixels, whose bounds
        // are passed to the controller below.
        val rotated = RotateBitmap(bitmap, intent.getIntExtra(ARG_IMAGE_ROTATION, 0))
        rotateBitmap = rotated
        viewBind.cropImageView.setCropRectView(viewBind.cropRectView)
        viewBind.cropImageView.setImageRotateBitmapResetBase(rotated, true)
        // The crop rectangle needs the fitted image matrix, so it is placed after the first layout.
        viewBind.cropImageView.post { addCropRect(bitmap) }
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    // The first selection covers 80% of the photo, centered
    private fun addCropRect(bitmap: Bitmap) {
        // Guard so a repeated call cannot stack a second controller on the same view.
        if (cropRect != null) return
        val width = bitmap.width
        val height = bitmap.height
        val imageRect = Rect(0, 0, width, height)
        // Worked example: a 1000x800 bitmap gives an 800x640 selection at (100, 80)-(900, 720),
        // leaving a 10% margin on each side.
        val cropWidth = width * 4 / 5f
        val cropHeight = height * 4 / 5f
        val left = (width - cropWidth) / 2f
        val top = (height - cropHeight) / 2f
        // The controller draws on, and invalidates, the crop rectangle view rather than the image
        // view.
        val controller = CropRectController(viewBind.cropRectView)
        // The image matrix is copied, so the controller keeps the bitmap-to-screen mapping in
        // effect at this moment.
        controller.setup(
            Matrix(viewBind.cropImageView.imageMatrix),
            imageRect,
            RectF(left, top, left + cropWidth, top + cropHeight)
        )
        cropRect = controller
        viewBind.cropImageView.addHighlight(controller)
    }

    private fun onConfirm() {
        val bitmap = rotateBitmap?.bitmap
        val controller = cropRect
        if (bitmap == null || controller == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // The selection is in bitmap pixels, truncated to whole pixels by getCropRect.
        val cropArea = controller.getCropRect()
        // Clipping to the bitmap keeps the area passed to createBitmap within the bitmap's bounds.
        cropArea.intersect(0, 0, bitmap.width, bitmap.height)
        // The crop is turned like the shown image, so the caller gets it the way it was seen.
        val matrix = Matrix().apply { postRotate(rotateBitmap?.rotation?.toFloat() ?: 0f) }
        // coerceAtLeast(1) keeps a zero-width or zero-height area from reaching createBitmap,
        // which rejects sizes below 1; the true flag filters the rotated pixels.
        val cropped = Bitmap.createBitmap(bitmap, cropArea.left, cropArea.top, cropArea.width().coerceAtLeast(1), cropArea.height().coerceAtLeast(1), matrix, true)
        // The cropped bitmap goes back the same way the input came in: as a BitmapCacheKey key in
        // the intent data.
        setResult(Activity.RESULT_OK, Intent().apply { data = BitmapCacheKey.store(cropped) })
        finish()
    }

    companion object {
        private const val ARG_VIEW_ROTATION = "ARG_VIEW_ROTATION"
        private const val ARG_IMAGE_ROTATION = "ARG_IMAGE_ROTATION"

        /**
         * Opens the crop screen for the bitmap stored in BitmapCacheKey under bitmapKey; the
         * result data is the key of the cropped bitmap.
         */
        fun launch(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            bitmapKey: Uri,
            viewRotation: Int,
            imageRotation: Int
        ) {
            // The bitmap key rides in the intent data, which onCreate reads and then removes from
            // the cache.
            val intent = Intent(activity, CropImageActivity::class.java).apply {
                data = bitmapKey
                putExtra(ARG_VIEW_ROTATION, viewRotation)
                putExtra(ARG_IMAGE_ROTATION, imageRotation)
            }
            launcher.launch(intent)
        }
    }
}
