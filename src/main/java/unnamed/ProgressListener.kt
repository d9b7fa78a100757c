/*
 * Callback reporting a resumable download task's done and total amounts.
 */
package unnamed

interface ProgressListener {

    fun onProgress(task: ResumableDownloadTask, done: Long, total: Long)
}
