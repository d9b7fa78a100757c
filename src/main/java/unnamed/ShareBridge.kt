/*
 * Handles the share calls a web page makes through WebApp. Each one turns a request bean into a
 * share dialog or a channel selector, then reports the outcome with bean.trigger: an error code,
 * or null for success, plus the platform. The bean-based entry points do nothing unless the host
 * activity is a FragmentActivity. The companion ShareChannelMapper converts between AppShortName
 * and ShareChannel for the five supported platforms. The file path downloads into the app files
 * directory on Dispatchers.IO and first checks that the target stays inside that directory. It
 * then hands the file to the system share or to a per-platform provider.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.common.webview.bean.DoShareAsFileBean
import com.bramenia.android.common.webview.bean.DoShareAsImageBean
import com.bramenia.android.common.webview.bean.DoShareBean
import com.bramenia.android.common.webview.bean.ShareAsImageBean
import com.bramenia.android.common.webview.bean.ShowShareWindowBean
import com.bramenia.android.metis.flavormanager.database.DownloadApi
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLDecoder
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Keeps no state between calls. Each request builds its own listener and data source, and these
 * capture webApp and bean.
 */
class ShareBridge(private val application: Application) : ShareBridgeContract, ShareBridgeHandler {

    /**
     * Shares an image to the one channel named by bean.type. If the type has no ShareChannel, the
     * call ends without reporting anything to the page.
     */
    override fun doShareAsImage(webApp: WebApp, bean: DoShareAsImageBean) {
        val activity = webApp.activity
        if (activity is FragmentActivity) {
            val resultListener = object : ShareResultListener {
                override fun onShareCancel(channelName: String) {
                    // The page gets ERROR_SHARE_CANCEL from here, ERROR_OTHER from onShareFail
                    // and null from onShareSuccess; onChannelClick reports nothing.
                    bean.trigger(webApp, DoShareAsImageBean.ERROR_SHARE_CANCEL, bean.type)
                }

                override fun onChannelClick(channelName: String) {
                }

                override fun onShareSuccess(channelName: String) {
                    bean.trigger(webApp, null, bean.type)
                }

                // A NOT_INSTALL marker first shows a toast built from the channel's displayName.
                // ERROR_OTHER is reported in every failure case.
                override fun onShareFail(channelName: String, failureMarker: FailureMarker?) {
                    val channel = ShareChannel.fromName(channelName)
                    if (failureMarker == InstallStatus.NOT_INSTALL) {
                        ToastUtils3.showToast(webApp.activity, "没有安装" + channel?.displayName + "客户端")
                    }
                    bean.trigger(webApp, DoShareAsImageBean.ERROR_OTHER, bean.type)
                }

                override fun getLifecycleOwner(): LifecycleOwner {
                    return activity
                }
            }
            // The share info is built from the bean's imagePath, imageUrl and text, and is paired
            // with SetShareTypeAction, which sets shareType to 1.
            val infoSource = ShareDataSource(
                ShareInfoHolder(
                    ShareUtils.createShareInfo(
                        webApp.activity,
                        bean.imagePath, bean.imageUrl, bean.text
                    )
                ), SetShareTypeAction
            )
            // A null from toChannel (a null type, or any type outside the five mapped ones)
            // returns here without calling bean.trigger.
            val channel = ShareChannelMapper.toChannel(bean.type) ?: return
            ShareSelectorFactory.ShareSelectorBuilder()
                .withActivity(activity)
                .setShareDataSource(infoSource)
                .setListener(resultListener)
                .addChannel(channel)
        }
    }

    /**
     * Opens a channel-picking dialog for an image share. The fragment arguments carry the allowed
     * platforms and the share info as JSON strings, plus share_type 1.
     */
    override fun onShareAsImage(webApp: WebApp, bean: ShareAsImageBean) {
        val activity = webApp.activity
        if (activity is FragmentActivity) {
            val args = Bundle()
            args.putString(
                "share_channel_list",
                JsonUtils.toJson(bean.platform, AppShortName::class.java)
            )
            args.putString(
                "shareInfo",
                JsonUtils.toJson(
                    ShareUtils.createShareInfo(
                        webApp.activity,
                        bean.imagePath, bean.imageUrl, bean.text
                    ), JumpData::class.java
                )
            )
            args.putInt("share_type", 1)
            // With needPreviewImage, the preview dialog is used, and dismissing it reports
            // ERROR_DOWNLOAD_IMAGE_FAIL with no platform. Otherwise the plain channel dialog is
            // used, with no dismiss callback.
            if (bean.needPreviewImage) {
                val shareFragment: ShareImageDialog? = FragmentUtils.obtainFragment(
                    activity,
                    ShareDialogFragment::class.java, args
                )
                // obtainFragment may return null; then no listener is attached and the page hears
                // nothing.
                shareFragment?.apply {
                    setShareListener(createShareListener(webApp, bean))
                    setDismissCallback(object : ShareImageDialog.Callback {
                        override fun onDismiss() {
                            bean.trigger(webApp, ShareAsImageBean.ERROR_DOWNLOAD_IMAGE_FAIL, null as AppShortName?)
                        }
                    })
                }
            } else {
                val shareFragment: ShareChannelDialogFragment? = FragmentUtils.obtainFragment(
                    activity,
                    ShareChannelDialogFragment::class.java, args
                )
                shareFragment?.setListener(
                    createShareListener(webApp, bean)
                )
            }
        }
    }

    /**
     * Opens the channel dialog for a link share. The dialog gets the info url, the raw
     * shareInfoJson and share_type 0, and the listener below reports the same codes as
     * createShareListener.
     */
    override fun showShareWindow(webApp: WebApp, bean: ShowShareWindowBean) {
        val activity = webApp.activity
        if (activity is FragmentActivity) {
            val args = Bundle()
            args.putString(
                "url",
                bean.shareInfoUrl
            )
            args.putString(
                "share_channel_list",
                JsonUtils.toJson(bean.platform, AppShortName::class.java)
            )
            args.putString("shareInfo", "${bean.shareInfoJson}")
            args.putInt("share_type", 0)
            val shareFragment = FragmentUtils.obtainFragment<ShareChannelDialogFragment>(
                activity,
                ShareChannelDialogFragment::class.java, args
            )
            shareFragment?.setListener(
                object : EventReporter {
                    override fun onPageEnter(channelName: String) {
                        // Every callback maps the channel name through ShareChannel.fromName and
                        // toPlatform, so an unknown name reaches the page as a null platform.
                        val channel = ShareChannelMapper.toPlatform(ShareChannel.fromName(channelName))
                        bean.trigger(webApp, ShowShareWindowBean.ERROR_SHARE_CANCEL, channel)
                    }

                    override fun onPageExit(channelName: String) {
                        val channel = ShareChannelMapper.toPlatform(ShareChannel.fromName(channelName))
                        bean.trigger(webApp, null, channel)
                    }

                    override fun onEvent(channelName: String, failureMarker: FailureMarker?) {
                        val channel = ShareChannelMapper.toPlatform(ShareChannel.fromName(channelName))
                        bean.trigger(
                            webApp,
                            ShowShareWindowBean.ERROR_OTHER,
                            channel
                        )
                    }

                    override fun onError(channelName: String) {
                        val channel = ShareChannelMapper.toPlatform(ShareChannel.fromName(channelName))
                        // onError uses the trigger overload that takes bean.platformClickTrigger
                        // and a null error code.
                        bean.trigger(bean.platformClickTrigger, webApp, null, channel)
                    }

                    // flush reports a cancel with no platform attached.
                    override fun flush() {
                        bean.trigger(
                            webApp,
                            ShowShareWindowBean.ERROR_SHARE_CANCEL,
                            null as AppShortName?
                        )
                    }
                }
            )
        }
    }

    /**
     * Downloads bean.fileUrl to a file and shares it. If systemShare is set it goes to the system
     * share; otherwise it goes through the selector for bean.type.
     */
    override fun doShareAsFile(webApp: WebApp, bean: DoShareAsFileBean) {
        val activity = webApp.activity
        if (activity !is FragmentActivity) return
        // The launch context carries a NetworkExceptionHandler whose onException reports
        // ERROR_OTHER with bean.type.
        activity.lifecycleScope.launch(
            NetworkExceptionHandler(
                onException = { _, _, _ ->
                    bean.trigger(webApp, DoShareAsFileBean.ERROR_OTHER, bean.type)
                }
            )
        ) {
            // Shared between the IO block that sets it and the providers below, which read it only
            // when a channel asks for share info.
            val fileRef = Ref.ObjectRef<File>()
            // The loading dialog is put up on lifecycleScope's main dispatcher before the download
            // moves to Dispatchers.IO.
            FragmentUtils.obtainFragment(activity, LoadingDialogFragment::class.java)
            try {
                // withContext returns only after the file is fully written, so fileRef.element is
                // set before any later line reads it. An exception skips everything after the
                // finally block.
                withContext(Dispatchers.IO) {
                    downloadToFile(bean, fileRef, activity)
                }
            } finally {
                // The loading dialog is removed whether or not the download throws.
                FragmentUtils.removeFragment(activity, LoadingDialogFragment::class.java)
            }
            if (bean.systemShare) {
                // A response with no body throws in the download, so this path points to the
                // written file.
                ShareUtils.shareFile(activity, fileRef.element.absolutePath, bean.mimeType)
                // Success is reported as soon as shareFile returns.
                bean.trigger(webApp, null, bean.type)
                return@launch
            }
            // Unlike doShare and doShareAsImage, an unmapped type here is reported to the page as
            // ERROR_OTHER.
            val shareChannel = ShareChannelMapper.toChannel(bean.type) ?: run {
                bean.trigger(webApp, DoShareAsFileBean.ERROR_OTHER, bean.type)
                return@launch
            }
            // Same reporting as in doShareAsImage: cancel, success or ERROR_OTHER, with a toast
            // for NOT_INSTALL.
            val resultListener = object : ShareResultListener {
                override fun onShareCancel(channelName: String) {
                    bean.trigger(webApp, DoShareAsFileBean.ERROR_SHARE_CANCEL, bean.type)
                }

                override fun onChannelClick(channelName: String) {
                }

                override fun onShareSuccess(channelName: String) {
                    bean.trigger(webApp, null, bean.type)
                }

                override fun onShareFail(channelName: String, failureMarker: FailureMarker?) {
                    val channel = ShareChannel.fromName(channelName)
                    if (failureMarker == InstallStatus.NOT_INSTALL) {
                        ToastUtils3.showToast(webApp.activity, "没有安装" + channel?.displayName + "客户端")
                    }
                    bean.trigger(webApp, DoShareAsFileBean.ERROR_OTHER, bean.type)
                }

                override fun getLifecycleOwner(): LifecycleOwner {
                    return activity
                }
            }
            // Only QQ and WeChat can receive a shared file
            val shareInfoSource: ShareInfoProvider<*>? = when (bean.type) {
                AppShortName.QQ -> object : ShareInfoProvider<FileContentSource> {
                    override fun getChannelShareInfo(channelName: String): FileContentSource {
                        // The file is offered as a content Uri built by FileUriProvider.
                        return FileContentSource(
                            FileUriProvider.getUriForFile(activity, fileRef.element)
                        )
                    }
                }

                AppShortName.WECHAT -> object : ShareInfoProvider<FileUpload> {
                    override fun getChannelShareInfo(channelName: String): FileUpload {
                        val file: File = fileRef.element
                        // The third argument is the larger of the file length and 10 * 1024 * 1024
                        // = 10485760, as an Int. A 4 MB file gives 10485760; a 20 MB file gives
                        // its own length.
                        return FileUpload(
                            file.name,
                            file,
                            max(file.length(), 10L * 1024 * 1024).toInt()
                        )
                    }
                }

                else -> null
            }
            // For any other type no selector is built and nothing is reported, but the downloaded
            // file stays on disk.
            if (shareInfoSource != null) {
                ShareSelectorFactory.ShareSelectorBuilder()
                    .withActivity(activity)
                    .setShareDataSource(shareInfoSource)
                    .setListener(resultListener)
                    .addChannel(shareChannel)
            }
        }
    }

    /**
     * Passes the text-share arguments straight to TextShareHelper, without the activity-type check
     * the other entry points make.
     */
    override fun share(
        webApp: WebApp,
        path: String?,
        title: String?,
        content: String?,
        summary: String?,
        extra: String?
    ) {
        TextShareHelper.shareText(webApp, path, title, content, summary, extra)
    }

    /**
     * Shares a link to the one channel named by bean.type, with 2201 for a cancelled share and 2200
     * for a failed one.
     */
    override fun doShare(webApp: WebApp, bean: DoShareBean) {
        val activity = webApp.activity
        if (activity is FragmentActivity) {
            // LifecycleChannelListener takes the activity in its constructor, instead of
            // overriding getLifecycleOwner as the other listeners do.
            val resultListener: LifecycleChannelListener =
                object : LifecycleChannelListener(activity) {
                    override fun onShareCancel(channelName: String) {
                        bean.trigger(webApp, DoShareBean.ERROR_SHARE_CANCEL, bean.type)
                    }

                    override fun onChannelClick(channelName: String) {
                    }

                    override fun onShareSuccess(channelName: String) {
                        bean.trigger(webApp, null, bean.type)
                    }

                    override fun onShareFail(
                        channelName: String,
                        failureMarker: FailureMarker?
                    ) {
                        val channel = ShareChannel.fromName(channelName)
                        if (failureMarker == InstallStatus.NOT_INSTALL) {
                            ToastUtils3.showToast(
                                webApp.activity,
                                "没有安装" + channel?.displayName + "客户端"
                            )
                        }
                        bean.trigger(
                            webApp,
                            DoShareBean.ERROR_OTHER,
                            bean.type
                        )
                    }
                }
            // Inline share info takes precedence; otherwise it is loaded from the url
            val shareInfo = JsonUtils.fromJson("${bean.shareInfoJson}", JumpData::class.java)
            val infoProvider: ShareInfoProvider<JumpData> = if (shareInfo != null) {
                ShareInfoHolder(shareInfo)
            } else {
                ShareDataLoader(
                    webApp.activity,
                    bean.shareInfoUrl
                )
            }
            // ResetShareTypeAction sets shareType to 0 for link shares. This matches share_type 0
            // in showShareWindow and differs from the 1 used for image shares.
            val infoSource = ShareDataSource(infoProvider, ResetShareTypeAction)
            // An unmapped type returns here with no report to the page.
            val channel = ShareChannelMapper.toChannel(bean.type) ?: return
            ShareSelectorFactory.ShareSelectorBuilder()
                .withActivity(activity)
                .setShareDataSource(infoSource)
                .setListener(resultListener)
                .addChannel(channel)
        }
    }

    /**
     * Builds the reporter for both dialogs in onShareAsImage. onPageEnter reports
     * ERROR_SHARE_CANCEL with the platform, onPageExit reports success, onEvent reports
     * ERROR_OTHER, onError goes through platformClickTrigger, and flush reports a cancel with no
     * platform.
     */
    fun createShareListener(
        webApp: JsWebView,
        bean: ShareAsImageBean
    ): EventReporter {
        return object : EventReporter {
            override fun onPageEnter(channelName: String) {
                val channel = ShareChannelMapper.toPlatform(ShareChannel.fromName(channelName))
                bean.trigger(webApp, ShareAsImageBean.ERROR_SHARE_CANCEL, channel)
            }

            override fun onPageExit(channelName: String) {
                val channel = ShareChannelMapper.toPlatform(ShareChannel.fromName(channelName))
                bean.trigger(webApp, null, channel)
            }

            override fun onEvent(channelName: String, failureMarker: FailureMarker?) {
                val channel = ShareChannel.fromName(channelName)
                val shareChannel = ShareChannelMapper.toPlatform(channel)
                bean.trigger(webApp, ShareAsImageBean.ERROR_OTHER, shareChannel)
            }

            override fun onError(channelName: String) {
                val channel = ShareChannelMapper.toPlatform(ShareChannel.fromName(channelName))
                bean.trigger(bean.platformClickTrigger, webApp, null, channel)
            }

            override fun flush() {
                bean.trigger(
                    webApp,
                    ShareAsImageBean.ERROR_SHARE_CANCEL,
                    null as AppShortName?
                )
            }
        }
    }

    companion object ShareChannelMapper {
        @JvmStatic
        fun toChannel(
            platform: AppShortName?
        ): ShareChannel? {
            return when (platform) {
                AppShortName.QQ -> ShareChannel.QQ
                AppShortName.QZONE -> ShareChannel.QZone
                AppShortName.WECHAT -> ShareChannel.WeChat
                AppShortName.MOMENTS -> ShareChannel.WeChatTimeLine
                AppShortName.WEIBO -> ShareChannel.WeiBo
                else -> null
            }
        }

        @JvmStatic
        fun toPlatform(
            channel: ShareChannel?
        ): AppShortName? {
            return when (channel) {
                ShareChannel.QQ -> AppShortName.QQ
                ShareChannel.WeChat -> AppShortName.WECHAT
                ShareChannel.WeChatTimeLine -> AppShortName.MOMENTS
                ShareChannel.WeiBo -> AppShortName.WEIBO
                ShareChannel.QZone -> AppShortName.QZONE
                else -> null
            }
        }
    }

    /**
     * Takes the first quoted filename value: for attachment; filename="a%20b.pdf" it returns
     * a%20b.pdf. An unquoted filename=a.pdf does not match and gives null.
     */
    fun extractFileName(contentDisposition: String?): String? {
        val value = contentDisposition ?: return null
        val matchResult = Regex("filename=\"([^\"]+)\"").find(value) ?: return null
        return matchResult.groupValues.getOrNull(1)
    }

    // Reads the URL-decoded file name from the Content-Disposition header
    fun resolveFileName(response: Response<ResponseBody>): String? {
        // A missing or blank header, or a blank parsed name, returns null, so the caller falls
        // back to the URL.
        val contentDisposition = response.headers()["Content-Disposition"]
            ?.takeUnless { StringUtils3.isBlank(it) }
            ?: return null
        val parsed = extractFileName(contentDisposition)
            ?.takeUnless { StringUtils3.isBlank(it) }
            ?: return null
        // Decodes percent escapes and plus signs, so a%20b.pdf becomes "a b.pdf". A malformed
        // escape such as a%2 makes decode throw, and the result is null.
        return runCatching { URLDecoder.decode(parsed, "UTF-8") }.getOrNull()
    }

    /**
     * Runs on Dispatchers.IO from doShareAsFile. Every failure leaves as an exception, and the
     * caller reads fileRef only after this returns normally.
     */
    private suspend fun downloadToFile(
        bean: DoShareAsFileBean,
        fileRef: Ref.ObjectRef<File>,
        activity: FragmentActivity
    ) {
        // A null response throws NullPointerException here rather than a WrappedException.
        val response = DownloadApi.downloadFileResponse(bean.fileUrl)!!
        // Without a fileName, the header name is tried first, then the last URL path segment minus
        // any query: a fileUrl ending in /dir/report.pdf?v=2 gives report.pdf. With a fileName,
        // "report" and extension "pdf" give report.pdf.
        val realName = if (bean.fileName.isNullOrEmpty()) {
            resolveFileName(response) ?: bean.fileUrl.substringAfterLast("/").substringBefore("?")
        } else {
            "${bean.fileName}.${bean.extension}"
        }
        val baseDir = FileHelper.getAppFilesDir(activity)
        val output = File(baseDir, realName)
        // Rejects a name that escapes the files directory before anything is written; a name of
        // ../x resolves outside the directory and throws.
        if (!isWithinDir(File(baseDir.toString()), output)) {
            throw WrappedException(IOException("Invalid file name: $realName"))
        }
        // The holder is set before the body check; a missing body throws, so the unwritten file
        // is never shared.
        fileRef.element = output
        val body = response.body() ?: throw WrappedException(IOException("Empty response body"))
        try {
            // createNewFile does nothing if the file exists, and FileOutputStream then truncates
            // it, so downloading the same name again overwrites the earlier copy.
            output.createNewFile()
            val fos = FileOutputStream(output)
            val inputStream = body.byteStream()
            IoUtils.copy(inputStream, fos)
            inputStream.close()
            fos.close()
        } catch (e: IOException) {
            // I/O errors while writing are rethrown wrapped, so they leave through the same
            // exception path as the other failures.
            throw WrappedException(e)
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symlinks, against the directory path plus a
     * trailing separator. With dir /data/files, /data/files/a.pdf passes; /data/files2/a.pdf fails
     * because of the separator, and so does the directory itself. An IOException while resolving
     * counts as outside.
     */
    private fun isWithinDir(dir: File, file: File): Boolean {
        return try {
            val basePath = dir.canonicalPath
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            file.canonicalPath.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }
}
