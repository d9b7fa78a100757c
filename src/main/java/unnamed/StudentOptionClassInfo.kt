/*
 * Checkable item describing a class: admin teacher, owner account, grade, counts, status and
 * timestamps. Every field is nullable, so callers must handle null for each one.
 */
package unnamed

data class StudentOptionClassInfo(
    val adminTeacherAvatar: String?,
    val adminTeacherId: Int?,
    val adminTeacherNickname: String?,
    val classNumber: Int?,
    val createdTime: Long?,
    val grade: Int?,
    val id: Int?,
    val membershipType: Int?,
    val mgradeId: Int?,
    val name: String?,
    val ownerAccountId: Int?,
    val ownerAccountName: String?,
    val ownerAccountType: Int?,
    val previousMclassId: Int?,
    val status: Int?,
    val studentCount: Int?,
    val teacherCount: Int?,
    val updatedTime: Long?,
) : CheckableItem()
