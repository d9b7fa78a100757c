/*
 * Gson deserializer that turns a JSON object into the matching Message subclass. It reads the
 * "type" string, then parses the same element a second time through GsonHelper as the chosen
 * class. Any failure is rethrown as a JsonParseException.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import com.bramenia.android.common.helper.GsonHelper

class MessageDeserializer : JsonDeserializer<Message> {
    // Picks the concrete message class from the "type" field; unknown types become UnknownMessage
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Message {
        try {
            val jsonObject = json.asJsonObject
            // If the "type" key is missing, get returns null and asString throws. If the element
            // is not an object, asJsonObject throws. Both cases end up in the catch below.
            val typeString = jsonObject.get("type").asString
            return when (typeString) {
                "RoomCommand" -> GsonHelper.fromJsonElement(json, RoomCommandMessage::class.java)
                "Close" -> GsonHelper.fromJsonElement(json, CloseMessage::class.java)
                "SetRoomCommandModifier" -> GsonHelper.fromJsonElement(json, CommandModifierMessage::class.java)
                "SetUrlIntercept" -> GsonHelper.fromJsonElement(json, HttpResponseMessage::class.java)
                "ClearUrlIntercept" -> GsonHelper.fromJsonElement(json, HttpResponseMessage::class.java)
                else -> GsonHelper.fromJsonElement(json, UnknownMessage::class.java)
            }!!
        } catch (t: Throwable) {
            // Wrapping the error means callers only see JsonParseException, and this also covers a
            // null result from GsonHelper failing the !! check.
            throw JsonParseException(t)
        }
    }
}
