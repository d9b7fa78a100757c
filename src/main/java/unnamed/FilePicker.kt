/*
 * Runs a pick-then-upload flow on an activity's lifecycle scope. It requests the selector's
 * permissions, loads the picked files and hands them to a caller-supplied uploader. It then
 * reports one UploadOutcome that classifies the split between successes and failures. Files saved
 * from a stream go into a "pickAndUpload" cache folder and are exposed through a URL prefix
 * registered for that folder. awaitPickAndUpload turns the callback flow into a suspend call.
 */
package unnamed

import kotlin.Result
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlin.Unit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okio.Source
import okio.buffer
import okio.sink

/**
 * 文件选择模块
 */
object FilePicker {
    private val TAG = this::class.java.simpleName

    @JvmStatic
    fun getCacheDir(context: Context): File {
        // The folder is created lazily on first use, and mkdir makes only this one level under the
        // app cache dir.
        val dir = File(context.cacheDir, "pickAndUpload")

        if (!dir.exists()) {
            dir.mkdir()
        }

        return dir
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    suspend fun saveSourceToFile(
        context: Context,
        source: Source?,
        name: String,
        extension: String = "mp4"
    ): LocalFileRef {
        return withContext(Dispatchers.IO) {
            // The millisecond suffix keeps repeated saves of one name apart, e.g. name "clip"
            // gives clip_<millis>.mp4.
            val file = File(getCacheDir(context), "${name}_${System.currentTimeMillis()}.$extension")

            // Removal is scheduled only for a normal JVM exit.
            file.deleteOnExit()

            val sink = file.sink().buffer()

            // With a null source nothing is copied, yet a ref to the file is still returned.
            source?.apply {
                sink.writeAll(this)
                sink.close()
            }

            // The URL is the prefix registered for the cache folder plus the file name, so it
            // points at the file just written.
            val urlPrefix = WebResourceRegistry.createUrlPrefix(context, "pickFile", getCacheDir(context))
            LocalFileRef(file, urlPrefix + file.name)
        }
    }

    /**
     * Packs the status, an optional throwable and the success/fail lists into one UploadOutcome.
     * The lists default to two empty ones for early exits.
     */
    private fun <T> notifyResult(
        callback: (UploadOutcome<Pair<List<ItemUploadResult<T>>, List<ItemUploadResult<T>>>>) -> Unit,
        result: UploadResult,
        e: Throwable? = null,
        data: Pair<List<ItemUploadResult<T>>, List<ItemUploadResult<T>>> = emptyList<ItemUploadResult<T>>() to emptyList<ItemUploadResult<T>>()
    ) {
        callback(
            UploadOutcome(
                result = result,
                data = data,
                throwable = e
            )
        )
    }

    /**
     * @param resourceGetter 文件选择器
     * @param callback 文件选择和上传后的回调
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun <T> pickAndUpload(
        activity: Activity?,
        resourceGetter: MediaSelector,
        uploader: suspend (List<LocalFileRef>) -> Pair<List<ItemUploadResult<T>>, List<ItemUploadResult<T>>>,
        callback: (UploadOutcome<Pair<List<ItemUploadResult<T>>, List<ItemUploadResult<T>>>>) -> Unit
    ) {
        // lifecycleScope and the permission request need a FragmentActivity; for anything else
        // this returns without ever invoking callback.
        if (activity !is FragmentActivity) return

        //拦截文件选择回调中抛出的异常
        class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            /**
             * Any exception escaping the launched block, such as one from the selector or the
             * uploader, becomes an ERROR outcome with empty lists.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                notifyResult(callback, UploadResult.ERROR, exception)
            }
        }

        // The flow is tied to the activity's lifecycle, so destroying the activity cancels it and
        // the callback may never fire.
        activity.lifecycleScope.launch(ErrorHandler()) {
            //检查权限
            val permissions = resourceGetter.permissions
            if (permissions.isNotEmpty()) {
                // Only the first permission decides the rationale: camera gets the video message,
                // and anything else gets none.
                val rationale = if (permissions[0] == Manifest.permission.CAMERA) {
                    "拍视频需要使用相机权限"
                } else {
                    null
                }
                val requester = PermissionRequester.request(
                    activity = activity,
                    permissions = permissions,
                    rationale = rationale
                )
                // Suspends until the user answers; a denial ends the flow before any picking.
                val granted = PermissionAwaiter.await(requester)
                if (!granted) {
                    notifyResult(callback, UploadResult.PERMISSION_DENIED)
                    return@launch
                }
            }

            //选择文件
            val files = resourceGetter.loadItems(activity)
            // A null or empty selection skips the upload entirely.
            if (files.isNullOrEmpty()) {
                notifyResult(callback, UploadResult.PICK_FILE_NONE)
                return@launch
            }

            //上传文件
            val result = uploader.invoke(files)
            val (successImages, failImages) = result

            val resultStatus: UploadResult
            val exception: Throwable?
            when {
                successImages.isNotEmpty() -> {
                    if (failImages.isNotEmpty()) {
                        resultStatus = UploadResult.UPLOAD_FLAWED_SUCCESS
                        exception = failImages[0].throwable
                    } else {
                        resultStatus = UploadResult.UPLOAD_SUCCESS
                        exception = null
                    }
                }
                else -> {
                    AppLog.log(TAG, "上传失败--${failImages.size}")
                    resultStatus = UploadResult.UPLOAD_FAILED
                    exception = failImages[0].throwable
                }
            }
            // Both lists are passed on so the caller can act on each of them.
            notifyResult(callback, resultStatus, exception, successImages to failImages)
        }
    }

    /**
     * Suspends until an outcome arrives and returns it. Failures come back as an outcome status,
     * never as a thrown exception.
     */
    suspend fun <T> awaitPickAndUpload(
        activity: Activity?,
        resourceGetter: MediaSelector,
        uploader: suspend (List<LocalFileRef>) -> Pair<List<ItemUploadResult<T>>, List<ItemUploadResult<T>>>
    ): UploadOutcome<Pair<List<ItemUploadResult<T>>, List<ItemUploadResult<T>>>> {
        // pickAndUpload is used as a suspend call; it returns without calling the callback for a
        // non-FragmentActivity, so that case is reported here as ERROR.
        return suspendCancellableCoroutine { continuation ->
            if (activity !is FragmentActivity) {
                // T is given explicitly because the lambda alone does not fix it.
                notifyResult<T>(
                    { continuation.resumeWith(Result.success(it)) },
                    UploadResult.ERROR,
                    IllegalArgumentException("activity is not a FragmentActivity")
                )
                return@suspendCancellableCoroutine
            }
            // A result that arrives after the caller was cancelled is dropped instead of resuming.
            pickAndUpload(activity, resourceGetter, uploader) { uploadResult ->
                if (continuation.isCancelled) return@pickAndUpload
                continuation.resumeWith(Result.success(uploadResult))
            }
        }
    }

}
