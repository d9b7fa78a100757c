/*
 * Describes a live class to create, with presenters and students referenced by user id plus tenant
 * id.
 */
package com.bramenia.android.metis.ca.home.live

import android.os.Parcelable
import com.bramenia.android.metis.data.common.UnProguard
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem

/**
 * 创建直播班Request
 */
data class CreateLiveClassRequest(
        val name: String,
        val startTime: Long,
        val endTime: Long,
        val presenters: List<PresenterRequest>,
        val studentRelations: List<StudentRelations>,
        val gradeIds: List<Long>,
        val subjectIds: List<Long>,
        val shareCodeStatus: Int
) : CheckableItem() {

    /**
     * Each presenter is a user id paired with its tenant id.
     */
    data class PresenterRequest(val userId: Long, val tenantId: Long) : CheckableItem()

    /**
     * The role defaults to student when omitted, but an explicit null is still accepted since the
     * type is nullable.
     */
    @Parcelize
    class StudentRelations(
            val liveClassJoinRole: LiveClassJoinRole? = LiveClassJoinRole.JOIN_LIVE_CLASS_STUDENT_ROLE,
            val studentId: Long,
            val tenantId: Long
    ) : CheckableItem(), Parcelable {

        /**
         * Lets a relation join as a teacher instead of the default student role.
         */
        enum class LiveClassJoinRole : UnProguard {

            /** 学生身份 */
            JOIN_LIVE_CLASS_STUDENT_ROLE,

            /** 老师身份 */
            JOIN_LIVE_CLASS_TEACHER_ROLE

        }

    }

}
