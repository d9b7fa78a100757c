/*
 * An OkHttp interceptor that writes each call to the platform log at the chosen level, and passes
 * calls straight through at NONE. setLevel may run on any thread while calls are in flight.
 */
package unnamed

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each call under [tag]: BASIC the request and response lines, HEADERS adds the headers,
 * BODY adds text bodies (responses through peekBody, so the caller still reads the whole body).
 */
class LoggingInterceptor(private val tag: String) : Interceptor {
    /**
     * The order matters: comparisons use declaration order, so both HEADERS and BODY log headers.
     */
    enum class Level { NONE, BASIC, HEADERS, BODY }

    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level) = apply { this.level = level }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Copied once, so a single call logs at one level even if setLevel runs midway.
        val level = level
        if (level == Level.NONE) return chain.proceed(request)
        Log.d(tag, "--> ${request.method} ${request.url}")
        if (level >= Level.HEADERS) request.headers.forEach { (name, value) -> Log.d(tag, "$name: $value") }
        val requestBody = request.body
        // One-shot bodies are skipped, since writing one here would use it up before the real
        // send.
        if (level == Level.BODY && requestBody != null && !requestBody.isOneShot() && requestBody.contentType().isText()) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            Log.d(tag, buffer.readUtf8())
        }
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(tag, "<-- HTTP FAILED: $e")
            // The failure is logged, then rethrown unchanged to the caller.
            throw e
        }
        // For example, 2,500,000 ns divided by one million logs 2ms; fractions are dropped.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(tag, "<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) response.headers.forEach { (name, value) -> Log.d(tag, "$name: $value") }
        if (level == Level.BODY && response.body?.contentType().isText()) {
            // peekBody copies at most 256 KiB, so longer bodies are logged cut short.
            Log.d(tag, response.peekBody(MAX_LOGGED_BODY).string())
        }
        return response
    }

    private fun okhttp3.MediaType?.isText() =
        this != null && (type == "text" || subtype.contains("json") || subtype.contains("xml") || subtype == "x-www-form-urlencoded")

    private companion object {
        const val MAX_LOGGED_BODY = 256L * 1024
    }
}
