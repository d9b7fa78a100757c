/*
 * School item with id, optional name and phase, usable as CheckableItem.
 */
package unnamed

data class SchoolVO(
    val id: Long,
    val name: String? = null,
    val phaseId: Int? = null,
) : CheckableItem()
