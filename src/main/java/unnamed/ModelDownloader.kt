/*
 * Downloads a model file for a ResumableDownloadTask into a temp file, resuming with an HTTP Range
 * request when a resume offset is set. It then compares the task's md5 with the file's text and
 * renames the temp file to the base file on a match. Status changes go through moveToStatus, and
 * notable outcomes are reported through ModelEventTracker. The finally block saves progress and
 * the resume offset of unfinished runs with writeInfo, so the next call continues from there.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response

/**
 * Appends to the file only when the server's range start equals the task's resume offset;
 * otherwise it truncates the file and rewrites it. Example: resumeOffset 1000, range start 1000
 * and length 500 give totalBytes 1500 and append. A response with no range start rewrites from
 * byte 0, and totalBytes becomes the parsed length or the body's content length.
 */
@Throws(IOException::class)
private suspend fun writeResponseToFile(
    downloadTask: ResumableDownloadTask,
    response: Response,
    file: File
) {
    val responseBody = response.body!!
    val inputStream = responseBody.byteStream()
    inputStream.use { input ->
        val contentRange = ResponseRangeParser.parseRange(response)
        val rangeStart = contentRange.first
        val totalLength = contentRange.second
        val responseContentLength = totalLength ?: responseBody.contentLength()
        val outputStream: FileOutputStream
        if (rangeStart != null && rangeStart!!.toLong() == downloadTask.resumeOffset) {
            logInfo("partial download. " + rangeStart + " <> " + downloadTask.resumeOffset)
            downloadTask.totalBytes = rangeStart!!.toLong() + responseContentLength
            outputStream = FileOutputStream(file, true)
        } else {
            logInfo("full download. " + rangeStart + " <> " + downloadTask.resumeOffset)
            downloadTask.totalBytes = responseContentLength
            outputStream = FileOutputStream(file)
        }
        // Progress passed on is absolute: resumeOffset plus bytes copied in this response.
        outputStream.use { output ->
            input.copyTo(
                output,
            ) { downloadTask.updateProgress(downloadTask.resumeOffset + it) }
        }
    }
}

/**
 * Returns true only when an existing file already matched or a fresh download matched the md5.
 * Each failure returns false after moving to status 8, or to 16 on cancellation.
 */
suspend fun ResumableDownloadTask.downloadFile(): Boolean {
    val downloadTask = this
    // Creates the parent directory so the temp and base files can be written.
    if (!downloadTask.parentFile.exists()) {
        downloadTask.parentFile.mkdirs()
    }
    val baseFile = downloadTask.getBaseFile()
    if (baseFile.exists()) {
        // A base file whose text equals the task md5 counts as done: status 6, with progress set
        // to its length. Any other base file is deleted before downloading.
        if (downloadTask.md5 == baseFile.readText()) {
            logInfo("Already exists: " + downloadTask.url + ", " + downloadTask.md5)
            downloadTask.updateProgress(baseFile.length())
            downloadTask.moveToStatus(6)
            return true
        } else {
            baseFile.delete()
        }
    }
    val tmpFile = downloadTask.getTmpFile()
    if (tmpFile.exists()) {
        val length = tmpFile.length()
        // The temp file's real length overrides the stored offset. For example, offset 2000 with a
        // 1500-byte file reports event 1 and resumes from 1500.
        if (downloadTask.resumeOffset != length) {
            downloadTask.reportEvent(
                "1",
                "rangeStart not match, " + downloadTask.resumeOffset + " != " + length
            )
            downloadTask.resumeOffset = length
        }
    }
    try {
        val call = ArchiveTaskManager.clientFactory.invoke().newCall(Request.Builder().get().apply {
            // Range is sent only for a positive offset, so offset 0 requests the whole file.
            if (downloadTask.resumeOffset > 0) {
                header("Range", "bytes=${downloadTask.resumeOffset}-")
            }
        }.url(downloadTask.url).build())
        logInfo("Downloading ... : " + downloadTask.url + ", " + downloadTask.md5 + ", " + downloadTask.resumeOffset + "-")
        // Checks for cancellation before the blocking execute, so a cancelled coroutine does not
        // start the request.
        coroutineContext.ensureActive()
        val response = call.execute()
        if (response.isSuccessful) {
            val startTime = System.currentTimeMillis()
            writeResponseToFile(downloadTask, response, tmpFile)
            val duration = System.currentTimeMillis() - startTime
            val md5 = tmpFile.readText()
            return if (downloadTask.md5 == md5) {
                downloadTask.reportEvent(
                    "8",
                    "download ok.",
                    metaInfo = mapOf("duration" to duration),
                )
                // On a match the temp file becomes the base file, status 2 marks completion, and
                // leftover dat and temp files are removed.
                tmpFile.renameTo(baseFile)
                downloadTask.updateProgress(baseFile.length())
                downloadTask.moveToStatus(2)
                downloadTask.deleteDatAndTmpFiles()
                true
            } else {
                downloadTask.moveToStatus(8)
                downloadTask.reportEvent(
                    "2",
                    "md5 not match",
                    metaInfo = mapOf(
                        "actual_md5" to md5
                    )
                )
                downloadTask.getTmpFile().delete()
                // Deleting the temp file and clearing the offset make the next attempt start from
                // byte 0 rather than append to data that failed the check.
                downloadTask.resumeOffset = 0
                false
            }
        }
        // Reached only for an unsuccessful HTTP response; its code goes into the report.
        downloadTask.moveToStatus(8)
        downloadTask.reportEvent(
            "4",
            "download model error: " + response.message,
            metaInfo = mapOf("code" to response.code),
        )
        return false
    } catch (e: Exception) {
        // Cancellation sets status 16 with no error report; other exceptions set 8 and are
        // reported with the throwable.
        if (e is CancellationException) {
            downloadTask.moveToStatus(16)
        } else {
            downloadTask.moveToStatus(8)
            downloadTask.reportEvent("0", "download error", throwable = e)
        }
        return false
    } finally {
        // Any run that did not complete bumps progress and saves the downloaded byte count, or 0
        // once the temp file is gone, as the next resume offset.
        if (!downloadTask.isCompleted()) {
            logInfo(
                "Not completed, " +
                        downloadTask.progress + " -> " + (downloadTask.progress + 1) +
                        ", " + downloadTask.resumeOffset + " -> " + downloadTask.downloadedBytes
            )
            downloadTask.progress++
            downloadTask.resumeOffset = if (tmpFile.exists()) downloadTask.downloadedBytes else 0
            downloadTask.writeInfo()
        }
    }
}

private fun logInfo(message: String) = AppLog.logInfo("ModelDownloader", message)

/**
 * 2 (downloaded) and 6 (already there) are the finished states.
 */
private fun ResumableDownloadTask.isCompleted(): Boolean = status == 2 || status == 6

/**
 * Reports a download event of this task; a throwable makes it an error report.
 */
private fun ResumableDownloadTask.reportEvent(
    code: String,
    message: String,
    metaInfo: Map<String, Any?> = emptyMap(),
    throwable: Throwable? = null,
) {
    // metaInfo is added after the fixed keys, so a duplicate key in metaInfo replaces the fixed
    // value.
    val extras = mapOf("code" to code, "name" to name, "url" to url, "md5" to md5) + metaInfo
    if (throwable != null) {
        ModelEventTracker.reportError("/paprika/tf/download", message, throwable, extras)
    } else {
        ModelEventTracker.log("/paprika/tf/download", message, extras)
    }
}
