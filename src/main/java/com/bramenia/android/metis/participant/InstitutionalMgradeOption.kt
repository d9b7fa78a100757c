/*
 * Parcelable checkable option for an institutional account; both methods flatten its optional
 * MemberShip list and return an empty list when it is null.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem

@Parcelize
data class InstitutionalMgradeOption(
        val institutionalAccountId: Long,
        val name: String,
        val mgradeOptions: List<MemberShip>?
) : CheckableItem(), Parcelable {
    fun allMemberShips(): List<MemberShip> {
        mgradeOptions?.let {
            // Each MemberShip's own allMemberShips results are concatenated in list order.
            return it.flatMap { it.allMemberShips() }
        }
        return emptyList()
    }

    fun allMembers(): List<Member> {
        mgradeOptions?.let {
            return it.flatMap { it.allMembers() }
        }
        return emptyList()
    }
}
