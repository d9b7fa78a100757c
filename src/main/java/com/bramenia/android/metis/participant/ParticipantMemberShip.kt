/*
 * Flattens four optional option lists into one member list when the object is built, with null
 * lists treated as empty. It then derives an identity-keyed grouping and a duplicate-free list
 * from it. Selection writes go through the grouping so every copy of an identity changes together,
 * while counting and output read the duplicate-free list.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import unnamed.CheckableItem

@Parcelize
data class ParticipantMemberShip(
    // 投放学生
    val customClassStudentOptions: List<MemberShip>?,
    // 投放老师
    val customClassTeacherOptions: List<MemberShip>?,
    // 投放的填鸭式学生
    val institutionalMgradeStudentOptions: List<InstitutionStudentOption>?,
    val institutionalTeacherOptions: List<InstitutionTeacherOption>?,
) : CheckableItem(), Parcelable {

    // 将所有成员信息放在一个列表中
    private val allMembers: List<Member> = allMembers()
    // 按成员的身份分组
    private val allMembersNoRepeatMap: Map<String, List<Member>>
    // 按身份去除重复的成员
    private val allMembersNoRepeatList: List<Member>

    /**
     * This runs after allMembers is initialised because that property is declared above the block;
     * moving the block above it would read an uninitialised list.
     */
    init {
        allMembersNoRepeatMap = allMembers.groupBy { it.identity() }
        val identitySet = HashSet<String>()
        allMembersNoRepeatList = allMembers.filter {
            // HashSet.add returns false for an identity already seen, so only the first occurrence
            // survives; identities A, B, A keep the first A and B.
            identitySet.add(it.identity())
        }
    }

    /**
     * Institutional teacher options contribute their members list directly, while the other three
     * call allMembers() on each option.
     */
    private fun allMembers(): List<Member> {
        // 所有学生
        val members = (customClassStudentOptions ?: emptyList())
            .fold(ArrayList<Member>()) { acc, memberShip ->
                acc.also { rs ->
                    rs.addAll(memberShip.allMembers())
                }
            }
        // 加入老师
            .plus(customClassTeacherOptions?.fold(ArrayList<Member>()) { acc, memberShip ->
                acc.also { rs ->
                    rs.addAll(memberShip.allMembers())
                }
            } ?: emptyList())
        // 所有填鸭式学生
            .plus((institutionalMgradeStudentOptions ?: emptyList())
                .fold(ArrayList<Member>()) { acc, memberShip ->
                    acc.also { rs ->
                        rs.addAll(memberShip.allMembers())
                    }
                })
            .plus((institutionalTeacherOptions ?: emptyList())
                .fold(ArrayList<Member>()) { acc, memberShip ->
                    acc.also { rs ->
                        rs.addAll(
                            memberShip.members ?: emptyList()
                        )
                    }
                })

        return members
    }


    // 计算出全部选中的人
    fun countSelect(): Int {
        // Counting over the de-duplicated list counts each identity once, even when it appears in
        // several groups.
        return allMembersNoRepeatList.count { it.selected }
    }

    fun getAll(selectedRelations: List<ParticipantRelation>?): List<Member> {
        if (selectedRelations == null) {
            return emptyList()
        }

        val selectedMember = ArrayList<Member>()
        for (relation in selectedRelations) {
            // A relation with a null institutionId matches on identity alone; unmatched relations
            // are skipped.
            val members = allMembers.find { member ->
                relation.identity() == member.identity() &&
                        (relation.institutionId?.equals(member.institutionInfo?.id) ?: true)
            }
            members?.let(selectedMember::add)
        }

        return selectedMember
    }

    // 输出全部选中的人
    fun outputSelectedMember(): List<OutputParticipantRelation> {
        return allMembersNoRepeatList.filter { it.selected }.map {
            OutputParticipantRelation.fromMember(it)
        }
    }

    fun search(str: String): List<Member> {
        return allMembers.filter{
            // The match ignores case, excludes members with a null remark, and can return the same
            // identity more than once.
            it.remark?.contains(str, true) ?: false
        }
    }

    fun select(members: List<Member>, select: Boolean) {
        // Each passed member is looked up by identity so all its copies are flagged; unknown
        // identities are ignored.
        members.forEach { member ->
            allMembersNoRepeatMap.get(member.identity())?.forEach { member ->
                member.selected = select
            }
        }
    }

    fun selectMemberShip(member: MemberShip, select: Boolean) {
        member.markSelectAllOrNot(select)
        select(member.allMembers(), select)
    }

    // 将全部成员取消选择状态
    fun unSelectAll() {
        // Iterating the full list reaches duplicate copies directly.
        val all = allMembers
        all.forEach { member ->
            member.selected = false
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
