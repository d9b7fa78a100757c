package com.bramenia.android.metis.thoth.api

import unnamed.ResultBase
import unnamed.Sentence
import unnamed.SentenceElement

/**
 * Each subclass is one kind of server reply; when expressions over ApiResult must cover all four.
 */
sealed class ApiResult : ResultBase() {
    data class Response(
        val missingSentences: List<Sentence>,
        val aiSentence: Sentence?,
        val hint: String?,
        val forbidInput: Boolean
    ) : ApiResult()
    
    /**
     * A streamed piece of a sentence; audioUrl is non-null and required here.
     */
    data class Chunk(
        val elements: List<SentenceElement>,
        val audioUrl: String
    ) : ApiResult()
    
    data class Preview(
        val aiSentenceSerialNumber: Int,
        val hint: String?,
        val forbidInput: Boolean
    ) : ApiResult()
    
    data class Error(
        val code: String,
        val message: String?
    ) : ApiResult()
}
