/*
 * A selectable text item keyed by id that starts out unselected.
 */
package unnamed

data class CorrectUnitItem(val id:Long, override val text:String, override var isSelected:Boolean = false) : CheckableItem(),TextSelectable
