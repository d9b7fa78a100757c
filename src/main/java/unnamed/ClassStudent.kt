/*
 * Checkable student row with nullable fields; a null status counts as not reading.
 */
package unnamed

data class ClassStudent(
    val name: String?,
    val accountId: Long?,
    val status: String?
) : CheckableItem() {

    // 是否在读：1-在读
    fun isReading(): Boolean {
        return status == "1"
    }
}
