/*
 * Parcelable record of one student's homework: the student's id, an optional name, status and
 * homework id, and the attached article images.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.BaseData
import unnamed.StudentHomeworkStatus

@Parcelize
data class StudentHomeworkInfo(
    val articleImages: List<ArticleImageVO>,
    val studentId: String,
    val studentName: String?,
    val status: StudentHomeworkStatus?,
    val studentHomeworkId: String?
) : BaseData(), Parcelable
