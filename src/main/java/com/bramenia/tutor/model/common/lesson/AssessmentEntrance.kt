/*
 * Maps the private raw status string to an AssessmentEntryState on every read and picks the
 * booking text from it. Any state other than entered-after-assessment or fail gets the book-now
 * text.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData
import unnamed.AssessmentEntryState
import unnamed.ResourceUtils
import unnamed.StringIds

/**
 * 测评入口
 */
data class AssessmentEntrance(
        private val status: String = "",
        val warnMsg: String = "",
        val subTitle: String = "",
        val title: String = "",
        val assessmentEntry: String = "",
        val assessmentProtoEntry: String = ""
) : BaseData() {

    /**
     * 根据测评状态返回约课文案
     */
    val descForStatus: String
        get() = when (getStatus()) {
            AssessmentEntryState.ENTERED_AFTER_ASSESSMENT -> ResourceUtils.getString(StringIds.tutor_book_after_assessment)
            AssessmentEntryState.FAIL -> ResourceUtils.getString(StringIds.tutor_assessment_fail)
            else -> ResourceUtils.getString(StringIds.tutor_book_now)
        }

    /**
     * Uses assessmentProtoEntry unless it is empty, otherwise assessmentEntry.
     */
    val entrance: String
        get() = if (assessmentProtoEntry.isEmpty()) assessmentEntry else assessmentProtoEntry

    fun getStatus(): AssessmentEntryState = AssessmentEntryState.fromValue(this.status)
}
