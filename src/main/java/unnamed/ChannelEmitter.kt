package unnamed

class ChannelEmitter<T>(channel: ta6<in T>) : p42<T> {

    /**
     * Unchecked cast from ta6<in T>; it holds because values are only sent into it.
     */
    val channel = channel as ta6<T>

    override suspend fun c(value: T) {
        channel.j(value)
    }
}
