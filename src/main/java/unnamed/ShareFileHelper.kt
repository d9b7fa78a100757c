/*
 * Turns an existing file into a FileProvider content URI string under the app's own
 * ".fileProvider" authority. Before returning it, the code grants read access on that URI to one
 * fixed external package. A missing file gives null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class ShareFileHelper {

    companion object {
        fun createShareUri(context: Context, file: File): String? {
            if (!file.exists()) return null
            val fileUri: Uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                file
            )
            context.grantUriPermission(
                "com.tencent.mm",
                fileUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            return fileUri.toString()
        }
    }

}
