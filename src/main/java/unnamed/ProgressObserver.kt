package unnamed

/** Receives the player's playback progress (both values in milliseconds). */
interface ProgressObserver {
    fun onProgress(current: Long, total: Long)
}
