/*
 * Shows an image and lets the user turn it in 90 degree steps. On submit, a turned bitmap replaces
 * the original in the cache and its uri is returned as the result. onCreate calls initViews, which
 * wires the buttons and loads the bitmap into the shared bitmap field. onSubmitClick later reads
 * that field.
 */
package com.bramenia.android.metislive.pickmedia.rotate.custom

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metislive.pickmedia.databinding.MetisPickmediaActivityRatateImageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityLifecycleTracker
import unnamed.BitmapCacheKey
import unnamed.DimenUtils
import unnamed.ImageUtils
import unnamed.AppLog

internal class MetisImageRotateActivity : ViewBindBaseActivity<MetisPickmediaActivityRatateImageBinding>() {
    private val tag = "MetisCameraConfirmActivity"
    private var bitmap: Bitmap? = null

    fun onRotateClick(view: View) {
        // Cycles 0, 90, 180, 270 and back to 0, so 270 + 90 gives 0.
        viewBind.imageView.orientation = (viewBind.imageView.orientation + 90) % 360
    }

    fun onBackClick(view: View) {
        closeWithAnimation()
    }

    fun onDiscardClick(view: View) {
        closeWithAnimation()
    }

    fun onSubmitClick(uri: Uri?, view: View) {
        // A rotated image is stored as a new cached bitmap and replaces the original uri
        val finalUri = if (viewBind.imageView.orientation != 0) {
            // If the bitmap has not loaded yet, submit returns without setting a result or
            // finishing.
            val rotatedBitmap = ImageUtils.rotateIfNeeded(bitmap ?: return, viewBind.imageView.orientation)
            // The original uri's cache entry is dropped, and the value returned by store becomes
            // the result uri.
            BitmapCacheKey.remove(uri)
            BitmapCacheKey.store(rotatedBitmap)
        } else {
            uri
        }
        setResult(RESULT_OK, Intent().apply {
            data = finalUri
        })
        finish()
    }

    private fun closeWithAnimation() {
        // The fade is applied right after finish. Back, discard and load failure all set no
        // result, so the caller gets RESULT_CANCELED.
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    private fun initViews() {
        // The key must match the one CustomRotateContract.createIntent writes.
        val imageUri = intent.getParcelableExtra<Uri>("IMAGE_URI")
        viewBind.imageView.setZoomEnabled(false)
        viewBind.btnRotate.setOnClickListener(this::onRotateClick)
        viewBind.imageBack.setOnClickListener(this::onBackClick)
        viewBind.btnDiscard.setOnClickListener(this::onDiscardClick)
        viewBind.btnSubmit.apply {
            background = GradientDrawable().apply {
                cornerRadius = DimenUtils.dp(35, this@MetisImageRotateActivity).toFloat()
                colors = listOf("#519FFF", "#0071FD").map { Color.parseColor(it) }.toIntArray()
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            setOnClickListener { onSubmitClick(imageUri, it) }
        }
        lifecycleScope.launch {
            // Use the cached bitmap if there is one, otherwise load it through Glide off the main thread
            bitmap = BitmapCacheKey[imageUri] ?: withContext(Dispatchers.IO) {
                try {
                    Glide.with(this@MetisImageRotateActivity).asBitmap().load(imageUri).submit().get()
                } catch (e: Throwable) {
                    null
                }
            }
            // A missing bitmap closes the screen instead of showing an empty view.
            if (bitmap == null) {
                AppLog.d(tag, "bitmap is null")
                closeWithAnimation()
                return@launch
            }
            viewBind.imageView.setImage(ImageSource.cachedBitmap(bitmap!!))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is notified before super.onCreate runs.
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }


}
