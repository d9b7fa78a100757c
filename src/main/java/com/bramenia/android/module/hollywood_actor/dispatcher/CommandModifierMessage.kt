/*
 * Message for "SetRoomCommandModifier"; its JSON "payload" object is read into the modifier field.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.google.gson.annotations.SerializedName

class CommandModifierMessage(type: String, @field:SerializedName("payload") val modifier: CommandModifier) : Message(type)
