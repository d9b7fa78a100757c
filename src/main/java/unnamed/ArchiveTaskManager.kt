/*
 * Keeps one shared registry of resumable download tasks so that repeat requests for the same file
 * reuse a single running download. getOrCreateTask looks a task up under the object's lock; if
 * none matches it creates, registers and starts one, and sets it to remove itself when it
 * completes. Any progress listener passed in is attached to whichever task is returned. The task
 * list is changed only inside the two synchronized methods.
 */
package unnamed

import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

object ArchiveTaskManager : CoroutineScope {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope's other children.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    private val tasks = mutableListOf<ResumableDownloadTask>()

    /**
     * Can be replaced; the default builds a new OkHttpClient on every call.
     */
    var clientFactory: () -> OkHttpClient = DefaultClientFactory

    private var enabled: Boolean = true

    /**
     * 获取 task
     * @param name task的名称
     * @param url 下载链接
     * @param md5 文件md5
     * @param filename 文件名称
     * @param parentFile 文件目录
     * @param onProgress 查询进度回调
     *
     */
    fun getOrCreateTask(
        name: String,
        url: String,
        md5: String,
        parentFile: File,
        filename: String,
        onProgress: ProgressListener? = null,
    ): ResumableDownloadTask {
        synchronized(this) {
            // Tasks match on md5, directory and filename only, so a call with a different url or
            // name for the same file gets the existing task.
            return (findTask(md5, parentFile, filename)
                ?: ResumableDownloadTask(name, url, md5, parentFile, filename).also { task ->
                    tasks.add(task)
                    task.start()
                    // Removal on completion lets a later call with the same key start a fresh
                    // download.
                    task.onCompletion {
                        removeTask(task)
                    }
                }).also {
                if (onProgress != null) {
                    it.listeners.add(onProgress)
                }
            }
        }
    }

    /**
     * Not synchronized itself; callers must already hold the object's lock, as getOrCreateTask
     * does.
     */
    private fun findTask(md5: String, parentFile: File, filename: String): ResumableDownloadTask? {
        return tasks.find {
            it.md5 == md5 && it.parentFile == parentFile && it.filename == filename
        }
    }

    fun removeTask(task: ResumableDownloadTask) {
        synchronized(this) {
            AppLog.d(this, "Remove Task: ${task.url}, ${task.status}")
            tasks.remove(task)
        }
    }

    val isEnabled: Boolean get() = enabled

    private object DefaultClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            return OkHttpClient()
        }
    }
}
