/*
 * Uploads a byte batch as a gzip-compressed protobuf POST and maps the outcome to a
 * DataChecker.CheckResult. check takes a semaphore permit, has buildRequest pick a URL and
 * compress the bytes via gzipCompress, enqueues the request on a lazily built OkHttp client, and
 * suspends until the callback resumes it. Status codes go through mapResponseCode, while transport
 * errors, missing bytes and a full semaphore give FAIL.
 */
package unnamed

import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class FrogUploader(
    serviceUrl: String,
    private val compatibleMode: Boolean,
    private val appId: String,
    private val appToken: String,
    private val clock: TimeSource,
    private val isOnline: Boolean,
    private val config: FrogConfig,
) : DataChecker {

    companion object {
        private const val MIME_TYPE = "application/x-google-protobuf"
    }

    /**
     * Built on first use, so the config timeouts are read then, both in milliseconds.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(config.connectTimeoutMillis(), TimeUnit.MILLISECONDS)
            .readTimeout(config.readTimeoutMillis(), TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * The permit count is read once at construction, and check returns each permit in its finally
     * block.
     */
    private val uploadSemaphore = Semaphore(config.maxParallelUploads())

    /**
     * Only compatible mode adds compatible=true to the query.
     */
    private val serviceUrl: URL by lazy {
        val builder = Uri.parse(serviceUrl).buildUpon()
        if (compatibleMode) builder.appendQueryParameter("compatible", "true")
        URL(builder.build().toString())
    }

    /**
     * Used only for offline sends while Frog is enabled.
     */
    private val defaultUrl: URL by lazy {
        val builder = Uri.parse(UrlProvider.url).buildUpon()
        if (compatibleMode) builder.appendQueryParameter("compatible", "true")
        URL(builder.build().toString())
    }

    override suspend fun check(data: ChunkedBytes): DataChecker.CheckResult = withContext(Dispatchers.IO) {
        // A batch without bytes fails before any permit is taken.
        val bytes = data.bytes ?: return@withContext DataChecker.CheckResult.FAIL
        // A permit is taken without waiting, so once config.maxParallelUploads() uploads are in
        // flight further batches fail at once instead of queuing.
        if (uploadSemaphore.tryAcquire()) {
            try {
                val request = buildRequest(bytes)
                // Cancelling the waiting coroutine cancels the OkHttp call through
                // invokeOnCancellation.
                return@withContext suspendCancellableCoroutine { continuation ->
                    val call = client.newCall(request)

                    continuation.invokeOnCancellation {
                        call.cancel()
                    }

                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // The IOException is rethrown at the suspension point and lands in the
                            // catch below, which gives FAIL.
                            continuation.resumeWithException(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            FrogLogger.logInfo("Upload result: ${response.code}") {
                                appendBatch(data)
                            }
                            val result = mapResponseCode(response.code)
                            // Only the status code is used, so the response is closed before
                            // resuming.
                            response.close()
                            continuation.resume(result)
                        }
                    })
                }
            } catch (e: IOException) {
                FrogLogger.logError("Upload request failed!") {
                    appendError(e)
                    appendBatch(data)
                }
                return@withContext DataChecker.CheckResult.FAIL
            } finally {
                // Runs on success, failure and cancellation, so a permit is never held past the
                // call.
                uploadSemaphore.release()
            }
        } else {
            FrogLogger.logWarning("Upload failed! Reach to parallel request limit.") {
                appendBatch(data)
            }
            return@withContext DataChecker.CheckResult.FAIL
        }
    }

    private suspend fun gzipCompress(data: ByteArray) = withContext(Dispatchers.IO) {
        val outputStream = ByteArrayOutputStream()
        // use closes the gzip stream, which writes its trailer, before toByteArray reads the
        // buffer.
        GZIPOutputStream(outputStream).use {
            it.write(data)
            it.flush()
        }
        outputStream.toByteArray()
    }

    private suspend fun buildRequest(data: ByteArray): Request {
        // For example, an offline send with Frog enabled goes to defaultUrl, while any online
        // send, or an offline one with Frog disabled, goes to serviceUrl.
        val url = if (isOnline || !Frog.enabled) serviceUrl else defaultUrl
        val compressed = gzipCompress(data)
        // Offline sends extend the media type with descriptor and message type parameters, while
        // online sends use MIME_TYPE alone.
        return Request.Builder()
            .url(url)
            .addHeader("Content-Encoding", "gzip")
            .addHeader("User-Agent", "Frog")
            .addHeader("X-App-Id", appId)
            .addHeader("Authorization", "Bearer $appToken")
            .addHeader("X-App-Send-Time", clock.now().toString())
            .post(compressed.toRequestBody("${MIME_TYPE}${if (isOnline) "" else ";desc=\"https://frog-data.example/frog/frog_v3.desc\";messageType=\"com.yuanli.frog.v3.protobuf.BatchFrog\";delimited=false"}".toMediaTypeOrNull()))
            .build()
    }

    /**
     * For example, 401 gives ERROR, while 500 or even 204 gives FAIL.
     */
    private fun mapResponseCode(code: Int) = when (code) {
        200 -> DataChecker.CheckResult.SUCCESS
        400 -> DataChecker.CheckResult.ERROR
        401 -> DataChecker.CheckResult.ERROR
        else -> DataChecker.CheckResult.FAIL
    }
}
