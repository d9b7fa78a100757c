/*
 * Describes one resumable file download and its lifecycle. The status is an atomic integer moved
 * only by moveToStatus's compare-and-set transitions. start() moves it from 0 to 1 and only then
 * starts the lazy deferred, which reads saved info, clears the files when the saved md5 differs,
 * and downloads. Callers wait through awaitResult or onCompletion, while updateProgress passes
 * progress to the listeners. Equality ignores name and url, so collections treat two tasks for the
 * same file and place as one.
 */
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Unit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class ResumableDownloadTask(
    val name: String,
    val url: String,
    val md5: String,
    val parentFile: File,
    val filename: String,
) {

    var progress: Int = 0
    var resumeOffset = 0L
    var totalBytes: Long = 0L
    /**
     * Written only through updateProgress, which lets it rise but never fall.
     */
    var downloadedBytes = 0L
        private set
    /**
     * Atomic so that two threads racing in moveToStatus cannot both win the same transition.
     */
    private val statusValue = AtomicInteger(0)
    val status: Int
        get() = statusValue.get()

    val listeners = ArrayList<ProgressListener>()

    var localMd5: String = ""
    /**
     * Lazy, so nothing runs until start() succeeds; await or completion hooks registered earlier
     * just wait for it.
     */
    private val deferredCheck: Deferred<Boolean> = GlobalScope.async(start = CoroutineStart.LAZY) {

        // Runs on Dispatchers.Default, because GlobalScope.async is given no dispatcher.
        this@ResumableDownloadTask.readInfo()
        // An empty localMd5 means no saved info, so only a differing non-empty value resets the
        // files.
        if (localMd5.isNotEmpty() && localMd5 != md5) {
            AppLog.d(this@ResumableDownloadTask, "not match with local md5: ${md5} --> ${localMd5}, reset old task")
            deleteAllFiles()
            // Re-read after deleting so the task state reflects the cleared files before
            // downloading.
            this@ResumableDownloadTask.readInfo()
        }
        // The deferred's Boolean is whatever downloadFile returns, and awaitResult hands it to the
        // caller.
        this@ResumableDownloadTask.downloadFile()
    }

    /**
     * Identity is md5 plus target location; name and url are ignored, so two tasks for the same
     * file compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // parentFile compares by File.equals, which compares paths, so the same directory given as
        // two different paths does not match.
        if (other is ResumableDownloadTask)
            if (other.md5 == this.md5 && other.parentFile == this.parentFile && other.filename == this.filename)
                return true

        return false
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal tasks always share a hash.
        var result = md5.hashCode()
        result = 31 * result + parentFile.hashCode()
        result = 31 * result + filename.hashCode()
        return result
    }

    /**
     * Each target state is reachable only from the listed source (16 also from 0); returns false
     * when another thread moved first or the transition is not allowed.
     */
    fun moveToStatus(newStatus: Int): Boolean {
        AppLog.d(this, "moveToStatus ${status} --> ${newStatus}")

        // Example: in state 1, moveToStatus(2) succeeds, and a later moveToStatus(6) fails because
        // the status is no longer 1. An unlisted target such as 3 changes nothing and returns true
        // only if the status already is 3.
        when (newStatus) {
            1 -> statusValue.compareAndSet(0, newStatus)
            2 -> statusValue.compareAndSet(1, newStatus)
            6 -> statusValue.compareAndSet(1, newStatus)
            8 -> statusValue.compareAndSet(1, newStatus)
            16 -> {
                if (!statusValue.compareAndSet(1, newStatus)) {
                    statusValue.compareAndSet(0, newStatus)
                }
            }

            else -> {}
        }

        // The status is read again here, so this is also true when another thread had already
        // moved to the same state.
        return statusValue.get() == newStatus
    }


    fun onCompletion(block: (Throwable?) -> Unit) {
        // The handler gets null on normal completion, the thrown exception on failure, or a
        // CancellationException if the deferred was cancelled.
        deferredCheck.invokeOnCompletion(block)
    }

    fun updateProgress(downloaded: Long) {
        // Progress only moves forward; stale or repeated values are dropped without notifying.
        if (downloaded <= downloadedBytes) return
        downloadedBytes = downloaded
        // Iterates a copy so listeners may add or remove themselves during the callback.
        for (l in ArrayList(listeners))
            // Passes totalBytes as it stands now, which stays 0 until something sets it.
            l.onProgress(this, downloaded, totalBytes)
    }


    /**
     * Only a task in state 0 can start; a second call returns false instead of launching again.
     */
    fun start(): Boolean {
        return if (moveToStatus(1))
            // Deferred.start returns true here because this call is the one that launches the lazy
            // coroutine.
            deferredCheck.start()
        else {
            AppLog.d(this, "Failed to start. Illegal status: ${status}")
            false
        }
    }

    /**
     * await also starts the lazy deferred, so calling it before start() runs the download without
     * moving the status to 1.
     */
    suspend fun awaitResult(): Boolean = deferredCheck.await()
}
