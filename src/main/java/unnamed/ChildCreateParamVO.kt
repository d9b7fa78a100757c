/*
 * Holds a single child name as data, typed as a CheckableItem.
 */
package unnamed

data class ChildCreateParamVO(val childName: String) : CheckableItem()
