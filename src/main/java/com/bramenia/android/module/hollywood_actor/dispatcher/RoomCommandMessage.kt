/*
 * Message for "RoomCommand"; its payload holds the command name and arguments.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class RoomCommandMessage(type: String, val payload: CommandPayload) : Message(type)
