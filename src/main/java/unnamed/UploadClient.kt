/*
 * Sends data to a fixed URL as a gzip-compressed, throttled POST and reports the outcome as a
 * ProcessResult. process limits concurrent uploads with a semaphore. uploadCompressed compresses
 * the data and enqueues the request on a shared client. UploadCallback then resumes the suspended
 * coroutine with the status that toResult maps.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

/**
 * [serviceUrl] HTTP URL to upload gzipped data.
 * [uploadMaxSizePerSecond] See description for [CarpConfig.uploadMaxSizePerSecond].
 * [maxParallelRequestNum] See description for [CarpConfig.uploadMaxParallelRequestNum].
 * */
class UploadClient internal constructor(
    private val serviceUrl: String,
    private val uploadMaxSizePerSecond: Long = ConfigProvider.config.uploadMaxSizePerSecond,
    maxParallelRequestNum: Int = ConfigProvider.config.uploadMaxParallelRequestNum
) : DataProcessor {
    /**
     * With a limit of 2, a third concurrent upload is refused rather than queued.
     */
    private val requestPermits = Semaphore(maxParallelRequestNum)

    override suspend fun process(data: ByteArray): DataProcessor.ProcessResult {
        return withContext(Dispatchers.IO) {
            // tryAcquire never blocks, so an upload beyond the limit returns FAIL at once.
            if (!requestPermits.tryAcquire()) {
                return@withContext DataProcessor.ProcessResult.FAIL
            }
            try {
                uploadCompressed(data)
            } finally {
                requestPermits.release()
            }
        }
    }

    @Throws(IOException::class)
    private fun gzipCompress(data: ByteArray): ByteArray {
        val byteStream = ByteArrayOutputStream()
        // Closing the gzip stream writes its trailer, so the bytes are read only after use ends.
        GZIPOutputStream(byteStream).use {
            it.write(data)
            it.flush()
        }
        return byteStream.toByteArray()
    }

    internal fun toResult(code: Int): DataProcessor.ProcessResult {
        // Only 200 is SUCCESS and 400 is ERROR; any other code, such as 204 or 500, is FAIL.
        return when (code) {
            200 -> DataProcessor.ProcessResult.SUCCESS
            400 -> DataProcessor.ProcessResult.ERROR
            else -> DataProcessor.ProcessResult.FAIL
        }
    }

    private suspend fun uploadCompressed(data: ByteArray): DataProcessor.ProcessResult {
        try {
            val compressed = gzipCompress(data)
            if (compressed.size > uploadMaxSizePerSecond) {
                NoopProvider.provide()
            }
            val request = Request.Builder()
                .url(serviceUrl)
                .header("Content-Encoding", "gzip")
                .header("User-Agent", "Clog/3.1.2")
                .post(ThrottledRequestBody(compressed, uploadMaxSizePerSecond, 1000L))
                .build()
            return suspendCancellableCoroutine { continuation ->
                val call = HttpClientHolder.client.newCall(request)
                // Cancelling the coroutine cancels the HTTP call. An IOException passed to
                // onFailure is rethrown here and caught below.
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(UploadCallback(continuation, this))
            }
        } catch (e: IOException) {
            // Compression and network failures are both reported as FAIL.
            return DataProcessor.ProcessResult.FAIL
        }
    }
}
