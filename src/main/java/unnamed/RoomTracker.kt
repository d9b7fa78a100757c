/*
 * Keeps room ids in a set guarded by the object's monitor. Entering twice counts once and leaving
 * an unknown id changes nothing, but both calls still log the current count.
 */
package unnamed

/** Which live rooms are open (entered and not yet left), and logs each entry and exit. */
object RoomTracker {
    private val logger = RateLimitedLogger.forTag("roomTracker")
    private val openRooms = LinkedHashSet<Int>()

    @JvmStatic
    @Synchronized
    fun enter(roomId: Int) {
        openRooms.add(roomId)
        logger.info("enter", "roomId", roomId, "openRooms", openRooms.size)
    }

    @JvmStatic
    @Synchronized
    fun leave(roomId: Int) {
        openRooms.remove(roomId)
        logger.info("leave", "roomId", roomId, "openRooms", openRooms.size)
    }
}
