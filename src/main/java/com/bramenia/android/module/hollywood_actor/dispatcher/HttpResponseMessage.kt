/*
 * Message used for both "SetUrlIntercept" and "ClearUrlIntercept"; its payload is nullable.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

class HttpResponseMessage(type: String, val payload: HttpResponsePayload?) : Message(type)
