/*
 * Models a selection tree in which a grade membership nests child memberships and a class
 * membership holds Member entries; the kind comes from matching membershipType against
 * CustomClassType values. Selection flows down through selectAllOrNot, which also sets each
 * member's flag, or markSelectAllOrNot, which sets membership flags only. selectState then rolls
 * the flags back up into Select, HalfSelect or UnSelect. Memberships of any other kind are skipped
 * by the collectors and always report UnSelect.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable
import com.bramenia.android.metis.participant.view.SelectItemState
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem
import unnamed.CustomClassType

@Parcelize
data class MemberShip(
        val membershipId: Long,
        val name: String,
        val membershipType: Int,
        val members: List<Member>?,
        val childMembership: List<MemberShip>?,
        private var selected: Boolean = false
) : CheckableItem(), Parcelable {

    /**
     * 是否包含自己
     */
    fun allMemberShips(): List<MemberShip> {
        val list: List<MemberShip>
        if (isGrade()) {
            // The list is built pre-order: the grade comes first, then each child's own list. A
            // class child stops the descent, so a class's childMembership is never read.
            list = listOf(this) + (childMembership?.map { it.allMemberShips() }?.flatten() ?: emptyList())
        } else if (isClass()) {
            list = listOf(this)
        } else {
            list = emptyList()
        }
        return list
    }

    fun allMembers(): List<Member> {
        return if (isGrade()) {
            // Only class nodes supply members; a grade's own members list is ignored.
            childMembership?.map { it.allMembers() }?.flatten() ?: emptyList()
        } else if (isClass()) {
            members ?: emptyList()
        } else {
            emptyList()
        }
    }

    fun isClass(): Boolean {
        return membershipType() == CustomClassType.CustomClass || membershipType() == CustomClassType.StanderClass
    }

    fun markSelectAllOrNot(isSelected: Boolean) {
        this@MemberShip.selected = isSelected
        if (isGrade()) {
            childMembership?.forEach { it.markSelectAllOrNot(isSelected) }
        }

    }

    fun selectAllOrNot(isSelected: Boolean) {
        selected = isSelected
        if (isGrade()) {
            childMembership?.forEach { it.selectAllOrNot(isSelected) }
        } else if (isClass()) {
            members?.forEach { it.selected = isSelected }
        }
    }

    private fun membershipType(): CustomClassType? {
        // Null when no enum value matches, which makes both isClass and isGrade false.
        return CustomClassType.values().firstOrNull { it.value == membershipType }
    }

    fun selectState(): SelectItemState {
        // Rolls up recursively: two children in Select and UnSelect give HalfSelect, one
        // HalfSelect child also gives HalfSelect, and a child of neither kind always counts as
        // UnSelect.
        if (isGrade()) {
            // 是否所有的 都选中了,
            // 是带selected 字段的对象, 又是嵌套结构，可以使用递归了
            // 第一: 为空的情况 (childMembership 本身为空,需要使用自己的 selected)
            return if (childMembership.isNullOrEmpty()) {
                if (selected) {
                    SelectItemState.Select
                } else {
                    SelectItemState.UnSelect
                }
            } else if (childMembership.all { it.selectState() == SelectItemState.Select }) {
                // 都选了
                SelectItemState.Select
            } else if (childMembership.any {
                        it.selectState() == SelectItemState.Select
                                || it.selectState() == SelectItemState.HalfSelect
                    }) {
                SelectItemState.HalfSelect
            } else {
                SelectItemState.UnSelect
            }
        } else if (isClass()) {
            // With one of three members selected the class reports HalfSelect; only an empty or
            // null list falls back to the class's own flag.
            return if (members.isNullOrEmpty()) {
                if (selected) {
                    SelectItemState.Select
                } else {
                    SelectItemState.UnSelect
                }
            } else if (members.all { it.selected }) {
                // 都选了
                SelectItemState.Select
            } else if (members.any { it.selected }) {
                // 有一个选了
                SelectItemState.HalfSelect
            } else {
                SelectItemState.UnSelect
            }
        }
        return SelectItemState.UnSelect
    }

    fun isGrade(): Boolean {
        return membershipType() == CustomClassType.StanderGrade
    }

    /** 显示的name, 默认与 name 相等 */
    @Transient var displayName: CharSequence = name

}
