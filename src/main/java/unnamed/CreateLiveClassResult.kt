package unnamed

/**
 * Result of creating a live class: the id of the new class.
 */
data class CreateLiveClassResult(val liveClassId: Long) : CheckableItem()
