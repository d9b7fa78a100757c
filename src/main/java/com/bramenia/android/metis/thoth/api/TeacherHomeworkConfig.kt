/*
 * Parcelable holder of two nullable flags, openPolish and polishVisible, for a teacher's homework
 * setup.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.BaseData

@Parcelize
data class TeacherHomeworkConfig(
    val openPolish: Boolean?,
    val polishVisible: Boolean?
): BaseData(), Parcelable
