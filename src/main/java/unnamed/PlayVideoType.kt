package unnamed

/** What the teacher plays into the room: a video file or a screen recording. */
enum class PlayVideoType { PLAY_VIDEO, PLAY_SCREEN_RECORD }
