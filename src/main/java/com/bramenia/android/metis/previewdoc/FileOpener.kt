/*
 * Downloads a file and hands it to another app to open. previewFile fetches the file with the
 * inherited downloadFile and passes it to openFile. openFile builds an ACTION_VIEW intent whose
 * data is a content URI from FileUriProvider and whose MIME type is looked up by extension in
 * FileTypeRegistry. The result only reports whether the activity could be started.
 */
package com.bramenia.android.metis.previewdoc

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.io.File
import unnamed.FileTypeRegistry
import unnamed.FileUriProvider
import unnamed.PreviewDownloader

class FileOpener : PreviewDownloader() {
    override suspend fun previewFile(
        activity: FragmentActivity,
        url: String,
        extension: String,
        isUseResponseHeaderFileName: Boolean,
    ): Boolean {
        return openFile(activity, downloadFile(activity, url, extension))

    }

    companion object {
        fun openFile(activity: FragmentActivity, file: File): Boolean {
            // A missing file returns false before any intent is built.
            if (!file.exists()) {
                return false
            }
            val createViewIntent = createViewIntent(activity.applicationContext, file)
            val host = activity
            // runCatching turns any exception from startActivity, such as no installed app
            // handling the type, into a false result.
            val result = runCatching {
                host.startActivity(createViewIntent)
            }
            return result.isSuccess
        }

        fun createViewIntent(context: Context, file: File) = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the receiving app read the content URI without holding its own storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(FileUriProvider.getUriForFile(context, file), FileTypeRegistry.findByExtension(file.extension).type)
        }
    }


}
