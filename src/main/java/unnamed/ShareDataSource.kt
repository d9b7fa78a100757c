/*
 * Wraps another provider and post-processes each result; transform runs on every request, also
 * when the source gives null.
 */
package unnamed

/**
 * The share data of [source], passed through [transform] (e.g. setting the share type or
 * rendering the content to an image file) each time a channel asks for it.
 */
class ShareDataSource<T>(
    private val source: ShareInfoProvider<T>,
    private val transform: (T?) -> T?
) : ShareInfoProvider<T> {
    override fun getChannelShareInfo(channelName: String): T? =
        transform(source.getChannelShareInfo(channelName))
}
