package unnamed

import com.google.gson.Gson
import com.bramenia.android.metis.data.common.exception.JsonException

object JsonHelper {
    private val deserializerBuilder = JsonBuilder()
    private var deserializer: Gson = deserializerBuilder.build()
    private val serializerBuilder = JsonBuilder()
            .serializeSpecialFloatingPointValues()
    private var serializer: Gson = serializerBuilder.build()

    @Throws(JsonException::class)
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json == null) {
            return null
        }
        try {
            return deserializer.fromJson(json, clazz)
        } catch (err: Throwable) {
            throw JsonException("json=$json", err)
        }
    }

    /**
     * Failures are logged and return null, and the clazz argument is not used.
     */
    fun <T> toJson(obj: T?, clazz: Class<T>): String? {
        return try {
          serializer.toJson(obj)
        } catch (err: Throwable) {
            Logger5.e(JsonHelper::class.java, err)
            null
        }
    }
}
