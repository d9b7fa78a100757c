/*
 * Handles the system download-complete broadcast by mapping the finished download id back to its
 * source URL, finding the file on disk and computing its CRC64. It then logs a success event and,
 * unless a stored expected checksum disagrees, hands the URI to the prompter for installation.
 * registerReceiver subscribes an instance to that one action, and onReceive does all its work in a
 * coroutine on the IO dispatcher, so the broadcast thread returns at once.
 */
package com.bramenia.android.metis.upgrade.core

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.bramenia.android.metis.upgrade.custom.DownloadTaskManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApkUpdater
import unnamed.Crc64Verifier
import unnamed.LoggerHolder
import unnamed.RomUpdateProvider
import unnamed.UriUtils

/**
 * 原生的下载完成广播
 */
class DownloadCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        CoroutineScope(Dispatchers.IO).launch {
            // -1 marks a broadcast without a download id, and such a broadcast is ignored.
            val extraDownloadId = intent.getLongExtra("extra_download_id", -1)
            val action = intent.action
            when (action) {
                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                    if (extraDownloadId == -1L) return@launch
                    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    // uri 为空时按下载已取消处理
                    val uri = downloadManager.getUriForDownloadedFile(extraDownloadId)
                    if (uri == null) {
                        ApkUpdater.getPrompter().onDownloadError(null, null, "下载已取消")
                        return@launch
                    }

                    val app = ApkUpdater
                    val sourceUrl = app.getDownloadIdStore().getSourceUrl(extraDownloadId)
                    val romUpdater = RomUpdateProvider
                    // A download counts as a ROM update only when its source URL equals the
                    // current ROM URL; this picks the fallback file when the URI yields no file
                    // path.
                    val isRomUpdate = sourceUrl == romUpdater.getRomUrl()
                    val filePath = UriUtils.getFilePath(uri, context)
                    val file = if (filePath != null) {
                        File(filePath)
                    } else if (isRomUpdate) {
                        romUpdater.getRomFile()
                    } else {
                        app.getApkFile()
                    }
                    val crc64 = Crc64Verifier.calculateCrc64(file)

                    LoggerHolder.createLogger()
                        .put("crc64", crc64?.value?.toULong()?.toString())
                        .put("downId", "$extraDownloadId")
                        .put("downloadUrl", sourceUrl)
                        .log("/event/download/success")
                    /**
                     * 开启 CRC 校验
                     */
                    val expectedCrc64 = app.getStorage().getPathByUrl(sourceUrl)
                    // A missing expected value skips verification; on a mismatch nothing is
                    // reported to the prompter.
                    if (expectedCrc64 == null ||
                        Crc64Verifier.matchesExpectedCode(expectedCrc64, crc64)) {
                        // When no task matches this download id, isRom defaults to true.
                        app.getPrompter()
                            .onDownloadComplete(
                                sourceUrl = sourceUrl,
                                uri = uri,
                                isRom = DownloadTaskManager.findTaskByDownloadId(extraDownloadId)
                                    ?.isRom() ?: true
                            )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 下载完成广播
         */
        fun registerReceiver(context: Context): DownloadCompleteReceiver {
            val intentFilter = IntentFilter()
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            val receiver = DownloadCompleteReceiver()
            // The returned receiver is the only handle for unregistering it later.
            context.registerReceiver(receiver, intentFilter)
            return receiver
        }
    }
}
