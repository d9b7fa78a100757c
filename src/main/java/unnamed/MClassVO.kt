/*
 * Holds an id, an optional name, a year, a grade and an education stage.
 */
package unnamed

data class MClassVO(
    val mclassId: Long,
    val name: String?,
    val year: Int,
    val grade: Int,
    val phaseId: EducationStage
) : CheckableItem()
