/*
 * A single-method callback, so a lambda can serve as the listener.
 */
package unnamed

/**
 * 调用结果的回调
 */
fun interface PlayerEventListener {
    fun onResult(event: PlayerEvent, data: EventDataProvider?)
}
