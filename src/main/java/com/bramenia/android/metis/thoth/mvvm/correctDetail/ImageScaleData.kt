/*
 * Parcelable record of an image's zoom centre, scale and on-screen location, usable as a
 * CheckableItem.
 */
package com.bramenia.android.metis.thoth.mvvm.correctDetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class ImageScaleData(
    val centerX: Float,
    val centerY: Float,
    val locationOnScreen: IntArray,
    val scale: Float,
): CheckableItem(), Parcelable
