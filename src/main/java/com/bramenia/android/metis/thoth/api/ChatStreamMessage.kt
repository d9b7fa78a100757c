/*
 * Types the chat stream's replies as data classes under ChatStreamEvent, each with only its
 * reply's fields.
 */
package com.bramenia.android.metis.thoth.api

import unnamed.ChatStreamEvent
import unnamed.Sentence
import unnamed.SentenceElement

/**
 * Each subclass is one kind of server reply; when expressions over ChatStreamMessage must cover all four.
 */
sealed class ChatStreamMessage : ChatStreamEvent() {
    /**
     * A full reply: missing sentences, an optional AI sentence and hint, and whether input is
     * blocked.
     */
    data class Response(
        val missingSentences: List<Sentence>,
        val aiSentence: Sentence?,
        val hint: String?,
        val forbidInput: Boolean
    ) : ChatStreamMessage()
    
    /**
     * A streamed piece of a sentence; audioUrl is non-null and required here.
     */
    data class Chunk(
        val elements: List<SentenceElement>,
        val audioUrl: String
    ) : ChatStreamMessage()
    
    /**
     * Points to the AI sentence by serial number rather than carrying it.
     */
    data class Preview(
        val aiSentenceSerialNumber: Int,
        val hint: String?,
        val forbidInput: Boolean
    ) : ChatStreamMessage()
    
    data class Error(
        val code: String,
        val message: String?
    ) : ChatStreamMessage()
}
