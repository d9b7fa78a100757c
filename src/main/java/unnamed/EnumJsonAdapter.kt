/*
 * A Moshi adapter that reads enums by name. For each constant it uses the @Json name when present
 * and the constant's own name otherwise. The names array is built once in init and indexed by
 * ordinal, so names[i] belongs to constants[i].
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class EnumJsonAdapter<T : Enum<T>> internal constructor(private val enumType: Class<T>) : JsonAdapter<T>() {
    private val constants: Array<T>?
    private val names: Array<String?>
    private var options: JsonReader.Options? = null

    init {
        constants = enumType.enumConstants
        try {
            names = arrayOfNulls<String>(constants!!.size)
            for (i in constants.indices) {
                val constant = constants[i]
                val jsonAnnotation = enumType.getField(constant.name).getAnnotation(Json::class.java)
                names[i] = jsonAnnotation?.name ?: constant.name
            }
            options = JsonReader.Options.of(*names)
        } catch (e: NoSuchFieldException) {
            throw AssertionError("Missing field in " + enumType.name, e)
        }

    }

    override fun fromJson(reader: JsonReader): T? {
        val name = reader.nextString()
        // Does a linear search over names; an unknown string yields null instead of an error.
        val index = names.indexOf(name)
        return if (index != -1) constants!![index] else null
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        // The JSON names hold numbers and are written as numeric values
        writer.value(names[value!!.ordinal]?.toLong())
    }

    override fun toString(): String {
        return "JsonAdapter(" + enumType.name + ")"
    }
}
