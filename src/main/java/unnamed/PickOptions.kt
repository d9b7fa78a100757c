package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metislive.pickmedia.pick.sys.MultiTypeDocumentPicker
import okio.source

/**
 * Picks up to count videos from the device (system document picker) and copies each into the
 * pick cache (FilePicker.saveSourceToFile); videos larger than maxFileSize MB are left out.
 */
class PickOptions(val count: Int, val maxFileSize: Int) : MediaSelector {

    override val permissions: Array<String> = emptyArray()

    override suspend fun loadItems(activity: FragmentActivity): List<LocalFileRef> {
        val result = MultiTypeDocumentPicker.register(activity)
            .launchSuspend(MultiTypeDocumentInput(allowMultiple = count > 1, mimeTypes = "video/*"))
        val uris = result.data?.takeIf { result.isOk } ?: return emptyList()
        // maxFileSize is in MB: 50 gives 52,428,800 bytes, and the Long literals keep the product
        // from overflowing Int.
        val maxBytes = maxFileSize * 1024L * 1024L
        // Picks beyond count are dropped in picker order, and a count of 0 still keeps one; a
        // video whose size cannot be read is kept.
        return uris.take(count.coerceAtLeast(1))
            .filter { sizeOf(activity, it)?.let { size -> size <= maxBytes } ?: true }
            .mapNotNull { uri ->
                activity.contentResolver.openInputStream(uri)?.use {
                    FilePicker.saveSourceToFile(activity, it.source(), "video")
                }
            }
    }

    /**
     * Null when the provider returns no cursor, no row or a null SIZE.
     */
    private fun sizeOf(activity: FragmentActivity, uri: Uri): Long? =
        activity.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        }
}
