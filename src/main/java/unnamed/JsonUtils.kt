/*
 * Keeps one shared Moshi for the whole app. Reads and writes all go through it, and
 * registerAdapter swaps in a rebuilt instance that holds every adapter registered so far. The list
 * and overload helpers only build the parameterised Type and call the one fromJson.
 */
package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Moshi-based JSON helper. Reading and writing never throw: a null, empty or malformed input, or a
 * value Moshi cannot write, is logged and gives null. [registerAdapter] adds an adapter object
 * (@FromJson/@ToJson methods) to every later call.
 */
object JsonUtils {

    private const val TAG = "JsonUtils"
    /**
     * Declared before moshi so that the list exists when moshi's initializer calls build(); in the
     * reverse order that first build would fail.
     */
    private val adapters = ArrayList<Any>()

    /**
     * Volatile so that readers, which do not lock, see the Moshi rebuilt under the lock in
     * registerAdapter.
     */
    @Volatile
    private var moshi: Moshi = build()

    @JvmStatic
    val instance: JsonUtils get() = this

    @JvmStatic
    @Synchronized
    fun registerAdapter(adapter: Any) {
        adapters.add(adapter)
        moshi = build()
    }

    /**
     * Registered adapters are added first and the reflective Kotlin factory last, so a registered
     * adapter for a type wins over reflection.
     */
    private fun build(): Moshi = Moshi.Builder().apply { adapters.forEach { add(it) } }
        .addLast(KotlinJsonAdapterFactory()).build()

    @JvmStatic
    @JvmOverloads
    fun toJson(obj: Any?, type: Type? = null): String? {
        if (obj == null) return null
        return try {
            // Without a type, the object's runtime class chooses the adapter, and generic
            // arguments are lost. Pass a Type for a generic value.
            moshi.adapter<Any>(type ?: obj.javaClass).toJson(obj)
        } catch (t: Throwable) {
            AppLog.error(TAG, "toJson ${obj.javaClass.name}", t)
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        // Null and "" return before Moshi is called. Blank or malformed text reaches Moshi, fails,
        // is logged, and also gives null.
        if (json.isNullOrEmpty()) return null
        return try {
            moshi.adapter<T>(type).fromJson(json)
        } catch (t: Throwable) {
            AppLog.error(TAG, "fromJson $type: $json", t)
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? = fromJson(json, cls as Type)

    /**
     * A different JVM name is needed because this extension's signature, (String, Class), is the
     * same as the static fromJson above.
     */
    @JvmName("fromJsonOf")
    fun <T> String?.fromJson(cls: Class<T>): T? = fromJson(this, cls as Type)

    /**
     * For example, fromJsonList(json, Foo::class.java) reads a List<Foo>, and parseMap does the
     * same for a Map<K, V>.
     */
    @JvmStatic
    fun <T> fromJsonList(json: String?, cls: Class<T>): List<T>? =
        fromJson(json, Types.newParameterizedType(List::class.java, cls))

    @JvmStatic
    fun <K, V> parseMap(json: String?, keyCls: Class<K>, valueCls: Class<V>): Map<K, V>? =
        fromJson(json, Types.newParameterizedType(Map::class.java, keyCls, valueCls))
}
