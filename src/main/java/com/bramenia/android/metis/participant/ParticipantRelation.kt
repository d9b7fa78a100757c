/*
 * Parcelable, checkable record of a participant id, teacher flag and optional institution id.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem

@Parcelize
data class ParticipantRelation(val id: Long, val isTeacher: Boolean, val institutionId: Long?) : CheckableItem(), Parcelable {
    /**
     * Identity comes from id and teacher flag only, so institutionId never changes it.
     */
    fun identity(): String = Member.buildIdentity(id, isTeacher)
}
