/*
 * Lets a web page record videos, uploads each one concurrently and streams per-file progress to
 * the page. Every file gets a VideoData entry, and the whole list is sent once through
 * trigger(webApp, null, videoData) before uploading starts. Each upload runs in its own async job,
 * updates its entry's token and status, and then resends the whole list. Results collect in a
 * success list and a failure list, returned as a pair after every job finishes. Afterwards, only a
 * denied permission (701) and an empty pick (702) are reported.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import unnamed.FilePicker
import unnamed.LocalVideo
import unnamed.MediaType
import unnamed.PickParams
import unnamed.UploadResult
import unnamed.ItemUploadResult
import unnamed.UploadStatus
import unnamed.VideoUploader
import unnamed.WebApiBean
import unnamed.WebApp

data class TakeVideoAndUploadBeanV2(
    val upload: Boolean?,
    val duration: Int
) : WebApiBean() {

    fun takeAndUpload(webApp: WebApp) {
        val activity = ActivityUtils.toFragmentActivity(webApp.activity)
        val scope = activity.lifecycleScope
        scope.launch {
            // duration is passed to the picker as given, with no default or range check.
            val uploadResult = FilePicker.awaitPickAndUpload(
                activity = activity,
                resourceGetter = PickParams(duration = duration)
            ) { files ->
                val localVideosS = arrayListOf<ItemUploadResult<LocalVideo>>()
                // Both lists are filled from the async jobs below, one entry per file, depending
                // on whether its upload threw.
                val localVideosF = arrayListOf<ItemUploadResult<LocalVideo>>()

                val videoData = files.map {
                    VideoData(filePath = it.file.path, videoStatus = UploadStatus.UPLOADING.value)
                }
                // Every entry starts as UPLOADING, so the page sees the full list before any
                // upload finishes.
                trigger(webApp, null, videoData)

                val jobs = files.map { f ->
                    val path = f.file.path
                    // All jobs are started before any is awaited, so the uploads run concurrently.
                    return@map async {
                        try {
                            val uploader = VideoUploader(MediaType.Video)
                            val localVideo = uploader.upload(path)
                            localVideosS.add(ItemUploadResult(path, localVideo, null))

                            // Entries are matched by path, so if two picked files share a path,
                            // only the first entry is ever updated.
                            val videoDataSingle = videoData.firstOrNull {
                                it.filePath == path
                            }
                            videoDataSingle?.apply {
                                token = localVideo.token!!.resourceId
                                videoStatus = UploadStatus.UPLOAD_SUCCESS.value
                            }
                        } catch (e: Throwable) {
                            // Any Throwable from the upload marks this file as failed, records the
                            // exception and clears its token.
                            localVideosF.add(ItemUploadResult(path, null, e))

                            val videoDataSingle = videoData.firstOrNull {
                                it.filePath == path
                            }
                            videoDataSingle?.apply {
                                token = ""
                                videoStatus = UploadStatus.UPLOAD_FAILED.value
                            }
                        }
                        // Report progress after each upload finishes
                        trigger(webApp, null, videoData)
                    }
                }
                // Every job catches its own errors, so upload failures do not make awaitAll throw.
                jobs.awaitAll()

                Pair(localVideosS, localVideosF)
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
        }
    }
}
