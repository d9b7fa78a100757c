/*
 * OkHttp interceptor that, after each successful response, parses its Date header and hands the
 * result in epoch milliseconds to SyncTimeHelper.setServerTime. The header is tried against every
 * pattern in formats, each thread using its own SimpleDateFormat instances because that class is
 * not thread-safe.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class ServerDateInterceptor : Interceptor {
    private val formats: Array<String> = arrayOf("EEE, dd MMM yyyy HH:mm:ss zzz","EEE, dd-MMM-yy HH:mm:ss zzz","EEE MMM d HH:mm:ss yyyy","EEE, dd-MMM-yyyy HH:mm:ss z","EEE, dd-MMM-yyyy HH-mm-ss z","EEE, dd-MM-yyyy HH:mm:ss z","EEE, dd MMM yy HH:mm:ss z","EEE dd-MMM-yyyy HH:mm:ss z","EEE dd MMM yyyy HH:mm:ss z","EEE dd-MMM-yyyy HH-mm-ss z","EEE dd-MMM-yy HH:mm:ss z","EEE dd MMM yy HH:mm:ss z","EEE,dd-MMM-yy HH:mm:ss z","EEE,dd-MMM-yyyy HH:mm:ss z")
    private val threadFormats: ThreadLocal<List<SimpleDateFormat>> = object : ThreadLocal<List<SimpleDateFormat>>() {
        override fun initialValue(): List<SimpleDateFormat> {
            // Locale.ENGLISH lets English weekday and month names parse whatever the device locale
            // is.
            return formats.map { SimpleDateFormat(it, Locale.ENGLISH) }
        }
    }

    fun syncServerTime(response: Response) {
        val date = response.header("Date") ?: return
        var time = 0L
        // 依次尝试每种格式，保留最后一次解析成功的结果
        threadFormats.get()?.asSequence()?.forEach { format ->
            runCatching {
                // A failing pattern throws, runCatching swallows it, and the loop moves on to the
                // next pattern.
                time = format.parse(date).time
            }
        }
        // time stays 0 when no pattern matched, and then nothing is set.
        if (time > 0) {
            SyncTimeHelper.setServerTime(time)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            syncServerTime(response)
        }
        return response
    }
}
