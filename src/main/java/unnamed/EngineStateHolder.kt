/*
 * One volatile flag, so a write on one thread is seen by reads on other threads; getInstance gives
 * Java callers the object itself.
 */
package unnamed

/**
 * Whether the live engine is in a room: set from the engine's enter-room result and a command
 * disconnect (HandlerEngineCallback), cleared when the room is left (BaseLiveEngine.destroyEngine).
 */
object EngineStateHolder {
    @Volatile
    private var roomEntered = false

    @JvmStatic fun getInstance(): EngineStateHolder = this

    fun setRoomEntered(entered: Boolean) {
        roomEntered = entered
    }

    fun isRoomEntered(): Boolean = roomEntered

    fun reset() {
        roomEntered = false
    }
}
