package unnamed

/**
 * 年级
 */
data class GradeItem(
    val grade: Int,
    override val text: String,
    override var isSelected: Boolean = false
) : CheckableItem(), TextSelectable
