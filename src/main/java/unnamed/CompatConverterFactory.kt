/*
 * Adds a Retrofit converter factory that lets an empty response body become null instead of
 * reaching the JSON converter.
 */
package unnamed

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Lets an empty response body (e.g. a DELETE answered without content) convert to null instead of
 * failing in the JSON converter, so a NullOrValid method can accept it; any other body goes to the
 * next converter.
 */
class CompatConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // Looks up the converter that would follow this factory for the same type, and delegates
        // non-empty bodies to it.
        val next = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
        // OkHttp reports -1 when the length is unknown, so only an explicit zero length
        // short-circuits. An unknown-length empty body still goes to the next converter.
        return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else next.convert(body) }
    }
}
