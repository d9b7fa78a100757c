/*
 * Extensions over ShareSelectorFactory and its builder. The with and add helpers wrap share data,
 * an activity or a channel list in the builder's types and return the builder for chaining. build
 * and addChannel instead create the selector at once and either show it or send to one channel.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import unnamed.ShareSelectorFactory.ShareSelectorBuilder

fun ShareSelectorBuilder.build() {
    create().show()
}

fun ShareSelectorBuilder.addChannel(channel: ShareChannel) {
    create().sendToChannel(channel)
}

fun ShareSelectorBuilder.addChannels(list: List<ShareChannel>): ShareSelectorBuilder {
    return setChannels(list.map(ShareChannel::toChannel))
}

fun <T : SerializableTag> ShareSelectorBuilder.withShareData(shareData: T?): ShareSelectorBuilder {
    return setShareData(ShareDataHolder(shareData))
}

fun ShareSelectorFactory.sendToChannel(channel: ShareChannel) {
    shareTo(channel.toChannel())
}

fun ShareSelectorBuilder.withActivity(activity: FragmentActivity): ShareSelectorBuilder {
    return setShareHost(ActivityShareHost(activity))
}

fun ShareResultListener.toTrackingCallback(): TrackingCallback {
    return TrackingCallback(this)
}
