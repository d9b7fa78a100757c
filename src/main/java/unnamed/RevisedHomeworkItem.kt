package unnamed

/**
 * One row of the teacher's composition list for an arrangement that has revisions: its title, the
 * arrangement id and the revised arrangements (version 1 included) that ArrangesListAdapter lists.
 */
data class RevisedHomeworkItem(
    val title: String? = null,
    val arrangeId: String = "",
    val revisedArranges: List<RevisedArranges> = emptyList()
) : CheckableItem()
