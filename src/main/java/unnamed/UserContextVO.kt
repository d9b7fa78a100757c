/*
 * Carries the current user's identity, role, institution, school stages, term and classes; every
 * field except muid may be null.
 */
package unnamed

data class UserContextVO(
    val muid: String,
    val userName: String?,
    val userRole: UserRole?,
    val institutionId: String?,
    val institutionName: String?,
    val phaseList: List<EducationStage>?,
    val year: Int?,
    val semester: Semester?,
    val chineseTeachClasses: List<ClassInfo>?,
    val mclass: ClassInfo?,
    val educationalSystem: GradeSystem? = null,
) : CheckableItem()
