/*
 * Uploads a list of local video files and keeps the web page informed through trigger. On the
 * hosting activity's lifecycle scope it builds one VideoData per path and reports the whole list
 * once. It then uploads every file concurrently. As each upload ends, it updates that file's entry
 * in the shared list and reports the full list again.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import unnamed.CloudUploader
import unnamed.MediaType
import unnamed.OssUploadResult
import unnamed.UploadStatus
import unnamed.UploadToken
import unnamed.Uploader
import unnamed.WebApiBean
import unnamed.WebApp

data class UploadVideoToOSSBean(
    val filePaths: List<String>
) : WebApiBean() {

    fun upload(webApp: WebApp) {
        // The coroutines belong to the activity's lifecycleScope, so destroying the activity
        // cancels any uploads still running.
        ActivityUtils.toFragmentActivity(webApp.activity).lifecycleScope.launch {
            val videoList = filePaths.map { filePath ->
                VideoData(
                    filePath = filePath,
                    videoStatus = UploadStatus.UPLOADING.value
                )
            }
            // Report every file as uploading, then upload them in parallel and report after each one ends
            trigger(webApp, null, videoList)
            val task = filePaths.map { filePath ->
                async {
                    try {
                        val uploader: Uploader<UploadToken, OssUploadResult, OssUploadResult> = CloudUploader(MediaType.Video)
                        val uploadResult = uploader.upload(filePath)
                        // Entries are matched by path and find returns the first match, so with
                        // duplicate paths both tasks update the first entry and the second stays
                        // UPLOADING.
                        videoList.find { it.filePath == filePath }?.apply {
                            token = uploadResult.token!!.resourceId
                            videoStatus = UploadStatus.UPLOAD_SUCCESS.value
                        }
                    } catch (throwable: Throwable) {
                        videoList.find { it.filePath == filePath }?.apply {
                            token = ""
                            videoStatus = UploadStatus.UPLOAD_FAILED.value
                        }
                    }
                    // Every report carries the whole shared list, so other entries may still show
                    // UPLOADING.
                    trigger(webApp, null, videoList)
                }
            }
            task.awaitAll()
        }
    }
}
