/*
 * Carries a list of HomeworkRecord entries and a cursor string, both defaulting to empty.
 */
package unnamed

data class TeaHomeworkListResponse(
    val teacherArranges: List<HomeworkRecord> = emptyList(),
    val cursor: String = ""
) : CheckableItem()
