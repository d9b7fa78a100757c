package com.bramenia.android.metis.thoth.api

import unnamed.ErrorCode2

/**
 * Matching is by exact code string; an unmatched or unrecognised code maps to UNKNOWN.
 */
fun ChatStreamMessage.Error.toErrorCode(): ErrorCode2 =
        ErrorCode2.values().firstOrNull { it.code == code } ?: ErrorCode2.UNKNOWN
