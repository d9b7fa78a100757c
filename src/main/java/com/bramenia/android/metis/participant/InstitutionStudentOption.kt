/*
 * Parcelable checkable option for one institutional account with an optional MemberShip list.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem

@Parcelize
data class InstitutionStudentOption(
        val institutionalAccountId: Long,
        val name: String,
        val mgradeOptions: List<MemberShip>?
) : CheckableItem(), Parcelable {
    fun allMembers(): List<Member> {
        // A null list gives an empty list; otherwise the members of each MemberShip are
        // concatenated in order.
        mgradeOptions?.let {
            return it.flatMap { it.allMembers() }
        }
        return emptyList()
    }
}
