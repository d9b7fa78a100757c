package unnamed

import androidx.fragment.app.FragmentActivity
import com.tencent.smtt.sdk.TbsReaderView

/**
 * 先用TBS检查能否打开该类型文件，下载后在弹窗中预览
 */
class FilePreviewOpener : PreviewDownloader() {

    override suspend fun previewFile(
        activity: FragmentActivity,
        url: String,
        extension: String,
        isUseResponseHeaderFileName: Boolean
    ): Boolean {

        // Without the X5 core (the SDK throws "not support TbsReaderView"), the next opener takes the file.
        val tbsView = runCatching { TbsReaderView(activity) { _, _, _ -> } }.getOrNull() ?: return false

        // If TBS cannot open this extension, return false before anything is downloaded, so the
        // caller can fall back to another viewer.
        if (!tbsView.preOpen(extension, false)) {
            return false
        }

        // Download only after preOpen succeeds; the dialog needs a local file path.
        val localFile = downloadFile(activity, url, extension)
        return PreviewDocDialogFragment.showAndAwait(activity.supportFragmentManager, localFile.absolutePath)
    }
}
