/*
 * Turns a file into a shareable Uri: a FileProvider content Uri under the package-based authority
 * from Android N on, and a plain file Uri on older releases.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import kotlin.jvm.JvmStatic

object FileUriProvider {
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context.applicationContext,
                context.applicationContext.packageName + ".metis.file.provider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }
}
