package com.bramenia.android.metis.thoth.api

import unnamed.ErrorCode

/**
 * Matching is by exact code string; an unmatched or unrecognised code maps to UNKNOWN.
 */
fun ChatStreamMessage.Error.toErrorCode(): ErrorCode =
        ErrorCode.values().firstOrNull { it.code == code } ?: ErrorCode.UNKNOWN
