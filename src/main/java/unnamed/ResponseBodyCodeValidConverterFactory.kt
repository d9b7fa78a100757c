/*
 * Retrofit converter factory that checks a business code in JSON response bodies before passing
 * each body to the next converter in the chain. A non-blank code other than "0" is thrown as an
 * ExplicitMsgException carrying the code, the message and the request path. Endpoints annotated
 * with IgnoreResponseBodyCodeValid skip the check. Unparseable bodies are converted as usual.
 */
package unnamed

import com.bramenia.android.metis.data.common.exception.ExplicitMsgException
import com.bramenia.android.metis.network.annotations.IgnoreResponseBodyCodeValid
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ResponseBodyCodeValidConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return Converter<ResponseBody, Any?> { body ->
            validateResponseBody(annotations, retrofit, this, type, body)
        }
    }

    companion object {
        private fun validateResponseBody(
            annotations: Array<Annotation>,
            retrofit: Retrofit,
            factory: ResponseBodyCodeValidConverterFactory,
            type: Type,
            body: ResponseBody
        ): Any? {
            var hasIgnoreAnnotation = false
            for (annotation in annotations) {
                // Matches the marker annotation by its qualified class name.
                if (annotation.annotationClass.qualifiedName == IgnoreResponseBodyCodeValid::class.java.name) {
                    hasIgnoreAnnotation = true
                    break
                }
            }
            if (!hasIgnoreAnnotation) {
                var bodyCodeInvalidException: ExplicitMsgException? = null
                // Only bodies whose media subtype contains "json" are inspected, so other bodies
                // go straight to the next converter.
                if (body.contentType()?.subtype?.contains("json") == true) {
                    runCatching {
                        val charset = body.contentType()?.charset() ?: Charsets.UTF_8
                        val source = body.source()
                        // Buffers the whole body and reads a clone of that buffer, which leaves
                        // the source unconsumed for the downstream converter.
                        source.request(Long.MAX_VALUE)
                        val resp = source.buffer.clone().readString(charset)
                        val json = JSONObject(resp)
                        val code = json.optString("code", "")
                        val message = json.opt("message")?.takeIf { it != JSONObject.NULL }?.toString()
                        // For example, {"code":"0"} or a missing code passes, while
                        // {"code":"1001","message":"x"} produces an exception with code 1001 and
                        // message x.
                        if (!(code.isNullOrBlank()) && code != "0") {
                            val requestUrl = CheckResultConverterFactory.resolveRequestPath(annotations)
                            bodyCodeInvalidException = ExplicitMsgException(
                                code,
                                message,
                                requestUrl
                            )
                        }
                    }.onFailure {
                        // Parse failures are only logged and leave the exception null, so
                        // malformed JSON falls through to normal conversion.
                        AppLog.logThrowable("ResponseBodyCodeValidConverterError", it)
                    }
                    // Thrown outside runCatching, so that runCatching does not catch it as a parse
                    // failure.
                    bodyCodeInvalidException?.let { throw it }
                }
            }
            // Asks for the next converter after this factory, so this factory is not chosen again
            // for the same body.
            return retrofit.nextResponseBodyConverter<Any?>(factory, type, annotations).convert(body)
        }
    }
}
