/*
 * Every helper treats a null list as empty. Merged homework lists this record's own homework
 * first, then each revised arrangement's homework in order.
 */
package unnamed

data class HomeworkRecord(
    val arrangedTime: Long = 0,
    val homework: List<HomeworkStats>? = emptyList(),
    val id: String = "",
    val title: String = "",
    val revisedArranges: List<RevisedArranges>? = emptyList()
) : CheckableItem() {

    /**
     * An arrangement whose homework is null adds nothing.
     */
    fun getRevisedHomework() = revisedArranges?.flatMap { it.homework ?: emptyList() } ?: emptyList()

    /**
     * Only a version above 1 counts as revised; a null version counts as 0.
     */
    fun haveRevised() = revisedArranges?.any { (it.arrangeVersion ?: 0) > 1 } ?: false

    /**
     * For example, two own items and one revision holding one item give three.
     */
    fun mergeRevisedAndOriginHomework() = (homework ?: emptyList()) + getRevisedHomework()

    fun mergeRevisedAndOriginRevisedArranges(): List<RevisedArranges> {
        // When any arrangement is revised, appends one more built from this item's own id, 1,
        // arrangedTime and homework.
        return if (haveRevised()) revisedArranges.orEmpty() + RevisedArranges(id, 1, arrangedTime, homework)
        else revisedArranges.orEmpty()
    }
}
