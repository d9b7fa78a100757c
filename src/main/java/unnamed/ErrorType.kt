package unnamed

/** Why the video player reports an error: a misuse or playback failure, or no right to the video. */
enum class ErrorType { NORMAL, NO_AUTH }
