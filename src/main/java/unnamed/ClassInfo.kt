package unnamed

/** A class in the essay service's user context: the user's own class or a Chinese class a teacher teaches. */
data class ClassInfo(
    val id: Long,
    val name: String?,
    val grade: Int,
    val phaseId: EducationStage?,
) : CheckableItem()
