/*
 * Moshi adapter between JSON objects and Gson JsonObject. It goes through a Map whose values are
 * handled by the JsonElement adapter.
 */
package com.bramenia.android.metis.feedback.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class JsonObjectJsonAdapter {

    @FromJson
    fun jsonObjectFromJson(map: Map<String, JsonElement>): JsonObject {
        return JsonObject().apply {
            map.forEach { (key, value) -> add(key, value) }
        }
    }

    @ToJson
    fun jsonObjectToJson(jsonObject: JsonObject): Map<String, JsonElement> {
        // A HashMap does not keep the JsonObject's key order, so keys may be written in a
        // different order.
        val map = HashMap<String, JsonElement>()
        jsonObject.keySet().forEach { key ->
            map[key] = jsonObject[key]
        }
        return map
    }
}
