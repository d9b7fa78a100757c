/*
 * Launch contract for CropImageActivity: the input Uri goes in as an intent extra, and the cropped
 * image's Uri comes back as the result intent's data.
 */
package com.bramenia.android.metislive.pickmedia.crop.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.android.parcel.Parcelize

@Parcelize
class CustomCropContract : AbstractStartResultContract<Uri, Uri>() {

  override fun createIntent(context: Context, input: Uri): Intent {
    // The context must be an Activity, or this cast throws.
    return Intent(context as Activity, CropImageActivity::class.java).apply {
      putExtra(CropImageActivity.getInputKey(), input)
    }
  }

  override fun extractOutput(intent: Intent?): Uri? {
    return intent?.data
  }
}
