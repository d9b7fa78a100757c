/*
 * Moshi adapter factory for enums. Enums annotated with EnumNumber get the project's
 * EnumJsonAdapter; others get Moshi's EnumJsonAdapter, which reads unknown names as null. Both are
 * wrapped in nullSafe.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bramenia.android.metis.data.common.adapter.EnumNumber
import java.lang.reflect.Type

object EnumNumberAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        // Null lets Moshi try other factories for non-enum types.
        if (!rawType.isEnum) return null

        val hasEnumNumber = rawType.annotations.any { it.annotationClass == EnumNumber::class }
        @Suppress("UNCHECKED_CAST")
        return if (hasEnumNumber) {
            EnumJsonAdapter(rawType as Class<Nothing>).nullSafe()
        } else {
            com.squareup.moshi.adapters.EnumJsonAdapter.create(rawType as Class<Nothing>).withUnknownFallback(null).nullSafe()
        }
    }
}
