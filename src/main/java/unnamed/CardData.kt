/*
 * Carries one card's title, timing, status and related ids as a record whose fields cannot be
 * reassigned.
 */
package unnamed

/**
 * Only liveSuiteId and liveRoomId are non-null, so callers must handle all ten other fields being
 * absent.
 */
data class CardData(
        val title: String?,
        val endTime: Long?,
        val gradeIds: List<Int>?,
        val liveSuiteId: Long,
        val liveRoomId: Long,
        val presenters: List<Presenter>?,
        val replyStatus: Int?,
        val startTime: Long?,
        val status: Int?,
        val subjectIds: List<Long>?,
        val subtitle1: String?,
        val subtitle2: String?
) : BaseData2()
