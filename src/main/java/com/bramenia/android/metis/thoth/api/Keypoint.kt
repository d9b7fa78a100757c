/*
 * Parcelable, checkable key point with a required name and an optional definition and example.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class Keypoint(
    val name: String,
    val definition: String?,
    val example: String?
) : CheckableItem(), Parcelable
