package unnamed

/** States of the video player, in lifecycle order; PlayerStateGuard holds the allowed transitions. */
enum class PlayerEvent {
    IDLE, INIT, PREPARING, PREPARED, PREPARE_FAILED, STARTED, PAUSED, STOPPED, COMPLETED, ERROR
}
