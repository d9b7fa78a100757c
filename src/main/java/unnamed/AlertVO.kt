/*
 * Alert settings record; isGrey is true only when alertType equals 1.
 */
package unnamed

data class AlertVO(
    val forceUpdate: Boolean,
    val alertKey: String?,
    val alertInterval: Long?,
    val alertText: String?,
    val alertType: Int,
) : CheckableItem() {
    fun isGrey(): Boolean = alertType == 1
}
