/*
 * Holds one participant, keyed by account id plus teacher flag, whose mutable selected flag
 * MemberShip.selectAllOrNot sets and selectState reads back as one of two states.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable
import com.bramenia.android.metis.participant.view.SelectItemState
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem

@Parcelize
data class Member(
        val accountId: Long,
        val avatar: String? = null,
        val remark: String? = null,
        val teacher: Boolean,
        var selected: Boolean = false,
        var classInfo: IdName? = null,
        var gradeInfo: IdName? = null,
        var institutionInfo: IdName? = null
) : CheckableItem(), Parcelable {

    companion object {

        fun buildIdentity(accountId: Long, teacher: Boolean): String {
            // Concatenates the two values, so account 42 as a teacher gives "42true" and as a
            // non-teacher "42false".
            return "$accountId$teacher"
        }
    }

    fun identity() = buildIdentity(accountId, teacher)

    /**
     * Only ever Select or UnSelect; HalfSelect comes only from memberships.
     */
    fun selectState(): SelectItemState {
        return if (selected) {
            SelectItemState.Select
        } else {
            SelectItemState.UnSelect
        }
    }


}
