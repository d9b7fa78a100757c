package unnamed

/**
 * 调用结果的回调
 */
fun interface ResultCallback {
    /**
     * data is nullable, so handlers must accept events without it.
     */
    fun onResult(event: PlayerEvent, data: EventDataProvider?)
}
