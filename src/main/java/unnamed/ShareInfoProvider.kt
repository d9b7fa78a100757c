/*
 * Implemented by ShareDataLoader and chained through ShareDataSource wrappers.
 */
package unnamed

/**
 * Gives the data to share on a channel (ShareChannel name), built when the channel is picked;
 * null when there is nothing to share there.
 */
interface ShareInfoProvider<T> {
    fun getChannelShareInfo(channelName: String): T?
}
