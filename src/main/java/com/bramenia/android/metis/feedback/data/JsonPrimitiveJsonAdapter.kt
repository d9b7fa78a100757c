/*
 * Moshi adapter for Gson JsonPrimitive. Decoding reuses the JsonElement adapter, and encoding
 * unwraps the value to a Boolean, Number or String.
 */
package com.bramenia.android.metis.feedback.data

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class JsonPrimitiveJsonAdapter {

    @FromJson
    fun jsonPrimitiveFromJson(jsonElement: JsonElement): JsonPrimitive? {
        // Any value that is not a primitive, such as an object or an array, decodes to null
        // instead of failing.
        return if (jsonElement is JsonPrimitive) jsonElement else null
    }

    @ToJson
    fun jsonPrimitiveToJson(jsonPrimitive: JsonPrimitive): Any? {
        return when {
            jsonPrimitive.isBoolean -> jsonPrimitive.asBoolean
            jsonPrimitive.isNumber -> jsonPrimitive.asNumber
            jsonPrimitive.isString -> jsonPrimitive.asString
            else -> null
        }
    }
}
