/*
 * Reads HTTP error and response bodies as UTF-8 text, and takes a message from an error body's
 * JSON "message" field.
 */
@file:JvmName("ResponseBodyReader")

package unnamed

import java.nio.charset.Charset
import okhttp3.Response
import org.json.JSONObject
import retrofit2.HttpException

fun HttpException?.getErrorMessage(defaultMsg: String): String {
    var msg = defaultMsg
    try {
        // 取到 message 里面的内容
        val responseString = readHttpErrorBody() ?: ""
        // A null, empty or non-JSON body makes this throw, and a missing field gives "". In both
        // cases msg stays defaultMsg.
        val message = JSONObject(responseString).optString("message")
        if (!message.isNullOrBlank()) {
            msg = message
        }
    } catch (ignore: Throwable) {
    }
    return msg
}

fun HttpException?.readHttpErrorBody(): String? {
    val source = this?.response()?.errorBody()?.source()
    if (source != null) {
        // This buffers the whole body. The read then uses a clone, so the body's own buffer keeps
        // its bytes for later readers.
        source.request(Long.MAX_VALUE)
        return source.buffer.clone().readString(Charset.forName("UTF-8"))
    }
    return null
}

fun Response?.readResponseBody(): String? {
    val source = this?.body?.source()
    if (source != null) {
        source.request(Long.MAX_VALUE)
        return source.buffer.clone().readString(Charset.forName("UTF-8"))
    }
    return null
}
