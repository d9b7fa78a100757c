/*
 * Live class data record that acts as a ScheduleHolder.
 */
package unnamed

data class LiveClassVO(
    val coverImage: String?,
    val endTime: Long,
    val gradeClassIds: List<Long>,
    val id: Long,
    val keynoteId: Long,
    val liveRoomId: Long,
    val name: String,
    val startTime: Long,
    val status: String,
    val studentIds: List<Long>,
    val subjectId: Long,
    val teacherId: Long,
    val type: String
) : ScheduleHolder() {
    /**
     * Seeded from startTime; equals and copy ignore it, being a body property.
     */
    override var startDate: Long = startTime
}
