package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads enums through [EnumJsonAdapter], which turns an unknown name into null instead of failing
 * the whole response.
 */
object SafeEnumJsonAdapterFactory : JsonAdapter.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val raw = Types.getRawType(type)
        if (!raw.isEnum) return null
        return EnumJsonAdapter(raw as Class<Nothing>).nullSafe()
    }
}
