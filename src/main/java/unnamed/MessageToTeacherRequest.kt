package unnamed

/** Body of POST /metis-live/android/live-room/push-message/to-teacher: a message for the room's teacher. */
data class MessageToTeacherRequest(
    val roomId: Long,
    val message: String
) : CheckableItem()
