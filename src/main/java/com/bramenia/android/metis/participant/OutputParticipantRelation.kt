/*
 * Carries one chosen participant, teacher or not, with optional class, grade and institution
 * references, as a parcelable checkable item; the companion builds one from a Member by copying
 * its fields in order.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem

@Parcelize
data class OutputParticipantRelation(
        val id: Long,
        val name: String,
        val isTeacher: Boolean,
        val classInfo: IdName? = null,
        val gradeInfo: IdName? = null,
        val institutionInfo: IdName? = null,
): CheckableItem(), Parcelable {

    companion object {
        /**
         * Takes accountId as id and remark as name, falling back to an empty name when remark is
         * null, so a member without a remark still yields an item.
         */
        fun fromMember(member: Member): OutputParticipantRelation {
            return OutputParticipantRelation(
                    member.accountId,
                    member.remark ?: "",
                    member.teacher,
                    member.classInfo,
                    member.gradeInfo,
                    member.institutionInfo,
            )
        }
    }
}
