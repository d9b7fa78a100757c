/*
 * Tracks APK downloads run by the system DownloadManager. Tasks are kept in an in-memory map keyed
 * by URL, and each download ID is also saved in the download-ID store so a later request for the
 * same URL reuses that download. enqueueTask is the entry point: it reports a file that already
 * passes the CRC-64 check, inspects a known download ID, or else starts a new request. It then
 * schedules a PollTask whose action is pollDownloadStatus. Both paths read state through
 * queryDownloadStatus and clean up through removeTask, and UpgradeInitializer.context must be set
 * before the first DownloadManager use.
 */
package com.bramenia.android.metis.upgrade.custom

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.util.concurrent.atomic.AtomicInteger
import unnamed.ApkStorageHost
import unnamed.ApkUpdater
import unnamed.Crc64Verifier
import unnamed.DownloadInfo
import unnamed.FileUriUtils
import unnamed.LoggerHolder
import unnamed.PollScheduler
import unnamed.TaskState

object DownloadTaskManager {

    /**
     * Keyed by download URL; a task's id is -1 until a DownloadManager ID is known for it.
     */
    private val tasks = HashMap<String, DownloadInfo>()

    /**
     * Fetched on first access, so the system service is requested only once a download call needs
     * it and context is available.
     */
    private val downloadManagerLazy = lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }


    private val downloadManager get() = downloadManagerLazy.value

    /**
     * Read from UpgradeInitializer on every access rather than stored here.
     */
    private val context: Context
        get() = UpgradeInitializer.context

    /**
     * Linear scan over the values; returns the first task whose id matches, or null.
     */
    fun findTaskByDownloadId(downloadId: Long): DownloadInfo? {
        return tasks.values.firstOrNull { it.id == downloadId }
    }

    fun findTaskByUrl(url: String): DownloadInfo? {
        return tasks[url]
    }

    /**
     * Returns (state, bytes so far, total bytes). With no matching row, state stays NORMAL and
     * both sizes stay -1, which is how enqueueTask tells a missing download from a paused one.
     */
    private fun queryDownloadStatus(downloadId: Long): Triple<TaskState, Long, Long> {
        var stateMachine = TaskState.NORMAL
        var downloadTotalSize: Long = -1
        var downloadeSize: Long = -1
        var cursor: Cursor? = null
        try {
            val query: DownloadManager.Query = DownloadManager.Query()
            query.setFilterById(downloadId)
            cursor = downloadManager.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)

                downloadeSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                downloadTotalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                val status = cursor.getInt(statusIndex)
                val reason = cursor.getInt(reasonIndex)

                stateMachine = when (status) {
                    DownloadManager.STATUS_FAILED -> TaskState.ERROR
                    // Paused while waiting to retry counts as a failure; other pause reasons, such
                    // as waiting for a network, keep NORMAL.
                    DownloadManager.STATUS_PAUSED -> if (reason == DownloadManager.PAUSED_WAITING_TO_RETRY) TaskState.ERROR else stateMachine
                    DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING -> TaskState.RUNNING
                    DownloadManager.STATUS_SUCCESSFUL -> TaskState.SUCCESS
                    else -> stateMachine
                }

            }
        } finally {
            // Closed in finally so the cursor is released even when getColumnIndexOrThrow throws.
            cursor?.close()
        }

        return Triple(stateMachine, downloadeSize, downloadTotalSize)
    }

    /**
     * Runs as the PollTask action. On ERROR it reports the failure and untracks the task. On
     * SUCCESS it only stops polling, and completion is reported by a later enqueueTask call that
     * sees SUCCESS. Any other state leaves polling running.
     */
    fun pollDownloadStatus(realTask: DownloadInfo, downloadCallback: ApkStorageHost, downloadQueryTask: PollScheduler.PollTask) {
        val retryCount = AtomicInteger(0)
        val currentCount = retryCount.getAndAdd(1)
        val maxLoopCount = 10 // 轮询超过此次数后停止轮询
        when {
            currentCount >= maxLoopCount -> {
                PollScheduler.get().cancel(downloadQueryTask)
            }
            else -> {
                // Only the state is used here; the size values are ignored.
                val (downloadStatus) = queryDownloadStatus(realTask.id)
                when (downloadStatus) {
                    TaskState.ERROR -> {
                        downloadCallback.onDownloadError(realTask)
                        removeTask(realTask)
                    }
                    TaskState.SUCCESS -> {
                        PollScheduler.get().cancel(downloadQueryTask)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Undoes all tracking for a URL: it removes the DownloadManager entry, the scheduler entry for
     * the URL and the map entry. It then stores -1, so the next enqueueTask starts a new download
     * instead of reusing the ID.
     */
    private fun removeTask(task: DownloadInfo) {
        downloadManager.remove(task.id)
        PollScheduler.get().remove(task.url)
        tasks.remove(task.url)
        ApkUpdater.getDownloadIdStore().updateDownloadId(task.url, -1)
    }

    private fun getDownloadedUri(downloadId: Long): Uri {
        return downloadManager.getUriForDownloadedFile(downloadId)
    }

    /**
     * Checks run in order: a verified file on disk wins, then a repeat request joins the tracked
     * task, then a known ID is inspected. Only if none of these yields a usable download is a new
     * request enqueued.
     */
    suspend fun enqueueTask(task: DownloadInfo) {
        val downloadCallback = ApkUpdater.getPrompter()
        // The file must both exist and match its CRC-64, so a partial or corrupt file is never
        // reported as done.
        if (task.file.exists() && Crc64Verifier.verifyCrc64(task.crc64, task.file)) {
            LoggerHolder.createLogger().put("crc64", task.crc64)
                    .put("downloadUrl", task.url)
                    .put("isSilent", task.isSilent)
                    .log("/event/download/exists")
            downloadCallback.onDownloadComplete(task.url, FileUriUtils.toUri(context, task.file.path)!!, task.isSilent)
            return
        }

        // A second call for the same URL works on the tracked task, not on the new object.
        val realTask = findTaskByUrl(task.url) ?: task
        // Example: a visible download is tracked and a silent request arrives, so the call returns
        // without touching it. A visible request for a silent task makes it visible, so later
        // callbacks get isSilent false.
        if (task.isSilent && !realTask.isSilent) {
            return
        } else if (!task.isSilent) {
            realTask.isSilent = false
        }

        // 应用内同一apk文件总是使用同一个downloadId
        tasks[realTask.url] = realTask
        try {
            val existsDownloadId = ApkUpdater.getDownloadIdStore().getDownloadId(realTask.url)
            // A stored ID is adopted only when the task has none, so a newly tracked task picks up
            // a download started by an earlier enqueueTask.
            if (existsDownloadId != -1L && realTask.id == -1L) {
                realTask.id = existsDownloadId
                tasks[realTask.url] = realTask
            }
            // One PollTask per call, tagged with the URL that removeTask uses to drop it.
            val downloadQueryTask = PollScheduler.PollTask(1000, 1000, realTask.url)
            downloadQueryTask.setAction {
                pollDownloadStatus(realTask, downloadCallback, downloadQueryTask)
            }

            // 先检查是否上次下载还在进行中, 如果有下载中的任务(此时有可能文件还不存在)则走此流程,直到下载完成
            if (realTask.id != -1L) {
                // Polling starts before the query, so a download that is still running keeps being
                // watched after this call returns.
                PollScheduler.get().schedule(downloadQueryTask)
                val (downloadStatus, downloadedSoFar) = queryDownloadStatus(realTask.id)
                // 如果发生过错误且用户没有进行过处理，则再次回调（只要回调过，此任务从映射关系中移除)
                when (downloadStatus) {
                    TaskState.ERROR -> {
                        // 清理升级包相关资料
                        removeTask(realTask)
                        // Cleanup comes first, so the error callback sees the task already
                        // untracked and a retry starts fresh.
                        downloadCallback.onDownloadError(realTask)
                        return
                    }
                    TaskState.SUCCESS -> {
                        PollScheduler.get().cancel(downloadQueryTask)
                        // If the finished file is missing or fails the CRC check, control falls
                        // through and the file is downloaded again.
                        if (realTask.file.exists() && Crc64Verifier.verifyCrc64(realTask.crc64, realTask.file)) {
                            LoggerHolder.createLogger()
                                    .put("crc64", realTask.crc64)
                                    .put("isSilent", realTask.isSilent)
                                    .put("downloadUrl", realTask.url)
                                    .put("downId", realTask.id.toString())
                                    .log("/event/download/success")
                            // Unlike the early exit, this URI comes from DownloadManager for the
                            // finished ID.
                            downloadCallback.onDownloadComplete(realTask.url, getDownloadedUri(realTask.id), realTask.isSilent)
                            return
                        }
                    }
                    TaskState.RUNNING -> {
                        downloadCallback.onDownloadWaiting(realTask)
                        return
                    }
                    else -> {
                        // A matching row that is paused keeps its entry and file; polling continues.
                        if (downloadedSoFar != -1L) {
                            downloadCallback.onDownloadWaiting(realTask)
                            return
                        }
                    }
                }
            }

            // Clears a leftover file so the new request writes the task's path from the start.
            if (realTask.file.exists()) {
                realTask.file.delete()
            }

            val destFileUri = Uri.fromFile(realTask.file)
            val downloadRequest = DownloadManager.Request(Uri.parse(realTask.url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setTitle("正在下载 ${realTask.title}")
                    .setDescription(realTask.description)
                    .setDestinationUri(destFileUri)

            val downloadId = downloadManager.enqueue(downloadRequest)

            // Saved before polling starts, so a later call for this URL finds and inspects this
            // download.
            ApkUpdater.getDownloadIdStore().updateDownloadId(realTask.url, downloadId)
            realTask.id = downloadId
            tasks[realTask.url] = realTask
            downloadCallback.onDownloadStart(realTask)

            PollScheduler.get().schedule(downloadQueryTask)
            LoggerHolder.createLogger()
                    .put("crc64", realTask.crc64)
                    .put("downloadUrl", realTask.url)
                    .put("downId", realTask.id.toString())
                    .put("isSilent", realTask.isSilent)
                    .log("/event/download/start")
        } catch (throwable: Throwable) {
            // Any throwable, whether from the store, DownloadManager or the callbacks, untracks
            // the task and reports the error with its cause.
            removeTask(realTask)
            downloadCallback.onDownloadError(realTask, throwable)
        }
    }
}
