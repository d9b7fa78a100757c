/*
 * Holds a participant picker's class and grade options, flattens them once at construction into
 * member and membership lists, and answers selection questions from those lists. Selection state
 * lives in the MemberShip and Member objects themselves: select calls go through selectAllOrNot,
 * and the count, selected-class and output methods read it back. Because @Parcelize writes only
 * the two constructor lists, the derived lists and display names are rebuilt whenever an instance
 * is recreated from a parcel.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.bramenia.android.metis.participant.view.SelectItemState
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem

@Parcelize
data class ClassParticipantMemberShip(
    val customClassOptions: List<MemberShip>?,
    val institutionalMgradeOptions: List<InstitutionalMgradeOption>?
) : CheckableItem(), Parcelable {
    /**
     * Member lists from custom classes come first, then grade options; either list may be null and
     * then adds nothing.
     */
    private val allMembers: List<Member> = allMembers()
    /**
     * Built once, and building it also sets every class membership's displayName. These
     * initializers run top to bottom, so the distinct list below must stay after allMembers, which
     * it reads.
     */
    private val allMemberShips: List<MemberShip> = allMemberShips()
    /**
     * A member can sit in several memberships, so output keeps only the first entry per identity()
     * to avoid duplicates.
     */
    private val allMembersNoRepeatList: List<Member> =
        allMembers.distinctBy { it.identity() }

    /**
     * Works on any MemberShip passed in, even one not held by this object.
     */
    fun selectMemberShip(member: MemberShip, isSelected: Boolean) {
        member.selectAllOrNot(isSelected)
    }

    private fun selectMemberShip(memberId: Long, memberShipType: Int, isSelected: Boolean) {
        // Both id and type must match, since the same id can appear under different membership
        // types; a missing pair is ignored.
        allMemberShips.firstOrNull { it.membershipId == memberId && it.membershipType == memberShipType }
            ?.selectAllOrNot(isSelected)
    }

    /**
     * A null map selects nothing; each entry's key is a membership id and its value the membership
     * type.
     */
    fun selectAllMemberShips(map: Map<Long, Int>?, isSelected: Boolean) {
        map?.forEach { (membershipId, membershipType) -> selectMemberShip(membershipId, membershipType, isSelected) }
    }

    fun countSelect(): Int {
        var count = 0
        allMemberShips.forEach { group ->
            val isClass = group.isClass()
            // Only class memberships that are fully selected count; partly selected or non-class
            // groups are skipped.
            if (isClass && (group.selectState() == SelectItemState.Select)) {
                count++
            }
        }
        return count
    }

    /**
     * Uses the same filter as countSelect, so countSelect() equals the size of this list.
     */
    fun selectedClassMemberShip(): List<MemberShip> {
        val list: MutableList<MemberShip> = ArrayList()
        allMemberShips.forEach {
            if (it.isClass() && it.selectState() == SelectItemState.Select) {
                list.add(it)
            }
        }
        return list
    }

    private fun allMembers(): List<Member> {
        // Custom-class members come first, so distinctBy keeps their entry when a person also
        // appears under a grade.
        val tmpArray = customClassOptions?.flatMap { it.allMembers() } ?: emptyList()
        val tmpGrade =
            institutionalMgradeOptions?.flatMap { it.allMembers() } ?: emptyList()
        return tmpArray + tmpGrade

    }

    private fun allMemberShips(): List<MemberShip> {
        val tmpArray = customClassOptions?.flatMap { it.allMemberShips() } ?: emptyList()
        val tmpGrade =
            institutionalMgradeOptions?.flatMap { it.allMemberShips() } ?: emptyList()
        // Display names are set here as a side effect of building the list, so they exist once
        // construction finishes.
        return (tmpArray + tmpGrade).also {
            it.forEach(::setDisplayName)
        }
    }

    private fun setDisplayName(it: MemberShip) {
        if (it.isClass()) {
            // For a class named "A1" with 3 members this appends " （3人）", and both spans cover
            // that suffix, from index 2 to 8.
            val studentText = " （${it.allMembers().size}人）"
            val startIndex = it.name.length
            val endIndex = startIndex + studentText.length
            val spanned = SpannableStringBuilder(it.name).append(studentText)
            spanned.setSpan(
                ForegroundColorSpan(0xff929292.toInt()),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // AbsoluteSizeSpan's true flag makes 16 a dip size, so the suffix scales with screen
            // density.
            spanned.setSpan(
                AbsoluteSizeSpan(16, true),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.displayName = spanned
        }
    }

    /**
     * For a person listed twice, only the first Member object's selected flag decides whether they
     * are output.
     */
    fun outputSelectedMember(): List<OutputParticipantRelation> {
        // A null remark becomes an empty string.
        return allMembersNoRepeatList.filter { it.selected }.map { OutputParticipantRelation(it.accountId, it.remark ?: "", it.teacher) }
    }
}
