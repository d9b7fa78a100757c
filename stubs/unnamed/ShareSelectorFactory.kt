// Stand-in for the share SDK's channel selector (not served): the app registers its data
// converters here and builds a selector per share (host activity, data, channels, result
// callbacks; the data may be made per channel by a ShareInfoProvider, and the app may supply its own channel views
// through a ChannelHost instead of the selector's list). Sending to WeChat/QQ/Weibo needs their SDKs, which can't be had: a channel whose app
// is not installed fails with InstallStatus.NOT_INSTALL (as the SDK reports it), any other fails
// with a FailureResult; the results go through the app's own ChannelShareCallbackImpl adapter.
package unnamed

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.solar.share.impl.ChannelShareCallbackImpl
import java.util.concurrent.CopyOnWriteArrayList

/** The data to share, as handed to the selector. */
class ShareDataHolder<T : SerializableTag>(val data: T?)

/** The activity a share runs from. */
class ActivityShareHost(val activity: FragmentActivity)

class ShareSelectorFactory private constructor(private val builder: ShareSelectorBuilder?) {

    /** Registers a converter from app data to a channel's share model. */
    fun register(converter: DataConverter<*, *>) {
        converters.add(converter)
    }

    /**
     * Lets the user pick one of the builder's channels, then shares to it: on the channel host's
     * own views when there is one, else in a list.
     */
    fun show() {
        val activity = builder?.host?.activity ?: return
        val channels = builder.channels.ifEmpty { ShareChannel.entries.map { it.toChannel() } }
        builder.channelHost?.let { host ->
            channels.forEach { name -> host.createChannelView(name).setOnClickListener { shareTo(name) } }
            host.bindChannels(channels, object : ShareViewCallback {
                override fun call() {}
                override fun execute() {}
            })
            return
        }
        val names = channels.map { ShareChannel.fromName(it)?.displayName ?: it }.toTypedArray()
        AlertDialog.Builder(activity)
            .setItems(names) { _, which -> shareTo(channels[which]) }
            .show()
    }

    /** Shares the builder's data to channelName and reports the result to its listener/callback. */
    fun shareTo(channelName: String) {
        val b = builder ?: return
        val activity = b.host?.activity
        val failure: FailureMarker = when {
            activity == null -> FailureResult(IllegalStateException("no host activity"))
            b.data?.data == null && b.dataSource?.getChannelShareInfo(channelName) == null ->
                FailureResult(IllegalArgumentException("nothing to share"))
            !isInstalled(activity, channelName) -> InstallStatus.NOT_INSTALL
            else -> FailureResult(UnsupportedOperationException("$channelName share SDK not available"))
        }
        b.listener?.let { ChannelShareCallbackImpl(it, channelName).onResult(failure) }
        b.callback?.onFailure(channelName, failure)
    }

    private fun isInstalled(activity: FragmentActivity, channelName: String): Boolean {
        val pkg = when (ShareChannel.fromName(channelName)) {
            ShareChannel.WeChat, ShareChannel.WeChatTimeLine -> "com.tencent.mm"
            ShareChannel.QQ, ShareChannel.QZone -> "com.tencent.mobileqq"
            ShareChannel.WeiBo -> "com.sina.weibo"
            null -> return false
        }
        return try {
            activity.packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    class ShareSelectorBuilder {
        internal var host: ActivityShareHost? = null
        internal var data: ShareDataHolder<*>? = null
        internal var channels: List<String> = emptyList()
        internal var listener: ShareResultListener? = null
        internal var callback: BaseShareCallback? = null
        internal var channelHost: ChannelHost? = null
        internal var dataSource: ShareInfoProvider<*>? = null

        fun setShareHost(host: ActivityShareHost) = apply { this.host = host }
        fun setShareData(data: ShareDataHolder<*>) = apply { this.data = data }
        fun setChannels(channels: List<String>) = apply { this.channels = channels }
        fun setListener(listener: ShareResultListener) = apply { this.listener = listener }
        fun setCallback(callback: BaseShareCallback) = apply { this.callback = callback }
        fun setShareAction(host: ChannelHost) = apply { this.channelHost = host }
        fun setShareDataSource(source: ShareInfoProvider<*>) = apply { this.dataSource = source }

        fun create(): ShareSelectorFactory = ShareSelectorFactory(this)
    }

    companion object {
        private val converters = CopyOnWriteArrayList<DataConverter<*, *>>()

        @JvmField
        val INSTANCE = ShareSelectorFactory(null)
    }
}
