package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

import kotlin.jvm.JvmStatic

object FileUriUtils2 {
    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri {
        // From API 24 a content URI from FileProvider is used; older versions get a plain file
        // URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context.applicationContext,
                context.applicationContext.packageName + ".vgo.commonwebapi.provider", file
            )
        } else {
            Uri.fromFile(file)
        }
    }
}
