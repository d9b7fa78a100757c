package unnamed

/** Whether the replay is playing or paused. */
enum class PlayStatus { Play, Pause }
