/*
 * Bundles a live class id, a live room id and a teacher id into a CheckableItem.
 */
package unnamed

data class JoinLiveClassResult(val liveClassId: Long, val liveRoomId: Long, val teacherId: Long) :
    CheckableItem()
