/*
 * Parcelable record tying an arrange id and version to a class and a homework; every field is
 * nullable.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class RevisedArrangeMapping(
    val arrangeId: String?,
    val arrangeVersion: Int?,
    val classId: String?,
    val className: String?,
    val homeworkId: String?
) : CheckableItem(),
    Parcelable
