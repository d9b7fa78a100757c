/*
 * Moshi adapter that converts between JSON and Gson JsonElement trees. Decoding walks the Moshi
 * reader token by token and builds Gson arrays, objects and primitives. Encoding returns plain
 * values, which Moshi writes with the adapter for their runtime type. FeedbackApi registers it
 * next to the JsonObject and JsonPrimitive adapters, which rely on it for their values.
 */
package com.bramenia.android.metis.feedback.data

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

internal class JsonElementJsonAdapter {

    /**
     * A JSON string read here is treated as embedded JSON text and parsed by Gson, so the string
     * "[1,2]" yields a JsonArray. Strings that readElement meets inside an array or object stay
     * plain string primitives.
     */
    @FromJson
    fun jsonElementFromJson(reader: JsonReader): JsonElement =
        if (reader.peek() == JsonReader.Token.STRING) jsonElementFromJson(reader.nextString()) else readElement(reader)

    private fun readElement(reader: JsonReader): JsonElement = when (reader.peek()) {
        JsonReader.Token.STRING -> JsonPrimitive(reader.nextString())
        // The number is read as text and Gson parses it, so its exact digits are kept: 1.50 is not
        // narrowed to a double first.
        JsonReader.Token.NUMBER -> JsonParser.parseString(reader.nextString())
        JsonReader.Token.BOOLEAN -> JsonPrimitive(reader.nextBoolean())
        JsonReader.Token.BEGIN_ARRAY -> JsonArray().also {
            reader.beginArray()
            while (reader.hasNext()) it.add(readElement(reader))
            reader.endArray()
        }
        JsonReader.Token.BEGIN_OBJECT -> JsonObject().also {
            reader.beginObject()
            while (reader.hasNext()) it.add(reader.nextName(), readElement(reader))
            reader.endObject()
        }
        else -> reader.nextNull<Unit>().let { JsonNull.INSTANCE }
    }

    fun jsonElementFromJson(json: String): JsonElement {
        return JsonParser.parseString(json)
    }

    /**
     * An array becomes a List of its elements, so each element is written again through these
     * adapters. A JsonObject or JsonPrimitive is passed on to its own adapter, and JsonNull yields
     * null.
     */
    @ToJson
    fun jsonElementToJson(jsonElement: JsonElement): Any? {
        return when (jsonElement) {
            is JsonArray -> jsonElement.toList()
            is JsonObject -> jsonElement
            is JsonPrimitive -> jsonElement
            else -> null
        }
    }
}
