/*
 * Only state 1 counts as playing, and only types 1 and 2 map to a PlayVideoType;
 * allowPlayTeacherCamera is the one property holders may change.
 */
package unnamed

/**
 * The play state of a video the teacher plays into the room (a video file or a screen recording):
 * the state code (1 while playing), what is played (the StartPlaying type: 1 video, 2 screen
 * recording), and whether the teacher's camera may play alongside it.
 */
interface IPlayingState {
    val state: Int
    val playingType: Int
    var allowPlayTeacherCamera: Boolean

    /**
     * Has a default getter, so implementers supply only state.
     */
    val isVideoStatePlaying: Boolean
        get() = state == STATE_PLAYING

    /** Null for a type this app does not know. */
    fun videoType(): PlayVideoType? = when (playingType) {
        TYPE_VIDEO -> PlayVideoType.PLAY_VIDEO
        TYPE_SCREEN_RECORD -> PlayVideoType.PLAY_SCREEN_RECORD
        else -> null
    }

    companion object {
        const val STATE_PLAYING = 1
        const val TYPE_VIDEO = 1
        const val TYPE_SCREEN_RECORD = 2
    }
}
