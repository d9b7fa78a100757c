/*
 * Lets a web page record a video and then either upload it or hand back the local files. A
 * coroutine in the activity's lifecycle scope awaits FilePicker.awaitPickAndUpload. The lambda
 * passed to it turns the picked files into a pair of success and failure result lists. Afterwards
 * a denied permission is reported as 701 and an empty pick as 702; otherwise the pair goes to
 * ResultDispatcher.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import unnamed.BatchUploader
import unnamed.FilePicker
import unnamed.LocalVideo
import unnamed.MediaType
import unnamed.PickParams
import unnamed.ResultDispatcher
import unnamed.UploadResult
import unnamed.ItemUploadResult
import unnamed.VideoUploader
import unnamed.WebApiBean
import unnamed.WebApp

data class TakeVideoAndUploadBean(
    val upload: Boolean?, // 默认 true
    val duration: Int?
) : WebApiBean() {

    fun takeAndUpload(webApp: WebApp) {
        val duration = duration ?: 60
        // A missing or negative duration becomes 60, while zero passes through unchanged: -5 gives
        // 60, null gives 60, 0 gives 0.
        val durationLegal = if (duration < 0) 60 else duration
        val uploadVal = upload ?: true
        val activity = ActivityUtils.toFragmentActivity(webApp.activity)
        // Tying the coroutine to the activity's lifecycle scope cancels the pick and upload when
        // the activity is destroyed.
        val scope = activity.lifecycleScope
        scope.launch {
            val uploadResult = FilePicker.awaitPickAndUpload(
                activity = activity,
                resourceGetter = PickParams(duration = durationLegal)
            ) { files ->
                if (!uploadVal) {
                    // No upload: report the local files as successful results
                    val localVideos = files.map { LocalVideo(null, null, it.file, it.localUrlPath) }
                    // Each result is keyed by its file path and has no error, so every picked file
                    // counts as a success and the failure list is empty.
                    val successes = localVideos.map { ItemUploadResult(it.file.path, it, null) }
                    successes to emptyList<ItemUploadResult<LocalVideo>>()
                } else {
                    val batchUploader: BatchUploader<LocalVideo> = VideoUploader(mediaType = MediaType.Video)
                    val paths = files.map { it.file.path }
                    // Whatever uploadAll returns becomes the lambda's result, the same success and
                    // failure pair shape as the local branch.
                    batchUploader.uploadAll(paths)
                }
            }
            // 701: permission denied
            if (uploadResult.result == UploadResult.PERMISSION_DENIED) {
                trigger(webApp, 701, null)
                return@launch
            }
            // 702: no file picked
            if (uploadResult.result == UploadResult.PICK_FILE_NONE) {
                trigger(webApp, 702, null)
                return@launch
            }
            // Dispatch happens only when data is non-null; first holds the successes and second
            // the failures.
            uploadResult.data?.let {
                ResultDispatcher.dispatch(webApp, this@TakeVideoAndUploadBean, it.first, it.second)
            }
        }
    }
}
