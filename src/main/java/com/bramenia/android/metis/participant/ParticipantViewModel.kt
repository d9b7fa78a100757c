/*
 * Holds the state of a participant picker: loaded membership data, a stack of pages and the
 * current selection, with LiveData to tell the screen when any of these change.
 * loadParticipantData must run first because it sets selectMode and fills the data for that mode.
 * In Member mode, applyConfig follows because it reads participantData. openInitialPage then
 * pushes the first page. Selection calls update two places in a fixed order: the selectedMembers
 * list (Member mode only), then the selected flags on the data objects. After that
 * selectionChangedLiveData fires.
 */
package com.bramenia.android.metis.participant

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramenia.android.metis.participant.SelectParticipantActivity.SelectMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AccountManager
import unnamed.FixedLabelOption
import unnamed.InstitutionOption
import unnamed.MemberGroup
import unnamed.MemberShipGroup
import unnamed.MgradePage
import unnamed.NamedBase
import unnamed.NamedParam
import unnamed.ParticipantRouter
import unnamed.ParticipantType
import unnamed.RoleType

class ParticipantViewModel : ViewModel() {

    /**
     * Exposed as a read-only List but backed by an ArrayList, so addPage and trimPagesAfter cast
     * it to MutableList to change it.
     */
    val pageStack: List<NamedBase> = ArrayList()
    /**
     * Keeps members in the order they were picked; it only grows, and getOutputRelations drops
     * entries whose selected flag was later cleared.
     */
    private val selectedMembers = mutableListOf<Member>()
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before they are
     * set; only one of the two data fields is set per selectMode.
     */
    lateinit var participantConfig: ParticipantConfig
    lateinit var participantData: ParticipantMemberShip
    lateinit var classParticipantData: ClassParticipantMemberShip
    lateinit var selectMode: SelectMode
    /**
     * Set only by selectRoleType; getCustomClassOptions, getInstitutionOptions and
     * selectInstitution all branch on it.
     */
    lateinit var selectingRoleType: RoleType

    /**
     * 新打开的页面类型
     */
    val pageTypeLiveData: LiveData<NamedBase> = MutableLiveData()

    /**
     * 页面被回退到哪一个
     */
    val pageIndexLiveData: LiveData<Int> = MutableLiveData()

    /**
     * 当前选择数发生变化
     */
    val selectionChangedLiveData: LiveData<Int?> = MutableLiveData()

    /**
     * Reads participantData, so it needs Member-mode data already loaded. Trimming happens first
     * and member annotation last, so only members that survive the filters get labels.
     */
    fun applyConfig(participantConfig: ParticipantConfig) {
        this.participantConfig = participantConfig
        //隐藏自建班群就把自建班群的数据置空
        if (participantConfig.hideCustom) {
            participantData = participantData.copy(
                customClassStudentOptions = null,
                customClassTeacherOptions = null
            )
        }
        //仅当前机构的话就把机构教师和学生的数据过滤仅保留当前机构
        if (participantConfig.currentInstitutionOnly) {
            // With no user info or no tenantId, the filter is skipped and every institution is
            // kept; e.g. tenant 7 with institutions 7 and 9 keeps only 7.
            AccountManager.userInfoFlow.value?.tenantId?.let { currentTenantId ->
                participantData.institutionalMgradeStudentOptions?.filter {
                    it.institutionalAccountId == currentTenantId
                }?.also {
                    participantData =
                        participantData.copy(institutionalMgradeStudentOptions = it)
                }
                participantData.institutionalTeacherOptions?.filter {
                    it.institutionalAccountId == currentTenantId
                }?.also {
                    participantData = participantData.copy(institutionalTeacherOptions = it)
                }
            }
        }
        //移除不需要的成员类别数据（老师还是学生）
        when (participantConfig.memberType) {
            ParticipantType.student -> {
                participantData = participantData.copy(
                    institutionalTeacherOptions = null,
                    customClassTeacherOptions = null
                )
            }
            ParticipantType.teacher -> {
                participantData = participantData.copy(
                    institutionalMgradeStudentOptions = null,
                    customClassStudentOptions = null
                )
            }
            else -> {}
        }
        //给成员关联班级，年级，机构信息
        participantData.customClassStudentOptions?.forEach { classList ->
            classList.members?.forEach { member ->
                member.classInfo = IdName(classList.membershipId, classList.name)
            }
        }
        participantData.customClassTeacherOptions?.forEach { classList ->
            classList.members?.forEach { member ->
                member.classInfo = IdName(classList.membershipId, classList.name)
            }
        }
        // Institutional students get class, grade and institution labels; custom-class members
        // only get a class label, and institutional teachers only an institution label. Members
        // are changed in place.
        participantData.institutionalMgradeStudentOptions?.forEach { institution ->
            institution.mgradeOptions?.forEach { grade ->
                grade.childMembership?.forEach { classList ->
                    classList.members?.forEach { member ->
                        member.classInfo = IdName(classList.membershipId, classList.name)
                        member.gradeInfo = IdName(grade.membershipId, grade.name)
                        member.institutionInfo =
                            IdName(institution.institutionalAccountId, institution.name)
                    }
                }
            }
        }
        participantData.institutionalTeacherOptions?.forEach { institution ->
            institution.members?.forEach { member ->
                member.institutionInfo = IdName(institution.institutionalAccountId, institution.name)
            }
        }
    }

    /**
     * 加载核心数据
     */
    suspend fun loadParticipantData(selectMode: SelectMode) {
        // Runs the fetch off the main thread; the fields are assigned from the IO dispatcher.
        withContext(Dispatchers.IO) {
            this@ParticipantViewModel.selectMode = selectMode
            when (selectMode) {
                SelectMode.Member -> participantData =
                    ParticipantMemberShipFetcher.getParticipantMemberShip()
                SelectMode.Class -> classParticipantData =
                    ParticipantMemberShipFetcher.getClassParticipantMemberShip()
            }
        }
    }

    /**
     * For ParticipantType.all no role is picked here, so selectingRoleType stays unset until the
     * user chooses one from the FixedLabelOption page.
     */
    fun openInitialPage() {
        when (selectMode) {
            SelectMode.Member -> {
                when (participantConfig.memberType) {
                    ParticipantType.all -> addPage(FixedLabelOption)
                    ParticipantType.student -> selectRoleType(RoleType.Student)
                    ParticipantType.teacher -> selectRoleType(RoleType.Teacher)
                }
            }
            SelectMode.Class -> {
                // Adds no page; it sets the role to Mix so that getInstitutionOptions and
                // getCustomClassOptions read classParticipantData. It must run before the check
                // below.
                selectRoleType(RoleType.Mix)
                if (getInstitutionOptions().isNullOrEmpty()) {
                    // With no institutions, it skips the chooser and opens the custom class groups
                    // directly.
                    addPage(MemberShipGroup("我的班群", getCustomClassOptions()))
                } else {
                    addPage(NamedParam("选择参与者"))
                }
            }
        }
    }

    /**
     * Pushes and publishes the page; setting LiveData.value must happen on the main thread.
     */
    fun addPage(newPageType: NamedBase) {
        (pageStack as MutableList).add(newPageType)
        (pageTypeLiveData as MutableLiveData).value = newPageType
    }

    fun selectRoleType(roleType: RoleType) {
        // Assigned before the branches because getCustomClassOptions reads it.
        selectingRoleType = roleType
        when (roleType) {
            RoleType.Student -> {
                // With no institutional data for the role, it jumps straight to the custom class
                // groups; otherwise it shows a page named for the role.
                if (participantData.institutionalMgradeStudentOptions.isNullOrEmpty()) {
                    addPage(MemberShipGroup("学生", getCustomClassOptions()))
                } else {
                    addPage(NamedParam("学生"))
                }
            }
            RoleType.Teacher -> {
                if (participantData.institutionalTeacherOptions.isNullOrEmpty()) {
                    addPage(MemberShipGroup("老师", getCustomClassOptions()))
                } else {
                    addPage(NamedParam("老师"))
                }
            }
            RoleType.Mix -> {}
        }
    }

    /**
     * Hands the whole participantData to the router; any other mode throws.
     */
    fun openParticipantPage(activity: Activity, bundle: Bundle) {
        when (selectMode) {
            SelectMode.Member -> ParticipantRouter.startSearch(
                activity,
                participantData,
                bundle
            )
            else -> throw UnsupportedOperationException("该模式不支持此操作")
        }
    }

    fun trimPagesAfter(pageIndex: Int) {
        // take copies the first pageIndex + 1 pages before clear runs. E.g. with 4 pages and
        // pageIndex 1, pages 0 and 1 remain. An index past the end keeps every page, and pageIndex
        // below -1 makes take throw IllegalArgumentException.
        val newPageList = pageStack.take(pageIndex + 1)
        (pageStack as MutableList).clear()
        pageStack.addAll(newPageList)
        (pageIndexLiveData as MutableLiveData).value = pageIndex
    }

    /**
     * Only acts when select is true; a deselect leaves the list alone and relies on the selected
     * flag filtered in getOutputRelations.
     */
    private fun selectMembers(members: List<Member>, select: Boolean) {
        when (selectMode) {
            SelectMode.Member -> {
                if (select) {
                    // Runs before updateMemberSelection sets the flags, so this picks out members
                    // that are not yet selected.
                    val newSelectedMembers = members.filter { !it.selected }
                    val newSelectedIdentities = newSelectedMembers.map { it.identity() }
                    // Removes any entry with the same identity before appending, so no member is
                    // listed twice. E.g. list [A, B] with input [B (already selected), C] gives
                    // [A, B, C].
                    selectedMembers.removeAll { it.identity() in newSelectedIdentities }
                    selectedMembers.addAll(newSelectedMembers)
                }
            }
            else -> throw UnsupportedOperationException("该模式不支持此操作")
        }
    }

    fun selectMemberShip(memberShip: MemberShip, select: Boolean) {
        // Class mode skips the member list and only updates membership flags.
        if (selectMode == SelectMode.Member) selectMembers(memberShip.allMembers(), select)
        updateMemberShipSelection(memberShip, select)
    }

    fun selectMemberList(members: List<Member>, select: Boolean) {
        // List first, flags second; reversing this would make the !selected filter in
        // selectMembers find nothing. Outside Member mode this throws.
        selectMembers(members, select)
        updateMemberSelection(members, select)
    }

    fun isCustomVisible(): Boolean {
        return !participantConfig.hideCustom
    }

    fun getSelectedCount(): Int {
        return when (selectMode) {
            // Counted from the data objects' flags, not from selectedMembers.
            SelectMode.Member -> participantData.countSelect()
            SelectMode.Class -> classParticipantData.countSelect()
        }
    }

    fun getCustomClassOptions(): List<MemberShip>? {
        return when (selectingRoleType) {
            RoleType.Student -> participantData.customClassStudentOptions
            RoleType.Teacher -> participantData.customClassTeacherOptions
            RoleType.Mix -> classParticipantData.customClassOptions
        }
    }

    /**
     * Reduces the options for the current role to id and name pairs for display.
     */
    fun getInstitutionOptions(): List<InstitutionOption>? {
        return when (selectingRoleType) {
            RoleType.Student -> {
                participantData.institutionalMgradeStudentOptions?.map {
                    InstitutionOption(it.institutionalAccountId, it.name)
                }
            }
            RoleType.Teacher -> {
                participantData.institutionalTeacherOptions?.map {
                    InstitutionOption(it.institutionalAccountId, it.name)
                }
            }
            RoleType.Mix -> {
                classParticipantData.institutionalMgradeOptions?.map {
                    InstitutionOption(it.institutionalAccountId, it.name)
                }
            }
        }
    }

    fun selectInstitution(institutionId: Long) {
        when (selectingRoleType) {
            RoleType.Student -> {
                // first throws NoSuchElementException when no institution has this id, while the
                // Mix branch uses firstOrNull and then adds no page.
                participantData.institutionalMgradeStudentOptions?.first {
                    it.institutionalAccountId == institutionId
                }?.apply { addPage(MgradePage(name, mgradeOptions)) }
            }
            RoleType.Teacher -> {
                participantData.institutionalTeacherOptions?.first {
                    it.institutionalAccountId == institutionId
                }?.apply { addPage(MemberGroup(name, members)) }
            }
            RoleType.Mix -> {
                classParticipantData.institutionalMgradeOptions?.firstOrNull {
                    it.institutionalAccountId == institutionId
                }?.apply { addPage(MgradePage(name, mgradeOptions)) }
            }
        }
    }

    /**
     * 提供给外部用户调用，筛选选中的成员并返回
     */
    fun getOutputRelations(): List<OutputParticipantRelation> {
        return when (selectMode) {
            // Output keeps selection order and includes only members whose flag is still set.
            SelectMode.Member -> selectedMembers.filter(Member::selected)
                .map { OutputParticipantRelation.fromMember(it) }
            SelectMode.Class -> classParticipantData.outputSelectedMember()
        }
    }

    fun selectRelations(relations: List<ParticipantRelation>?, timeMap: Map<Long, Int>?) {
        // A null list does nothing. In Member mode timeMap is not read; in Class mode relations is
        // only null-checked and timeMap is passed on.
        relations ?: return
        when (selectMode) {
            SelectMode.Member -> {
                val members = participantData.getAll(relations)
                selectMemberList(members, true)
            }
            SelectMode.Class -> {
                classParticipantData.selectAllMemberShips(timeMap, true)
            }
        }
    }

    fun onMemberChanged(member: Member?) {
        member ?: return
        when (selectMode) {
            SelectMode.Member -> {
                // Finds the local copy by accountId, teacher flag and institution id, then copies
                // the incoming selected state onto it. An unknown member is ignored.
                val localMember = participantData.getAll(
                    listOf(
                        ParticipantRelation(
                            member.accountId,
                            member.teacher,
                            member.institutionInfo?.id
                        )
                    )
                ).firstOrNull() ?: return
                selectMemberList(listOf(localMember), member.selected)
            }
            else -> throw UnsupportedOperationException("该模式不支持此操作")
        }
    }

    private fun updateMemberShipSelection(memberShip: MemberShip, select: Boolean) {
        when (selectMode) {
            // Delegates flag changes to whichever data object the mode loaded.
            SelectMode.Member -> participantData.selectMemberShip(memberShip, select)
            SelectMode.Class -> classParticipantData.selectMemberShip(memberShip, select)
        }
        (selectionChangedLiveData as MutableLiveData).value = null
    }

    private fun updateMemberSelection(members: List<Member>, select: Boolean) {
        when (selectMode) {
            // Sets the members' flags only after selectMembers has read them.
            SelectMode.Member -> participantData.select(members, select)
            else -> throw UnsupportedOperationException("该模式不支持此操作")
        }
        (selectionChangedLiveData as MutableLiveData).value = null
    }

}
