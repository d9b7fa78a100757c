/*
 * Message built by MessageDeserializer for type "Close"; it carries no payload.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class CloseMessage(type: String) : Message(type)
