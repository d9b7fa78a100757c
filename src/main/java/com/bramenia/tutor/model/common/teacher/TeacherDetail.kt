/*
 * Extends the basic teacher record with certification, experience, education, video, comment
 * statistics and profile text, plus a status kept private behind a derived flag.
 */
package com.bramenia.tutor.model.common.teacher

import com.bramenia.tutor.model.comment.CommentStat
import com.bramenia.tutor.module.model.misc.IntroductionVideo
import unnamed.TeacherStatus

class TeacherDetail(
        val teacherCertification: TeacherCertification? = null,
        val experiences: List<Experience> = emptyList(),
        val education: Education? = null,
        val introductionVideo: IntroductionVideo? = null,
        val lessonCommentStat: CommentStat? = null,
        val bannerImageId: String = "",
        var fansCount: Int = 0,
        val profession: String = "",
        val teachingAchievementDesc: String = "",
        val teachingSpecialtyDesc: String = "",
        private val status: TeacherStatus = TeacherStatus.UNKNOWN
) : TeacherBasic() {
    /**
     * True only for FIRED; the UNKNOWN default and any other status give false.
     */
    val isFired: Boolean
        get() =  status == TeacherStatus.FIRED
}
