package unnamed

/**
 * One writing type (genre) row of the writing type sheet; [isSelected] marks the checked row.
 */
data class GenreItem(
    val id: String,
    val name: String,
    var isSelected: Boolean = false
) : CheckableItem()
