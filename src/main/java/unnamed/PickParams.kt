/*
 * A MediaSelector for recording: it needs the camera permission, launches the video capture with a
 * timestamped name and the duration limit, and copies the result into one local file.
 */
package unnamed

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metislive.pickmedia.takecamera.VideoCaptureLauncher
import okio.source

/**
 * Records one video with the system camera, at most duration seconds, and copies it into the
 * pick cache (FilePicker.saveSourceToFile) so the page can load and upload it.
 */
class PickParams(val duration: Int) : MediaSelector {

    override val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)

    override suspend fun loadItems(activity: FragmentActivity): List<LocalFileRef> {
        val result = VideoCaptureLauncher.registerVideoCapture(activity)
            .launchSuspend(VideoCaptureConfig("video_${System.currentTimeMillis()}", duration))
        // A failed or cancelled capture, or a uri whose stream cannot be opened, gives an empty
        // list instead of an error.
        val uri = result.data?.takeIf { result.isOk } ?: return emptyList()
        val input = activity.contentResolver.openInputStream(uri) ?: return emptyList()
        return input.use { listOf(FilePicker.saveSourceToFile(activity, it.source(), "video")) }
    }
}
