package unnamed

/**
 * Upload callbacks are empty so subclasses override only the events they need.
 */
open class LifecycleChannelListener(private val lifecycleOwner: LifecycleHost) : MaterialUploadListener {

    override fun onUploadStarted(channelName: String) {

    }

    override fun onUploadFailed(channelName: String) {

    }

    override fun onUploadCanceled(channelName: String) {

    }

    override fun getUploadState(): LifecycleHost {
        return lifecycleOwner
    }
}
