/*
 * Lets the user pick videos, then uploads each one and keeps the web app informed of every file's
 * progress. Inside a coroutine tied to the activity's lifecycle, it first sends the whole list
 * marked as uploading. It then uploads all files concurrently, updating each entry to success with
 * its resource id or to failure, and sends the list again after each file finishes. Once the
 * picker returns, a denied permission is reported as code 601 and an empty pick as 602.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import unnamed.FilePicker
import unnamed.MediaType
import unnamed.PickOptions
import unnamed.ItemUploadResult
import unnamed.UploadResult
import unnamed.LocalVideo
import unnamed.UploadStatus
import unnamed.VideoUploader
import unnamed.WebApiBean
import unnamed.WebApp

/**
 * 描述: 选择视频并上传
 */
internal data class PickVideoAndUploadBeanV2(
    val count: Int,
    val maxFileSize: Int
) : WebApiBean() {
    fun pickAndUpload(webApp: WebApp) {
        val activity = ActivityUtils.requireActivity(webApp.activity)
        // Because this runs in lifecycleScope, the picking and uploading coroutine is cancelled
        // when the activity is destroyed.
        activity.lifecycleScope.launch {
            val result =
                FilePicker.awaitPickAndUpload(
                    activity = activity,
                    resourceGetter = PickOptions(count, maxFileSize)
                ) { list ->
                    val pickFileAndUploadResultList = mutableListOf<ItemUploadResult<LocalVideo>>()
                    // Failed uploads are collected here, and successes go into the list above; the
                    // two lists are returned together as a Pair.
                    val exceptionList = mutableListOf<ItemUploadResult<LocalVideo>>()
                    val data = list.map { pickedFile ->
                        VideoData(
                            filePath = pickedFile.file.path,
                            videoStatus = UploadStatus.UPLOADING.value
                        )
                    }
                    // This first push sends every picked file as uploading before any upload has
                    // started.
                    trigger(webApp, null, data)
                    // Each path gets its own async child, and awaitAll below waits for all of
                    // them, so files upload concurrently and finish in any order.
                    list.map { it.file.path }.map { path ->
                        async {
                            try {
                                val videoUploader = VideoUploader(MediaType.Video)
                                val uploaded = videoUploader.upload(path)
                                pickFileAndUploadResultList.add(
                                    ItemUploadResult(
                                        path,
                                        uploaded = uploaded,
                                        throwable = null
                                    )
                                )
                                // Entries are matched by path, so if one path was picked twice,
                                // only the first matching entry is updated.
                                data.firstOrNull { it.filePath == path }
                                    ?.let {
                                        // If the token is null, the exception thrown here is
                                        // caught below and the entry is marked failed.
                                        it.token = uploaded.token!!.resourceId
                                        it.videoStatus = UploadStatus.UPLOAD_SUCCESS.value
                                    }
                            } catch (e: Throwable) {
                                exceptionList.add(
                                    ItemUploadResult(
                                        path, uploaded = null, throwable = e
                                    )
                                )
                                data.firstOrNull { it.filePath == path }?.let {
                                    // A failed entry gets an empty token so the web app still
                                    // receives a value in that field.
                                    it.token = ""
                                    it.videoStatus = UploadStatus.UPLOAD_FAILED.value
                                }
                            }
                            // This runs after each file's success or failure, so the web app sees
                            // the list change one file at a time.
                            trigger(webApp, null, data)
                        }
                    }.awaitAll()
                    return@awaitPickAndUpload Pair(pickFileAndUploadResultList, exceptionList)
                }
            // Any other result needs no extra trigger here, since progress was already sent per
            // file.
            when (result.result) {
                UploadResult.PERMISSION_DENIED -> trigger(webApp, 601, null)
                UploadResult.PICK_FILE_NONE -> trigger(webApp, 602, null)
                else -> {}
            }
        }
    }
}
