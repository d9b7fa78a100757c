package unnamed

data class ReportRequest2(
    val defendantName: String,
    val defendantUserId: Long,
    val roomId: Int,
    val type: ComplaintType
): CheckableItem() {
    /**
     * Prints under the name ReportRequest, not ReportRequest2.
     */
    override fun toString(): String {
        return "ReportRequest(defendantName=$defendantName, defendantUserId=$defendantUserId, roomId=$roomId, type=$type)"
    }
}
