/*
 * Shares a file through WeChat and registers the caller's callback under the request id that the
 * share call returns.
 */
package unnamed

import android.app.Activity

/**
 * 微信分享文件类型分享处理者.
 */
class FileShareHandler : WeChatShareHandler<FileUpload>() {

    /**
     * 执行分享操作.
     *
     * @param activity Activity
     * @param shareData 分享数据
     * @param shareCallback 分享回调
     */
    override fun doShare(
        activity: Activity, shareData: FileUpload, shareCallback: ChannelShareCallback
    ) {
        val requestId: String? = WeChatShare.shareFile(
            activity, shareData.fileName, shareData.file,
            shareData.fileLengthLimit
        )
        // The id may be null, and it is passed to the registry as is.
        ShareCallbackRegistry.register(requestId, shareCallback)
    }
}
