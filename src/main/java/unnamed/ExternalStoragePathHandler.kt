package unnamed

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.annotation.RequiresPermission
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.File
import java.io.IOException

/** Handler for reading files from the device's external storage. */
internal class ExternalStoragePathHandler
/**
 * Creates a PathHandler to open files within a designated directory of the device's external
 * storage.
 *
 *
 * **WARNING:** Accessing external storage requires the
 * [android.Manifest.permission.READ_EXTERNAL_STORAGE] permission to have been granted.
 *
 * @param context The `Context` that will be used to check the storage permission.
 * @param directory The `File` representing the directory that is allowed to be accessed by
 * this handler.
 */
@RequiresPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
constructor(private val context: Context, private val directory: File) : PathHandler {
    override fun resolveResponse(targetPath: String): WebResourceResponse {
        // Checked on every request, since the permission can be revoked after construction.
        if (!PermissionUtils.hasPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            Log.e(
                "ExternalStoragePathHandler",
                "has no permission"
            )

            // A response with null mime type, encoding and data is returned for every failure path
            // here.
            return WebResourceResponse(
                null,
                null,
                null
            )
        }

        try {
            // A null result means the path resolved outside directory; that case falls through to
            // the log below.
            val targetFile =
                WebFileUtils.resolveFile(
                    directory,
                    targetPath
                )
            if (targetFile != null) {
                // The opened stream is handed to the response and not closed here; the caller owns
                // it.
                val stream = WebFileUtils.openFile(
                    targetFile
                )
                // The MIME type is guessed from the requested path, not the resolved file.
                val mimeType =
                    WebFileUtils.guessMimeType(
                        targetPath
                    )
                return WebResourceResponse(mimeType, null, stream)
            }
            Log.e(
                "ExternalStoragePathHandler",
                String.format(
                    "The requested file: %s is outside the mounted directory: %s",
                    targetPath, directory
                )
            )
        } catch (e: IOException) {
            // IOException from resolving or opening is logged and ends in the same empty response
            // as the other failures.
            Log.e(
                "ExternalStoragePathHandler",
                "Error opening the requested path: $targetPath",
                e
            )
        }
        return WebResourceResponse(null, null, null)
    }
}
