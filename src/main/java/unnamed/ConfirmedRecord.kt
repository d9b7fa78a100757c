/*
 * Pairs an id and an npt value with a confirmed flag that starts false and can be changed.
 */
package unnamed

class ConfirmedRecord(val id: Int, val npt: Long, var confirmed: Boolean = false)
