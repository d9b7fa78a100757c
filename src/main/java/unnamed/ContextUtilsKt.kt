/*
 * Checks runtime permissions and creates empty cache files handed out as Uris. hasPermission
 * compares ContextCompat's answer with PERMISSION_GRANTED, and checkPermission builds on it, so a
 * denial becomes a PERMISSION_DENIED Resource. createCacheFileUri picks a cache folder, recreates
 * the file empty and wraps it in a Uri.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Null means granted, so callers go on only when this returns null.
 */
fun <O> Context.checkPermission(permission: String): Resource<O>? {
    if (!hasPermission(permission)) {
        return Resource(ResultCode.PERMISSION_DENIED, null)
    }
    return null
}

fun createCacheFileUri(context: Context, fileName: String?, extensionName: String = ".jpg"): Uri? {
    val isAndroid7: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    val isHasSdCard: Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    val fileNameWithTime = "$fileName-${System.currentTimeMillis()}$extensionName"
    val cacheFile = when {
        isHasSdCard -> File(context.externalCacheDir, fileNameWithTime)
        else -> File(context.cacheDir, fileNameWithTime)
    }
    if (cacheFile.exists()) {
        cacheFile.delete()
    }
    cacheFile.createNewFile()
    return when {
        // From API 24 a FileProvider content Uri is returned; the authority must match a provider
        // declared in the manifest, or getUriForFile throws.
        isAndroid7 -> FileProvider.getUriForFile(
            context,
            "${context.packageName}.pick.fileprovider",
            cacheFile
        )
        else -> Uri.fromFile(cacheFile)
    }
}
