/*
 * Parcelable options for the custom camera screen, with the pixel threshold defaulting to -1.
 */
package com.bramenia.android.metislive.pickmedia.takecamera.custom

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomImageCaptureConfig(
    val imageSizePxThreshold: Int = -1,
) : Parcelable
