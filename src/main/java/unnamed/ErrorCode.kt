/*
 * Pairs each name with a fixed integer; log code, not the ordinal, since CONTENT_ERROR has ordinal
 * 3 but code -1.
 */
package unnamed

/**
 * Codes the room reports to its logs: SUCCESS for a finished keynote download, the failures of a
 * download that are no HTTP status (negative, apart from the HTTP codes logged in the same field),
 * and the room type (live or replay) its Frog logger is tagged with.
 */
enum class ErrorCode(val code: Int) {
    SUCCESS(0),
    FROG_ROOM_TYPE_LIVE(1),
    FROG_ROOM_TYPE_REPLAY(2),
    CONTENT_ERROR(-1),
    NO_NETWORK_ERROR(-2),
    TIMEOUT_ERROR(-3),
    WRITE_FILE_ERROR(-4),
    RENAME_FILE_ERROR(-5)
}
