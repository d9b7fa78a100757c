/*
 * Parcelable, checkable holder of optional student homework info and unrecognized info, both null
 * by default; the two checks report which of them is set.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class HomeworkInfoWrapper(
    val studentHomeworkInfo: StudentHomeworkInfo? = null,
    val unrecognizedInfo: UnrecognizedInfo? = null
) : CheckableItem(), Parcelable {

    fun hasStudentHomeworkInfo(): Boolean {
        return studentHomeworkInfo != null
    }

    fun isUnrecognized(): Boolean {
        return unrecognizedInfo != null
    }
}
