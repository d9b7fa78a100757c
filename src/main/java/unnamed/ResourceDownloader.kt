/*
 * A single worker thread, started once by start(), takes resources off the front of the pending
 * list. For each one it downloads to a temp file beside the target, renames the file into place,
 * then converts PDFs. The pending list and the current call are shared with the caller's thread
 * and are touched only under the object's lock, so bringToFirst and removeByUrl can reorder or
 * trim what is still queued while a download runs. stop() sets the volatile flag before
 * cancelling, so the worker and any callbacks already posted see it and go quiet.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

/**
 * Downloads an episode's room resources (keynote PDFs, photos) one after another into the files the
 * pages read them from (UrlUtils), turning each PDF into its page images, and reports every step
 * to the listener on the main thread. stop() cancels the running request and ends the queue.
 */
class ResourceDownloader(
    private val episodeId: Int,
    resources: List<FileResource>,
    private val totalSize: Long,
    private val listener: Listener
) {
    interface Listener {
        fun onProgress(downloaded: Long, total: Long)

        fun onComplete(index: Int, resource: FileResource, target: String, success: Boolean)

        fun onFinish(elapsed: Long)

        fun onFailure(errorType: AppContextHolder.ErrorType?, resource: FileResource)
    }

    /**
     * A copy, so removals do not change the caller's list; the head is always the next resource to
     * fetch.
     */
    private val pending = ArrayList(resources)
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Volatile because the worker thread and the main-thread callbacks read it while stop() writes
     * it from another thread.
     */
    @Volatile
    private var stopped = false
    private var started = false
    private var currentCall: Call? = null
    private var thread: Thread? = null

    fun start() {
        synchronized(this) {
            // A second start, or a start after stop, does nothing; the check and the flag are set
            // under the lock so two callers cannot both start a thread.
            if (started || stopped) return
            started = true
        }
        thread = Thread({ runQueue() }, "resourceDownloader-$episodeId").apply { start() }
    }

    fun stop() {
        // Set before the call is cancelled, so when the cancelled download returns, runQueue sees
        // stopped and returns without reporting a failure.
        stopped = true
        synchronized(this) {
            pending.clear()
            // Cancelling under the lock pairs with download, which checks stopped and stores the
            // new call under the same lock, so a call is either never created or is cancelled
            // here.
            currentCall?.cancel()
        }
        thread?.interrupt()
    }

    /** The pending resource with this url is downloaded next. */
    fun bringToFirst(url: String) {
        synchronized(this) {
            val index = pending.indexOfFirst { it.downloadUrl == url }
            // An index of 0 (already first) or -1 (not queued) leaves the order alone. Example:
            // [a, b, c] with c's url becomes [c, a, b].
            if (index > 0) {
                pending.add(0, pending.removeAt(index))
            }
        }
    }

    fun removeByUrl(url: String) {
        synchronized(this) {
            // Only queued entries are removed; a resource the worker has already taken keeps
            // downloading.
            pending.removeAll { it.downloadUrl == url }
        }
    }

    private fun runQueue() {
        val startTime = SystemClock.elapsedRealtime()
        // Running total of completed file sizes as measured on disk, reported against the caller's
        // totalSize.
        var downloaded = 0L
        // Counts every resource taken, failed ones too, so onComplete's index is the resource's
        // position in the order processed.
        var index = 0
        while (!stopped) {
            // Taken under the lock so stop, bringToFirst and removeByUrl cannot change the list
            // mid-removal; an empty list ends the loop.
            val resource = synchronized(this) { pending.removeFirstOrNull() } ?: break
            val target = targetPath(resource)
            val error = download(resource, target)
            // A stopped run returns here without onFailure or onFinish, even if this download
            // succeeded.
            if (stopped) return
            if (error == null) {
                downloaded += File(target).length()
                // Copied into vals so the posted lambdas see this iteration's values, not the
                // variables as they stand when the main thread runs them.
                val done = downloaded
                val position = index
                post { listener.onProgress(done, totalSize) }
                post { listener.onComplete(position, resource, target, true) }
            } else {
                logger.add("episodeId", episodeId).add("url", resource.downloadUrl).logError("downloadFailed", error.name)
                post { listener.onFailure(error, resource) }
            }
            index++
        }
        // onFinish comes after every resource was tried, failures included; elapsed uses the
        // monotonic elapsedRealtime clock.
        if (!stopped) {
            val elapsed = SystemClock.elapsedRealtime() - startTime
            post { listener.onFinish(elapsed) }
        }
    }

    /** Keynote PDFs and photos are stored where PdfPage and PhotoPage look for them. */
    private fun targetPath(resource: FileResource): String =
        if (resource is KeynoteResource) UrlUtils.urlToPdfFilePath(resource.downloadUrl)
        else UrlUtils.urlToFilePath(resource.downloadUrl)

    /** Returns null once the file is in place (PDFs also converted), else why it failed. */
    private fun download(resource: FileResource, target: String): AppContextHolder.ErrorType? {
        val targetFile = File(target)
        // A file that exists and is converted counts as done and is not downloaded again.
        if (targetFile.exists() && FileStatus.isConverted(target)) {
            return null
        }
        // A file that exists but is not converted skips the download and goes straight to PDF
        // conversion below.
        if (!targetFile.exists()) {
            val call = synchronized(this) {
                // This check sits under the same lock as stop's cancel, so a stop cannot slip in
                // between creating the call and storing it.
                if (stopped) return AppContextHolder.ErrorType.taskCancelled
                httpClient.newCall(Request.Builder().url(UrlUtils.buildUrl(resource.downloadUrl)).build())
                    .also { currentCall = it }
            }
            // Example: a target of dir/page.pdf is first written as dir/_page.pdf; only a complete
            // write is renamed, so the path the pages read never holds a partial file.
            val tempFile = File(targetFile.parent, "_${targetFile.name}")
            try {
                // use closes the response on every exit from the block, including the early error
                // returns.
                call.execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        return AppContextHolder.ErrorType.networkError
                    }
                    try {
                        tempFile.sink().buffer().use { it.writeAll(body.source()) }
                    } catch (e: IOException) {
                        // A cancelled call also fails while reading the body.
                        return if (call.isCanceled()) AppContextHolder.ErrorType.taskCancelled
                        else AppContextHolder.ErrorType.fileOpsError
                    }
                }
                // A failed rename is reported as a file error even though the download itself
                // finished.
                if (!tempFile.renameTo(targetFile)) {
                    return AppContextHolder.ErrorType.fileOpsError
                }
            } catch (e: IOException) {
                // Reached when execute itself fails; a cancelled call is reported as taskCancelled
                // rather than networkError.
                return if (call.isCanceled()) AppContextHolder.ErrorType.taskCancelled
                else AppContextHolder.ErrorType.networkError
            } finally {
                // After a successful rename there is nothing left to delete; on any earlier exit
                // this removes the partial temp file.
                tempFile.delete()
                // Cleared under the lock so a later stop() does not cancel a finished call.
                synchronized(this) { currentCall = null }
            }
        }
        // Runs both after a fresh download and for a file already present but not yet converted; a
        // non-PDF is done once it is in place.
        if (FileStatus.isPdf(target) && !FileStatus.convertPdf(target)) {
            return AppContextHolder.ErrorType.fileOpsError
        }
        return null
    }

    /** Callbacks run on the main thread, and none after stop(). */
    private fun post(action: () -> Unit) {
        mainHandler.post {
            // Checked when the callback runs, not when it is posted, so callbacks queued just
            // before stop() are dropped too.
            if (!stopped) action()
        }
    }

    companion object {
        private val logger = RateLimitedLogger.forTag("resourceDownloader")

        /**
         * One client shared by every downloader, built on the first download.
         */
        private val httpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .dns(OkHttpConfig.getDns())
                .build()
        }
    }
}
