/*
 * Checkable item pairing a complaint type with its selection state.
 */
package unnamed

data class ReportUserReasonItemData(
    val type: ComplaintType,
    val isSelected: Boolean
) : CheckableItem()
