/*
 * Previews PDF links: previewFile accepts only a pdf extension, downloads through the inherited
 * downloadFile, then opens PdfViewerActivity with the file path and a title.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.previewdoc.PdfViewerActivity

/**
 * PDF 打开器。
 */
class PdfOpener : PreviewDownloader() {
    override suspend fun previewFile(
        activity: FragmentActivity,
        url: String,
        extension: String,
        isUseResponseHeaderFileName: Boolean
    ): Boolean {
        // Other extensions return false before any download; case is ignored, so "PDF" passes.
        if (!"pdf".equals(extension, true)) return false
        val file = downloadFile(activity, url, extension, isUseResponseHeaderFileName)
        // The file's own name is used only when isUseResponseHeaderFileName is set; otherwise a
        // fixed label meaning file preview.
        val previewTitle = if (isUseResponseHeaderFileName) file.name else "文件预览"
        openPdfViewer(activity, file.absolutePath, previewTitle)
        return true
    }

    fun openPdfViewer(activity: Activity, filePath: String, title: String) {
        val intent = Intent(activity, PdfViewerActivity::class.java)
        intent.putExtra("FILE_PATH", filePath)
        intent.putExtra("TITLE", title)
        if (activity is Context) {
            com.bramenia.android.metis.previewdoc.ActivityLauncher.startActivity(activity, intent)
        } else {
            activity.startActivity(intent)
        }
    }
}
