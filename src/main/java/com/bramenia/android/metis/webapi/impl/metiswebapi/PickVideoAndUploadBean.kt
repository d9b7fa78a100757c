/*
 * Lets a web page pick local videos, optionally upload them, and receive the outcome.
 * pickAndUpload fills in defaults for null fields and launches a coroutine on the activity's
 * lifecycle scope. It hands FilePicker a callback that either wraps the picked files as local
 * results or uploads them. Permission denial and an empty pick trigger codes 601 and 602; other
 * outcomes go to ResultDispatcher.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.LocalVideo
import unnamed.FilePicker
import unnamed.VideoUploader
import unnamed.MediaType
import unnamed.PickOptions
import unnamed.ResultDispatcher
import unnamed.ItemUploadResult
import unnamed.UploadResult
import unnamed.WebApiBean
import unnamed.WebApp
import unnamed.ActivityUtils

data class PickVideoAndUploadBean(
    val upload: Boolean?,
    val count: Int?,
    val maxFileSize: Int?
) : WebApiBean() {

    fun pickAndUpload(webApp: WebApp) {
        // A null count falls back to 1, and PickOptions later turns zero or negative values into 1
        // as well, so -3 picks one file.
        val count = count ?: 1

        val upload = upload ?: true
        val maxFileSize = maxFileSize ?: 50
        val activity = ActivityUtils.requireActivity(webApp.activity)
        activity.lifecycleScope.launch {
            var uploadResult = FilePicker.awaitPickAndUpload(
                activity,
                PickOptions(count.takeIf { it > 0 } ?: 1, maxFileSize)
            ) { fileInfos ->
                if (upload.not()) {
                    // Upload disabled: hand back the picked local files without remote urls
                    fileInfos.map {
                        // Each result pairs per-file items with an empty second list, the same
                        // shape as the one uploadAll returns.
                        LocalVideo(null, null, it.file, it.localUrlPath)
                    }.map {
                        ItemUploadResult(
                            path = it.file.path,
                            uploaded = it,
                            throwable = null
                        )
                    } to emptyList()
                } else {
                    VideoUploader(
                        MediaType.Video
                    ).uploadAll(fileInfos.map { it.file.path })
                }
            }
            when (uploadResult.result) {
                UploadResult.PERMISSION_DENIED -> {
                    trigger(webApp, 601, null)
                }

                UploadResult.PICK_FILE_NONE -> {
                    trigger(webApp, 602, null)
                }

                else -> {
                    // When data is null, nothing is dispatched and the page gets no result.
                    uploadResult.data?.let { uploadResultValue->
                        ResultDispatcher.dispatch(webApp, this@PickVideoAndUploadBean,
                            uploadResultValue.first,
                            uploadResultValue.second)
                    } ?: Unit
                }
            }
        }
    }
}
