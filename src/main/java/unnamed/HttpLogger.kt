/*
 * Builds one structured log record for each HTTP exchange. logExchange writes the URL, status
 * code, path and method, and adds the final URL when a redirect changed the host. It then attaches
 * the request and response bodies read by readRequestBody and readResponseBody. A failure while
 * reading either body is caught and stored as an exception field, so the record is still logged.
 * Text fields pass through truncate, which caps them at 6000 characters.
 */
package unnamed

import java.io.EOFException
import java.nio.charset.Charset

import kotlin.math.min

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer
import okio.GzipSource
import okio.buffer

object HttpLogger {
    @JvmField
    val utf8Charset: Charset = Charset.forName("UTF-8")

    @Throws(EOFException::class)
    fun readResponseBody(response: Response): String? {
        // peekBody reads a copy of the body, so the response can still be consumed downstream.
        // Long.MAX_VALUE sets no size cap on that copy.
        val body = response.peekBody(Long.MAX_VALUE)
        val contentType = body.contentType()
        // 非 JSON 的响应只记录 Content-Type
        if (!contentType.toString().contains("application/json;", true)) {
            return contentType?.toString()
        }
        val source = body.source()

        // A missing header compares as not equal, and the comparison is case-sensitive.
        val result = if (response.headers["Content-Encoding"].equals("gzip")) {
            // 响应体为 gzip 编码时手动解压
            val buffer = GzipSource(source).buffer()
            val r = buffer.readUtf8()
            buffer.close()
            r
        } else {
            val charset = contentType?.charset(utf8Charset) ?: utf8Charset
            source.readString(charset)
        }
        return truncate(result)
    }

    fun readRequestBody(request: Request, readMaxLength: Long = 6000): String? {
        if (!request.requiresNonMultipartBody()) {
            return null
        }
        val body: RequestBody = request.body ?: return null
        // 为空或太大就不记录了
        return if (body.contentLength() <= 0 || body.contentLength() > readMaxLength) {
            "read request body is empty or too large: ${body.contentLength()}, and skip logging"
        } else {
            try {
                val buffer = Buffer()
                body.writeTo(buffer)
                // The read is capped by the limit in case the bytes written differ from the
                // declared contentLength.
                buffer.readUtf8(min(buffer.size, readMaxLength))
            } catch (e: Throwable) {
                "read request body error: ${e.message}"
            }
        }
    }

    fun truncate(str: String?): String? {
        // A 6500-character string keeps only its first 6000 characters, while null or shorter
        // strings are returned unchanged.
        return if (str != null && str.length > 6000) {
            str.substring(0, 6000)
        } else {
            str
        }
    }

    fun logExchange(request: Request, response: Response) {
        val logger = LoggerHolder.createLogger()
        logger.put("httpRequestUrl", truncate(request.url.toString()))
            .put("httpStatusCode", response.code.toString())
            .put("url_summary", truncate(request.url.encodedPath))
            .put("httpMethod", request.method)
        // Only a change of host is recorded; a redirect within the same host adds no extra field.
        if (request.url.host != response.request.url.host) {
            logger.put("httpRequestUrl_redirect", truncate(response.request.url.toString()))
        }
        try {
            request.body?.let {
                logger.put("httpRequestContentType", it.contentType().toString())
            }
            // 透传请求body
            readRequestBody(request)?.let { logger.put("httpRequestBody", it) }
        } catch (e: Throwable) {
            logger.put("requestException", e.toString())
        }

        try {
            // 透传响应结果
            readResponseBody(response)?.let { logger.put("httpResponse", it) }
        } catch (e: Throwable) {
            logger.put("responseException", e.toString())
        }
        logger.log("HTTP_REQUEST_RESPONSE")
    }
}
