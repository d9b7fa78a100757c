package unnamed

/**
 * One entry of a live select list (LiveSelectItemAdapter): the name shown and whether it is the
 * selected one.
 */
data class LiveSelectItem(val name: String, val isSelected: Boolean)
