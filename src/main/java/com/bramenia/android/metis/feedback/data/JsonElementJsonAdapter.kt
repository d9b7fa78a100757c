package com.bramenia.android.metis.feedback.data

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Bridges Gson's JsonElement into Moshi so Gson trees can sit inside Moshi-serialized beans.
 */
internal class JsonElementJsonAdapter {

    @FromJson
    fun jsonElementFromJson(json: String): JsonElement {
        // Parses the incoming text as a complete JSON document.
        return JsonParser.parseString(json)
    }

    @ToJson
    fun jsonElementToJson(jsonElement: JsonElement): Any? {
        // A JsonNull, or any other subtype, is written as JSON null.
        return when (jsonElement) {
            is JsonArray -> jsonElement.toList()
            is JsonObject -> jsonElement
            is JsonPrimitive -> jsonElement
            else -> null
        }
    }
}
