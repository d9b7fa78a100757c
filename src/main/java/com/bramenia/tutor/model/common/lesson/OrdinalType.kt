/*
 * Lists the ordinal styles used to label a course day or week, each with a wire value and prefix
 * and suffix text. Gson can read it through the SerializedName names. The nested Deserializer
 * instead passes the JSON string to fromValue, so matching ignores case and an unknown value
 * becomes DEFAULT rather than failing.
 */
package com.bramenia.tutor.model.common.lesson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * 用于表示课程第几天/第几周的样式
 */
enum class OrdinalType(val value: String, private val prefix: String, private val suffix: String) {
    @SerializedName("default")
    DEFAULT("default", "", ""),

    @SerializedName("day")
    DAY("day", "第", "天"),

    @SerializedName("week")
    WEEK("week", "第", "周");

    companion object {

        /**
         * Checks each constant in declaration order. For example, "WEEK" returns WEEK and "month"
         * returns DEFAULT.
         */
        fun fromValue(text: String): OrdinalType {
            for (i in values()) {
                if (i.value.equals(text, true)) {
                    return i
                }
            }
            return DEFAULT
        }

        class Deserializer : JsonDeserializer<OrdinalType> {
            override fun deserialize(
                    json: JsonElement,
                    typeOfT: Type,
                    context: JsonDeserializationContext
            ): OrdinalType = fromValue(json.asString)
        }
    }
}
