package unnamed

/**
 * Codes the room reports to its logs: SUCCESS for a finished keynote download, and the room type
 * (live or replay) its Frog logger is tagged with.
 */
enum class ErrorCode(val code: Int) {
    SUCCESS(0),
    FROG_ROOM_TYPE_LIVE(1),
    FROG_ROOM_TYPE_REPLAY(2)
}
