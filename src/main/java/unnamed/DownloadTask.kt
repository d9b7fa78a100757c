/*
 * Runs one download on an AsyncTask. doInBackground takes the first BaseDownloadTask and returns
 * early if a usable local file already exists. Otherwise it fetches through the shared KeynoteApi,
 * streams the body into a .tmp file, verifies it, renames it into place and checks conversion.
 * After a failed request, retryWithCdn reports the URL to the CDN source and calls downloadFile
 * again, so the two recurse until success or a thrown ErrorTypeException. The outcome is kept in
 * fileExists and error, and onPostExecute hands it to the target's handleResult or handleError
 * before calling onFinished. The setters only affect a run if they are called before the
 * background work reads those fields.
 */
package unnamed

import android.os.AsyncTask
import androidx.annotation.WorkerThread
import com.vallenix.zebra.live.network.api.KeynoteApi
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response
import unnamed.AppContextHolder.ErrorType
import java.io.File
import java.io.IOException

/**
 * 下载目标文件；下载失败时把失败的地址交给 CDN 源，然后重新下载
 */
class DownloadTask : AsyncTask<BaseDownloadTask<*>, Void, Boolean>() {
    private var targetPath: String? = null
    /**
     * Starts as an unknown error. doInBackground replaces it on any failure, and finishDownload
     * reads it when the result is false.
     */
    private var error: ErrorTypeException = ErrorTypeException(ErrorType.unknown, "unknown")

    private var downloadTarget: BaseDownloadTask<*>? = null

    // for onPostExecute
    private var fileExists = false

    /**
     * Set by the first retryWithCdn call and never cleared; once it is set, a failed non-CDN
     * attempt throws instead of retrying again.
     */
    private var cdnFallbackUsed = false
    /**
     * Refreshed from the target on each downloadFile call, so logging in renameTempFile uses the
     * URL of the latest attempt.
     */
    private var downloadUrl: String? = null

    fun setEventLoggerHolder(eventReporter: ReplayLogger?) {
        this.eventReporter = eventReporter
    }

    private var eventReporter: ReplayLogger? = null

    fun setCdnSource(cdnSource: CdnConfig?) {
        this.cdnSource = cdnSource
    }

    private var cdnSource: CdnConfig? = null

    fun setOnFinished(onFinished: (() -> Any)?) {
        this.onFinished = onFinished
    }

    private var onFinished: (() -> Any)? = null

    /**
     * Called before network, file and retry steps, so a cancel takes effect at the next step. The
     * taskCancelled type keeps finishDownload from reporting it as an error.
     */
    @Throws(ErrorTypeException::class)
    private fun checkCancelled() {
        if (isCancelled) {
            throw ErrorTypeException(ErrorType.taskCancelled, "cancelled")
        }
    }

    /**
     * Forwards progress from ProgressResponseBody to the current target's listener; with no target
     * or no listener the update is dropped. It runs on the worker thread, so the listener is
     * called off the main thread.
     */
    private val progressListener: DownloadProgressListener = object : ProgressCountingListener(51200) {
        @WorkerThread
        public override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
            val target = downloadTarget
            target?.listener?.onProgress(bytesRead, contentLength, done)
        }
    }

    /**
     * Throws fileOpsError when the path needs conversion and FileStatus says the conversion isn't
     * valid; a path that needs no conversion passes without a check.
     */
    @Throws(ErrorTypeException::class)
    private fun verifyConverted(filePath: String?) {
        checkCancelled()
        if (!FileStatus.needsConvert(filePath)) return
        if (!FileStatus.isConvertValid(filePath)) {
            eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                    "errorType", "CONVERT_IO_ERROR")
            throw ErrorTypeException(ErrorType.fileOpsError, "convertFileFail:$filePath")
        }
    }

    override fun doInBackground(vararg params: BaseDownloadTask<*>?): Boolean {
        // Each ErrorTypeException is kept as is, and any other Throwable is logged and wrapped as
        // an unknown error with its message. Either way, returning false sends onPostExecute down
        // the error path.
        try {
            PdfCompatManager.clearBitmapCache()
            prepareParams(*params)
            eventReporter?.log("downloadStart", "resId", downloadTarget?.resId)
            // This first check only records that the file was already there. downloadFile checks
            // again and returns without fetching, and either check may delete an unconverted file.
            if (checkLocalFile()) {
                fileExists = true
                eventReporter?.log("fileAlreadyExists", "resId", downloadTarget?.resId)
            }
            downloadFile()
        } catch (e: ErrorTypeException) {
            LiveLog.i(String.format("error: %s : %s", e.errorType, e.errorMsg))
            error = e
            return false
        } catch (t: Throwable) {
            LiveLog.error("error", t)
            error = ErrorTypeException(ErrorType.unknown, t.message ?: "unknown")
            eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                    "errorType", t.message ?: "unknown")
            return false
        }
        return true
    }

    @Throws(ErrorTypeException::class)
    private fun downloadFile() {
        checkCancelled()
        if (checkLocalFile()) return

        val cdnSource = this.cdnSource
        // The CDN is used only when the target allows it and a CDN source is set and reports
        // itself available. This is worked out again on every retry.
        val useCdn = downloadTarget?.isCdnAvailable == true && cdnSource != null && cdnSource.isAvailable()
        eventReporter?.log("startDownloadCDN", "resId", downloadTarget?.resId, "useCdn", useCdn)
        downloadUrl = downloadTarget?.downloadUrl

        if (downloadTarget?.isLogEnabled == true) {
            DownloadLogger.logStart(downloadTarget?.resId, downloadUrl)
        }
        try {
            // execute() blocks this worker thread for the request, and a transport failure arrives
            // as the IOException caught below.
            val response = keynoteApi.downloadKeynote2(downloadUrl, useCdn).execute()
            if (response.isSuccessful && response.body() != null) {
                writeResponseToFile(downloadUrl, targetPath, response)

            } else {
                // Maps the failure to a code for DownloadLogger. A successful status with a null
                // body becomes CONTENT_ERROR. Status 0 becomes NO_NETWORK_ERROR when the device is
                // offline and TIMEOUT_ERROR otherwise. Any other status, such as 404, is passed on
                // as is.
                var responseCode = response.code()
                if (response.isSuccessful) {
                    responseCode = ErrorCode.CONTENT_ERROR.code
                    eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                            "errorType", "CONTENT_ERROR" + responseCode)
                } else if (response.code() == 0 && !NetworkUtil.isConnected(AppContextHolder.getApplication())) {
                    eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                            "errorType", "NO_NETWORK_ERROR" + responseCode)
                    responseCode = ErrorCode.NO_NETWORK_ERROR.code
                } else if (response.code() == 0) {
                    eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                            "errorType", "TIMEOUT_ERROR" + responseCode)
                    responseCode = ErrorCode.TIMEOUT_ERROR.code
                } else {
                    eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                            "errorType", "NETWORK_ERROR" + response.message())
                }

                if (downloadTarget?.isLogEnabled == true) {
                    DownloadLogger.logResult(downloadTarget?.resId, downloadUrl, responseCode)
                }
                // A failed CDN attempt always retries, while a non-CDN attempt retries only once.
                // For example, a target with CDN disabled tries twice, and the second failure
                // throws networkError because cdnFallbackUsed is already true.
                if (!useCdn) {
                    if (cdnFallbackUsed) {
                        throw ErrorTypeException(ErrorType.networkError, response.message())
                    } else {
                        retryWithCdn(downloadUrl)
                    }
                } else {
                    retryWithCdn(downloadUrl)
                }
            }
        } catch (e: IOException) {
            // IOExceptions follow the same retry rule as failed responses, and the final one is
            // logged as READ_IO_ERROR.
            if (!useCdn) {
                if (cdnFallbackUsed) {
                    eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                            "errorType", "READ_IO_ERROR" + e.message)
                    throw ErrorTypeException(ErrorType.networkError, e.message
                            ?: "")
                } else {
                    retryWithCdn(downloadUrl)
                }
            } else {
                retryWithCdn(downloadUrl)
            }
        }
    }

    @Throws(ErrorTypeException::class)
    private fun prepareParams(vararg params: BaseDownloadTask<*>?) {
        if (params.isEmpty()) {
            eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                    "errorType", "paramsEmpty")
            throw ErrorTypeException(ErrorType.fileOpsError, "paramsEmpty")
        }
        downloadTarget = params[0]
        targetPath = downloadTarget?.targetPath
        if (targetPath == null) {
            eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                    "errorType", "getDownloadTargetNull")
            throw ErrorTypeException(ErrorType.fileOpsError, "getDownloadTargetNull")
        }
    }

    @Throws(ErrorTypeException::class)
    private fun checkLocalFile(): Boolean {
        val exists = LiveFileUtils.exists(targetPath)
        if (!FileStatus.needsConvert(targetPath)) return exists
        if (exists) {
            LiveLog.i("exist:$targetPath")
            verifyConverted(targetPath)
            return true
        }
        if (FileStatus.isConverted(targetPath)) {
            LiveLog.i("converted:$targetPath")
            return true
        }
        // 未转换成功，删除后重新下载
        LiveFileUtils.delete(targetPath)
        return false
    }

    @Throws(ErrorTypeException::class)
    private fun retryWithCdn(failUrl: String?) {
        cdnFallbackUsed = true
        checkCancelled()
        cdnSource?.markFailed(failUrl)
        downloadFile()
    }

    /**
     * On success the target learns whether the file was already present. A cancellation produces
     * no error callback, but onFinished runs in either case.
     */
    private fun finishDownload(download: Boolean) {
        if (download) {
            downloadTarget?.handleResult(fileExists)
        } else if (error.errorType !== ErrorType.taskCancelled) {
            downloadTarget?.handleError(error)
        }
        onFinished?.invoke()
    }

    override fun onPostExecute(result: Boolean) {
        finishDownload(result)
    }

    /**
     * Writes to targetPath plus .tmp so the target path never holds a partial body. A write
     * failure is logged as WRITE_FILE_ERROR and thrown as fileOpsError.
     */
    private fun writeResponseToFile(sourceUrl: String?, targetPath: String?, response: Response<ResponseBody>) {
        checkCancelled()
        val tempFile = File("$targetPath.tmp")
        try {
            // noinspection ResultOfMethodCallIgnored
            tempFile.parentFile.mkdirs()
            val responseBody = ProgressResponseBody(response.body(), progressListener)
            val bufferedSink = tempFile.sink().buffer()
            bufferedSink.writeAll(responseBody.source())
            bufferedSink.flush()
            bufferedSink.close()
        } catch (e: IOException) {
            if (downloadTarget?.isLogEnabled == true) {
                DownloadLogger.logResult(downloadTarget?.resId, sourceUrl,
                        ErrorCode.WRITE_FILE_ERROR.code)
            }
            eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                    "errorType", "WRITE_IO_ERROR" + e.message)
            throw ErrorTypeException(ErrorType.fileOpsError, e.message ?: "")
        }
        // A null target makes this false, so the temp file is deleted and the download counts as
        // unverified.
        val verifyResult = downloadTarget?.verifyFile(tempFile, response.headers().toMultimap()) == true
        if (!verifyResult) {
            tempFile.delete()
            throw ErrorTypeException(ErrorType.fileVerifyError, "verifyFileWhenDownloaded failed")
        }

        eventReporter?.log("derived/pdfDownloadSucceed", "resId", downloadTarget?.resId)
        renameTempFile(tempFile.absolutePath, targetPath)
    }

    @Throws(ErrorTypeException::class)
    private fun renameTempFile(oldPath: String, realPath: String?) {
        val renameFile = LiveFileUtils.rename(oldPath, realPath)
        if (!renameFile) {
            if (downloadTarget?.isLogEnabled == true) {
                DownloadLogger.logResult(downloadTarget?.resId, downloadUrl,
                        ErrorCode.RENAME_FILE_ERROR.code)
            }
            eventReporter?.log("downloadError", "resId", downloadTarget?.resId,
                    "errorType", "RENAME_IO_ERROR")
            throw ErrorTypeException(ErrorType.fileOpsError, "renameFileFail:$oldPath")
        }
        if (downloadTarget?.isLogEnabled == true) {
            DownloadLogger.logResult(downloadTarget?.resId, downloadUrl, ErrorCode.SUCCESS.code)
        }
        verifyConverted(realPath)
    }

    companion object {
        /**
         * One KeynoteApi instance is shared by every DownloadTask.
         */
        private val keynoteApi = KeynoteApi()
    }
}
