/*
 * Maps a stream error to the ChatError sharing its code, or UNKNOWN.
 */
package com.bramenia.android.metis.thoth.api

import unnamed.ChatError

fun ChatStreamMessage.Error.toErrorCode(): ChatError =
        ChatError.values().firstOrNull { it.code == code } ?: ChatError.UNKNOWN
