/*
 * Converts between JSON strings and objects with two Gson instances: a plain one for reading and
 * one that also writes special floating-point values such as NaN and Infinity. Reading returns
 * null for null input and wraps any parse error in a JsonException that carries the input text.
 * Writing logs errors through AppLog and returns null instead of throwing. The map and list
 * variants build a parameterized Type with TypeToken, so element types survive erasure.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
            // Gson returns null rather than throwing for empty input.
            return deserializer.fromJson(json, clazz)
        } catch (err: Throwable) {
            // The whole input text goes into the message, so a large document yields a large
            // message.
            throw JsonException("json=$json", err)
        }
    }

    fun <T> toJson(obj: T?, clazz: Class<T>): String? {
        return try {
          serializer.toJson(obj)
        } catch (err: Throwable) {
            AppLog.e(JsonHelper::class.java, err)
            null
        }
    }

    /** A JSON object as a map of [keyClazz] to [valueClazz]; null for null JSON. */
    @Throws(JsonException::class)
    fun <K, V> parseMap(json: String?, keyClazz: Class<K>, valueClazz: Class<V>): Map<K, V>? =
        parse(json, TypeToken.getParameterized(Map::class.java, keyClazz, valueClazz).type)

    /** A JSON array as a list of [clazz]; null for null JSON. */
    @Throws(JsonException::class)
    fun <T> parseList(json: String?, clazz: Class<T>): List<T>? =
        parse(json, TypeToken.getParameterized(List::class.java, clazz).type)

    fun <K, V> mapToJson(map: Map<K, V>?, keyClazz: Class<K>, valueClazz: Class<V>): String? =
        write(map, TypeToken.getParameterized(Map::class.java, keyClazz, valueClazz).type)

    fun <T> listToJson(list: List<T>?, clazz: Class<T>): String? =
        write(list, TypeToken.getParameterized(List::class.java, clazz).type)

    /**
     * R is whatever the caller expects: Gson builds the value from type, and a mismatch shows up
     * only where the result is used.
     */
    private fun <R> parse(json: String?, type: java.lang.reflect.Type): R? {
        if (json == null) {
            return null
        }
        try {
            return deserializer.fromJson<R>(json, type)
        } catch (err: Throwable) {
            throw JsonException("json=$json", err)
        }
    }

    private fun write(obj: Any?, type: java.lang.reflect.Type): String? {
        return try {
            // Passing type makes Gson serialize by the declared key and element classes instead of
            // each value's runtime class.
            serializer.toJson(obj, type)
        } catch (err: Throwable) {
            AppLog.e(JsonHelper::class.java, err)
            null
        }
    }
}
