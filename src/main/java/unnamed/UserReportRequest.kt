/*
 * A report request naming the reported user, the room and a ComplaintType, with a hand-written
 * toString.
 */
package unnamed

data class UserReportRequest(
    val defendantName: String,
    val defendantUserId: Long,
    val roomId: Int,
    val type: ComplaintType
): CheckableItem() {
    /**
     * Prints under the name ReportRequest, not UserReportRequest.
     */
    override fun toString(): String {
        return "ReportRequest(defendantName=$defendantName, defendantUserId=$defendantUserId, roomId=$roomId, type=$type)"
    }
}
