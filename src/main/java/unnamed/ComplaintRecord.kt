/*
 * Holds a room complaint as the server returns it, plus a client-side callback.
 */
package unnamed

/**
 * One complaint about a user in the room (GET /metis-live-cast/android/complaint/list): who was
 * reported and by whom, why and when. [action] is set by the lecturer's report panel so the row's
 * kick and ignore buttons call back into it; it is not part of the server data.
 */
data class ComplaintRecord(
    val id: Long? = null,
    val roomId: Int = 0,
    val defendantUserId: Long = 0,
    val defendantName: String = "",
    val complainantUserId: Long = 0,
    val complainantName: String? = null,
    val reason: String? = null,
    val status: Int = 0,
    val createdTime: Long = 0
) : CheckableItem() {
    /**
     * Declared in the class body, so the field stays out of the data class's equals, hashCode and
     * copy. Transient also keeps serializers that skip transient fields from writing it.
     */
    @Transient
    var action: ((OperateUserRequest.ComplaintAction, ComplaintRecord) -> Unit)? = null
}
