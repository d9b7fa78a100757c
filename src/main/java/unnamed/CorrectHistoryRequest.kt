/*
 * Holds a limit, cursor and optional phaseId, defaulting to 20, empty and null.
 */
package unnamed

data class CorrectHistoryRequest(
    // 默认20
    val limit: Int = 20,
    val cursor: String = "",
    val phaseId: Int? = null,
) : CheckableItem()
