package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Enum adapter for enums without [com.bramenia.android.metis.data.common.adapter.EnumNumber]
 * (EnumNumberAdapterFactory): the constant is found by its name, the @Json name when it has one,
 * and written back as that name. A name matching no constant reads as null, as in [EnumJsonAdapter].
 */
class EnumNameJsonAdapter(private val enumType: Class<out Enum<*>>) : JsonAdapter<Enum<*>>() {
    private val constants: Array<out Enum<*>> = enumType.enumConstants
    private val names: List<String> = constants.map {
        enumType.getField(it.name).getAnnotation(Json::class.java)?.name ?: it.name
    }

    override fun fromJson(reader: JsonReader): Enum<*>? {
        val index = names.indexOf(reader.nextString())
        return if (index != -1) constants[index] else null
    }

    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        writer.value(names[value!!.ordinal])
    }

    override fun toString(): String = "JsonAdapter(" + enumType.name + ")"
}
