/*
 * Returns the same share info, possibly null, whatever channel name is asked for.
 */
package unnamed

class ShareInfoHolder<T : JumpData>(val shareInfo: T?) : ShareInfoProvider<T> {
    override fun getChannelShareInfo(channelName: String): T? = shareInfo
}
