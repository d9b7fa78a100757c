// Stand-in for the object-storage (OSS) SDK's client, which is not served: only what the app's
// OssUploader calls. OssClientImpl puts a file with a plain HTTP PUT (no request signing) to
// <scheme>://<bucket>.<endpoint host>/<object key> (path-style to the host setting HostConfig.apiHost when set),
// sending the temporary security token, so an upload works against the local backend replacement.
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import okio.BufferedSink
import okio.source
import okhttp3.RequestBody

interface OssClient {
    @Throws(ClientError::class, ServiceError::class)
    fun putObject(request: PutRequest): PutResult

    /** A GET URL of the object valid for [expiresInSeconds] (unsigned here, with the security token). */
    @Throws(ClientError::class)
    fun presignObjectUrl(bucketName: String, objectKey: String, expiresInSeconds: Long): String
}

/** Temporary (STS) credentials the client signs in with. */
class CredentialsProvider(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String
)

/** Progress of one request: bytes sent so far of the total. */
fun interface OssProgressCallback<T> {
    fun onProgress(request: T, currentSize: Long, totalSize: Long)
}

/** Put of a local file to bucket under objectKey. */
class PutRequest(val bucketName: String, val objectKey: String, val uploadFilePath: String) {
    var progressCallback: OssProgressCallback<PutRequest>? = null
        private set

    fun setProgressCallback(callback: OssProgressCallback<PutRequest>) {
        progressCallback = callback
    }
}

class PutResult(val eTag: String?, val requestId: String?, val statusCode: Int)

/** The request never reached the service (network, bad file...). */
class ClientError(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The service answered with an error. */
class ServiceError(
    val statusCode: Int,
    val errorCode: String?,
    val requestId: String?,
    val hostId: String?,
    val rawMessage: String?
) : Exception("OSS error $statusCode $errorCode")

class OssClientImpl(
    private val context: Context,
    private val endpoint: String,
    private val credentials: CredentialsProvider
) : OssClient {

    private val http = OkHttpClient()

    override fun presignObjectUrl(bucketName: String, objectKey: String, expiresInSeconds: Long): String {
        val expires = System.currentTimeMillis() / 1000 + expiresInSeconds
        return objectUrl(bucketName, objectKey) +
            "?Expires=$expires&OSSAccessKeyId=${credentials.accessKeyId}&security-token=${credentials.securityToken}"
    }

    /**
     * <scheme>://<bucket>.<endpoint host>/<key>; with the app's host setting (HostConfig.apiHost, the backend
     * replacement) the object goes path-style to that host instead: <apiHost>/<bucket>/<key>.
     */
    private fun objectUrl(bucketName: String, objectKey: String): String {
        val key = objectKey.trimStart('/')
        HostConfig.apiHost?.let { return "${it.trimEnd('/')}/$bucketName/$key" }
        val base = if (endpoint.contains("://")) endpoint else "https://$endpoint"
        return "${base.substringBefore("://")}://$bucketName.${base.substringAfter("://").trimEnd('/')}/$key"
    }

    override fun putObject(request: PutRequest): PutResult {
        val file = File(request.uploadFilePath)
        if (!file.isFile) throw ClientError("no such file: ${request.uploadFilePath}")
        val url = objectUrl(request.bucketName, request.objectKey)
        val host = url.substringAfter("://").substringBefore('/')
        val total = file.length()
        val body = object : RequestBody() {
            override fun contentType() = "application/octet-stream".toMediaTypeOrNull()
            override fun contentLength() = total
            override fun writeTo(sink: BufferedSink) {
                file.source().use { source ->
                    val buffer = Buffer()
                    var sent = 0L
                    while (true) {
                        val read = source.read(buffer, 8192)
                        if (read == -1L) break
                        sink.write(buffer, read)
                        sent += read
                        request.progressCallback?.onProgress(request, sent, total)
                    }
                }
            }
        }
        val httpRequest = Request.Builder()
            .url(url)
            .put(body)
            .header("x-oss-security-token", credentials.securityToken)
            .build()
        val response = try {
            http.newCall(httpRequest).execute()
        } catch (e: IOException) {
            throw ClientError("put ${request.objectKey} failed", e)
        }
        response.use {
            val requestId = it.header("x-oss-request-id")
            if (!it.isSuccessful) {
                // Here errorCode gets the HTTP reason phrase and hostId gets the request's own
                // host. The OSS SDK instead reads both from the Code and HostId elements of the
                // XML error body.
                throw ServiceError(it.code, it.message, requestId, host, it.body?.string())
            }
            return PutResult(it.header("ETag"), requestId, it.code)
        }
    }
}
