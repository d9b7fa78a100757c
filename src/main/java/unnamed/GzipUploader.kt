/*
 * Compresses a byte payload with gzip and posts it to a fixed URL as a DataProcessor, mapping the
 * HTTP status to a ProcessResult. process guards each call with a semaphore sized by
 * maxParallelRequestNum, upload builds the request and bridges the OkHttp callback into a
 * coroutine, and transport IOExceptions become FAIL. Compression runs on the IO dispatcher before
 * any network work starts.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class GzipUploader(
        private val serviceUrl: String,
        private val maxSizePerSecond: Long = ConfigProvider.config.uploadMaxSizePerSecond,
        maxParallelRequestNum: Int = ConfigProvider.config.uploadMaxParallelRequestNum
) : DataProcessor {
    /**
     * Non-fair permit count shared by all concurrent process calls on this instance.
     */
    private val concurrencySemaphore = Semaphore(maxParallelRequestNum)

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun gzipCompress(data: ByteArray): ByteArray {
        return withContext(Dispatchers.IO) {
            val outputStream = ByteArrayOutputStream()
            // use closes the gzip stream, which writes the gzip trailer; toByteArray must run
            // after the block or the output would be truncated.
            GZIPOutputStream(outputStream).use { gzipOutputStream ->
                gzipOutputStream.write(data)
                gzipOutputStream.flush()
            }
            outputStream.toByteArray()
        }
    }

    private fun toUploadResult(statusCode: Int): DataProcessor.ProcessResult {
        // Only exact 200 counts as success and only 400 as ERROR; for example 201, 404 or 500 all
        // yield FAIL.
        return when (statusCode) {
            200 -> DataProcessor.ProcessResult.SUCCESS
            400 -> DataProcessor.ProcessResult.ERROR
            else -> DataProcessor.ProcessResult.FAIL
        }
    }

    private suspend fun upload(data: ByteArray): DataProcessor.ProcessResult {
        return try {
            val body = gzipCompress(data)
            val request = Request.Builder().url(serviceUrl)
                    .header("Content-Encoding", "gzip")
                    .header("User-Agent", "Carp/2.0.0")
                    .post(ThrottledRequestBody(body, maxSizePerSecond, 1000L))
                    .build()
            suspendCancellableCoroutine<DataProcessor.ProcessResult> { continuation ->
                val call = HttpClientHolder.client.newCall(request)
                // Cancelling the awaiting coroutine also cancels the in-flight HTTP call.
                continuation.invokeOnCancellation {
                    call.cancel()
                }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // The IOException is rethrown at the suspension point and caught below, so
                        // network failures return FAIL rather than propagating.
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // use closes the response once the status is read.
                        return continuation.resume(response.use { toUploadResult(it.code) })
                    }
                })
            }
        } catch (e: IOException) {
            DataProcessor.ProcessResult.FAIL
        }
    }

    override suspend fun process(data: ByteArray): DataProcessor.ProcessResult {
        return withContext(Dispatchers.IO) {
            // Uploads beyond the parallel request limit are rejected, not queued
            if (!concurrencySemaphore.tryAcquire()) {
                return@withContext DataProcessor.ProcessResult.FAIL
            }
            try {
                upload(data)
            } finally {
                // Released in finally so that a thrown exception or cancellation still frees the
                // permit.
                concurrencySemaphore.release()
            }
        }
    }
}
