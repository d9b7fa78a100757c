package unnamed

/**
 * Body of the live-class schema call (LiveService.getLiveClassSchema); LiveEntryRouter reads the
 * live room of the class from it.
 */
class LiveClassSchema(val liveRoomId: Long)
