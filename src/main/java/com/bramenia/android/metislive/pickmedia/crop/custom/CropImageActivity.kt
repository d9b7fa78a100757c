/*
 * Crops an image Uri given in the launch intent and returns the result as a PNG Uri. onCreate
 * inflates the layout in full screen, binds the crop view and both buttons, then decodes the input
 * off the main thread. Confirm writes the cropped bitmap and finishes with RESULT_OK, carrying the
 * written Uri as intent data. Cancel, a missing input or a failed write finish with
 * RESULT_CANCELED.
 */
package com.bramenia.android.metislive.pickmedia.crop.custom

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityLifecycleTracker
import unnamed.ImageUtils
import unnamed.MetisLayoutIds
import unnamed.MetisPickmediaIds
import unnamed.createCacheFileUri

class CropImageActivity : FragmentActivity() {

  private lateinit var cropImageView: CropImageView

  /**
   * Target Uri read from the launch intent; when it is null, confirm falls back to a new cache
   * file.
   */
  private var outputUri: Uri? = null

  /**
   * Clears full-screen mode and resets the crop view's cropping and firstDraw flags before
   * finishing as canceled.
   */
  private fun onCancelClick(it: View) {
    window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    cropImageView.cropping = false
    cropImageView.firstDraw = true
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  private fun onConfirmClick(it: View) {
    lifecycleScope.launch {
      val cropped = cropImageView.croppedBitmap
      // A caller-supplied Uri takes priority; otherwise a cache-file Uri is created, and if that
      // also yields null the crop is abandoned as canceled.
      val out = outputUri ?: createCacheFileUri(this@CropImageActivity, "with-crop")
      if (out == null) {
        setResult(Activity.RESULT_CANCELED)
        finish()
        return@launch
      }
      contentResolver.openOutputStream(out).use { stream ->
        stream ?: return@launch
        try {
          // Compression runs on the IO dispatcher, and any exception thrown during it turns the
          // result into RESULT_CANCELED; use closes the stream whichever way the block exits.
          withContext(Dispatchers.IO) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, stream)
          }
          setResult(Activity.RESULT_OK, Intent().apply { data = out })
        } catch (ignored: Exception) {
          setResult(Activity.RESULT_CANCELED)
        }
      }
      finish()
    }
  }

  private fun loadInputImage() {
    val inputUri = intent.getParcelableExtra<Uri>(getInputKey())
    outputUri = intent.getParcelableExtra<Uri?>(outputUriKey)
    if (inputUri == null) {
      setResult(Activity.RESULT_CANCELED)
      finish()
      return
    }

    // The bitmap is decoded on IO and then set on the main thread, where lifecycleScope resumes.
    lifecycleScope.launch {
      val bitmap = withContext(Dispatchers.IO) {
        ImageUtils.getBitmapFromUriScaled(this@CropImageActivity, inputUri, 1920)
      }
      cropImageView.setImageBitmap(bitmap)
    }
  }

  private fun initViews() {
    cropImageView = findViewById(MetisPickmediaIds.crop_image)
    ClickProxy.setClickListener(findViewById(MetisPickmediaIds.text_cancel)) {
      onCancelClick(it)
    }
    ClickProxy.setClickListener(findViewById(MetisPickmediaIds.text_confirm)) {
      onConfirmClick(it)
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityLifecycleTracker.onActivityCreate(this)
    super.onCreate(savedInstanceState)
    setContentView(MetisLayoutIds.metis_pickmedia_activity_clip_image)
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    // initViews must run first because the load coroutine touches the lateinit cropImageView,
    // which would throw if it were not yet assigned.
    initViews()
    loadInputImage()
  }

  override fun onResume() {
    super.onResume()
    ActivityLifecycleTracker.onActivityResume(this)
  }

  companion object {
    private val inputUriKey: String = "KEY_CROP_INPUT_IMAGE_URI"
    private val outputUriKey: String = "KEY_CROP_OUTPUT_IMAGE_URI"

    fun getInputKey(): String {
      return inputUriKey
    }
  }
}
