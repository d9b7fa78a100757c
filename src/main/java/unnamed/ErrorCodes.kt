/*
 * Maps a failed response or an ExplicitMsgException to a ChatError by code, falling back to
 * UNKNOWN when no code matches; success and other throwables give null.
 */
package unnamed

import com.bramenia.android.metis.data.common.exception.ExplicitMsgException

fun ResponseWrapper<*>.resultToErrorCode(): ChatError? {
    return if (this.isSuccess) {
        null
    } else {
        ChatError.values().find { it.code == this.code } ?: ChatError.UNKNOWN
    }
}

fun Throwable.throwableToErrorCode(): ChatError? {
    return if (this is ExplicitMsgException) {
        ChatError.values().find { it.code == this.code } ?: ChatError.UNKNOWN
    } else {
        null
    }
}
