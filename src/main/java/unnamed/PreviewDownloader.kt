/*
 * Downloads a file into a preview cache while a loading dialog shows progress, and hands the file
 * to a suspending caller. downloadFile wraps downloadWithProgress in a cancellable continuation:
 * the file callback resumes it, and onEnd cancels it if it has not resumed. downloadWithProgress
 * builds the target path from an MD5 key and purges old files next to it. It then either downloads
 * with progress or emits 100 at once for an existing file. The work runs on the IO dispatcher and
 * is collected in the dialog's lifecycleScope.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tencent.smtt.utils.Md5Utils
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.Unit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class PreviewDownloader : FilePreviewer {

    // Cached previews older than seven days are removed
    private val cacheDuration = 7 * 24 * 60 * 60 * 1000L

    /**
     * The continuation is resumed only once the download reaches 100 percent; if the flow fails or
     * the dialog's scope ends first, the caller is cancelled.
     */
    suspend fun downloadFile(activity: FragmentActivity, url: String, extension: String, isUseResponseHeaderFileName: Boolean = false): File = suspendCancellableCoroutine {
        downloadWithProgress(activity, url, extension, isUseResponseHeaderFileName, { it.cancel() }) { result ->
            if (!it.isCancelled) {
                it.resume(result)
            }
        }
    }

    companion object

    /**
     * Both paths are made canonical, so a name that resolves outside dir or into a subdirectory is
     * rejected; for example, "../x.pdf" ends in dir's parent and fails.
     */
    private fun isDirectChild(dir: File, name: String): Boolean {
        val base = dir.canonicalFile
        val target = File(base, name).canonicalFile
        return target.parentFile == base
    }

    private fun downloadWithProgress(activity: FragmentActivity,
                                     url: String,
                                     extension: String,
                                     isUseResponseHeaderFileName: Boolean,
                                     onEnd: () -> Unit,
                                     function: (File) -> Unit) {

        val loadingDialog = activity.showLoadingDialog("加载中...")
        // Without a dialog nothing starts and neither callback is invoked, because the dialog also
        // supplies the scope the flow runs in.
        loadingDialog ?: return

        flow {

            // The key joins url and extension, so one url asked for with two extensions gets two
            // cache files; the URL-encoded url is used if MD5 returns null.
            val fileNameMD5 = Md5Utils.getMD5("${url}-${extension}")
                ?: URLEncoder.encode(url)

            val rootDir = File(FileHelper.getCacheDirectory(activity.applicationContext), "preview")

            val cacheDir: File
            val preview = if (isUseResponseHeaderFileName) {
                // Header-named files each get a subdirectory named by the key, so equal server
                // names from different urls do not collide.
                cacheDir = rootDir.resolve(fileNameMD5)
                val fileNameResponseHeader = FileDownloader.fetchContentDisposition(url)
                val fileName = if (fileNameResponseHeader != null) {
                    // A decoded name that would leave cacheDir falls back to the key-based name.
                    URLDecoder.decode(fileNameResponseHeader, "UTF-8")
                        .takeIf { isDirectChild(cacheDir, it) } ?: "$fileNameMD5.$extension"
                } else {
                    "$fileNameMD5.$extension"
                }
                File(cacheDir, fileName)
            } else {
                cacheDir = rootDir
                val fileName = "$fileNameMD5.$extension"
                File(cacheDir, fileName)
            }

            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // Drop stale files in the same directory, keeping the current target
            cacheDir.listFiles()?.let { files ->
                files.forEach {
                    if (it.name != preview.name) {
                        val lastModified = it.lastModified()
                        val now = System.currentTimeMillis()
                        val before = now - lastModified
                        // Example: a file last modified eight days ago is older than 604800000 ms
                        // and is deleted.
                        if (before > cacheDuration) {
                            it.delete()
                        }
                    }
                }
            }

            emit(preview)

        }.flatMapLatest { dstFile ->
            if (!dstFile.exists()) {
                // A file that already exists counts as complete and is not downloaded again.
                FileDownloader.downloadFlow(dstFile, url).map { percent ->
                    dstFile to percent
                }
            } else {
                flow { emit(dstFile to 100) }
            }
        }.flowOn(Dispatchers.IO).onEach { d ->
            d.let { (file,percent) ->
                loadingDialog.setMessage("加载中${if (percent < 0) "..." else "$percent%"}")
                // A negative percent shows an ellipsis; the callback fires once the percent
                // reaches 100.
                if (percent >= 100) {
                    function.invoke(file)
                }
            }
        }.onCompletion {
            // onCompletion runs on success, failure and cancellation, and it sits before catch, so
            // it also sees errors.
            activity.dismissLoadingDialog()
            // Without effect once the file was handed over; else the caller stops waiting.
            onEnd()
        }.catch {
            // Any upstream error, including a failed download, ends in this toast after
            // onCompletion has already cancelled the waiting caller.
            loadingDialog.requireContext().showToast("预览错误!")
        }.launchIn(loadingDialog.lifecycleScope)
    }
}
