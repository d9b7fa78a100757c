/*
 * Holds shared Gson instances for reading and writing JSON, each built from its own builder when
 * the object is first used.
 */
package unnamed

import com.google.gson.Gson
import com.zensazo.android.common.json.IJsonable

object JsonCodec {

    val deserializerBuilder = JsonBuilder()

    var deserializer: Gson = deserializerBuilder.build()
        private set

    val serializerBuilder = JsonBuilder()

    var serializer: Gson = serializerBuilder.build()

    /**
     * Logs any failure and returns null instead of throwing, so callers must handle a null result.
     */
    fun <T : IJsonable> toJson(obj: T?): String? {
        return try {
            serializer.toJson(obj)
        } catch (t: Throwable) {
            AppLog.logError(JsonCodec::class.java, t)
            null
        }
    }

}
