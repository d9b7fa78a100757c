/*
 * Fallback for any type that MessageDeserializer does not recognize; it keeps only the type.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class UnknownMessage(type: String) : Message(type)
