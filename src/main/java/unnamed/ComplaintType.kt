/*
 * Enumerates report reasons, and each reason row shows its constant name as text.
 */
package unnamed

/**
 * The reason of a report about a user in the room (UserReportRequest.type, a reason row of the report
 * panel). The server's reason codes are not in the code, so no reason is listed here.
 */
enum class ComplaintType {
    ;

    /** The text of the reason row. */
    fun reasonText(): String = name
}
