/*
 * Downloads a URL into an underscore-prefixed temp file beside the destination, then renames it
 * into place. downloadFlow wraps downloadFileSuspend as a percentage Flow run on the IO
 * dispatcher. executeRequest and fetchContentDisposition turn OkHttp's async callbacks into
 * suspending calls that cancel the HTTP call when the coroutine is cancelled.
 * fetchContentDisposition uses a HEAD request and pulls a quoted filename from
 * Content-Disposition.
 */
package unnamed

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink

object FileDownloader {

    /**
     * One client shared by every call, with 30-second connect, read and write timeouts and DNS
     * taken from OkHttpConfig.
     */
    private val httpClient = OkHttpClient().newBuilder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        dns(OkHttpConfig.getDns())
    }.build()

    private fun closeQuietly(closeable: Closeable?) {
        runCatching {
            closeable?.close()
        }
    }


    /**
     * @param destFile:         下载之后保存到本地的路径
     * @param url:              下载链接
     */
    fun downloadFlow(destFile: File, url: String): Flow<Int> {
        // The download runs only when the flow is collected, and distinctUntilChanged drops
        // repeats, such as several 8 KiB reads that all stay at 3%.
        return flow {
            downloadFileSuspend(destFile, url) { progress ->
                emit(progress)
            }
        }.distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * 实际下载
     * @param destFile:         下载之后保存到本地的路径
     * @param url:              下载链接
     */
    suspend fun downloadFileSuspend(
        destFile: File,
        url: String,
        progressListener: (suspend (Int) -> Unit)?
    ) {
        // For example, /dir/a.pdf is staged as /dir/_a.pdf, and destFile is touched only by the
        // rename.
        val tempFile = File(destFile.parent, "_${destFile.name}")
        // A missing body or a non-success status is turned into an exception.
        val response = executeRequest(url)
        if (!response.isSuccessful) {
            closeQuietly(response)
            throw IOException("Unexpected HTTP status ${response.code}")
        }
        val responseBody = response.body ?: throw RuntimeException("responseBody is null!")
        val responseTotal = responseBody.contentLength()
        val source = responseBody.source()
        var sink: BufferedSink? = null
        try {
            sink = tempFile.sink().buffer()
            if (progressListener == null) {
                sink.writeAll(source)
            } else {
                progressListener.invoke(0)
                var total = 0L
                val buffer = sink.buffer
                // Each read moves up to 8192 bytes into the sink's buffer, and
                // emitCompleteSegments writes full segments to the file. For example, 40960 of
                // 102400 bytes gives 40960*100/102400 = 40.
                var read = source.read(buffer, 8_192)
                while (read != -1L) {
                    sink.emitCompleteSegments()
                    total += read
                    val progress = ((total * 100) / responseTotal).toInt()
                    progressListener.invoke(progress)
                    read = source.read(buffer, 8_192)
                }
                progressListener.invoke(100)
                buffer.flush()
            }
            // After a successful rename the temp file no longer exists, so the cleanup below
            // deletes it only when renameTo returned false.
            tempFile.renameTo(destFile)
        } catch (e: Throwable) {
            // Any throwable, cancellation included, deletes the partial temp file and closes both
            // streams before it is rethrown.
            if (tempFile.exists()) {
                tempFile.delete()
            }
            closeQuietly(sink)
            closeQuietly(source)
            throw e
        }
        if (tempFile.exists()) {
            tempFile.delete()
        }
        closeQuietly(sink)
        closeQuietly(source)
    }

    private suspend fun executeRequest(url: String): Response {
        // Suspends until the callback resumes with the response or throws its IOException.
        return suspendCancellableCoroutine {
            val call = httpClient.newCall(Request.Builder().url(url).build())
            it.invokeOnCancellation {
                call.cancel()
            }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    it.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    it.resume(response)
                }
            })
        }
    }

    suspend fun fetchContentDisposition(url: String): String? {
        return suspendCancellableCoroutine {
            val request = Request.Builder().url(url).head().build()
            val call = httpClient.newCall(request)
            it.invokeOnCancellation {
                call.cancel()
            }

            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    it.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val contentDisposition = response.headers["Content-Disposition"]
                    it.resume(parseFileName(contentDisposition))
                }
            })
        }
    }

    private fun parseFileName(contentDisposition: String?): String? {
        return contentDisposition?.let {
            // Only a double-quoted name matches: attachment; filename="report.pdf" yields
            // report.pdf, while an unquoted name gives null.
            Regex("filename=\"([^\"]+)\"")
                .find(it)?.groupValues?.getOrNull(1)
        }
    }

}
