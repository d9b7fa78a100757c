/*
 * CheckableItem carrying one immutable flag, with value equality from data class.
 */
package unnamed

data class StillPolishOtherHomeworkRequest(val stillPolishOtherHomework: Boolean) : CheckableItem()
