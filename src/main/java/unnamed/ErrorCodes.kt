package unnamed

import com.bramenia.android.metis.data.common.exception.ExplicitMsgException

fun ResponseWrapper<*>.resultToErrorCode(): ErrorCode2? {
    return if (this.isSuccess) {
        null
    } else {
        // Any failure code not in the enum maps to UNKNOWN; only success yields null.
        ErrorCode2.values().find { it.code == this.code } ?: ErrorCode2.UNKNOWN
    }
}

/**
 * Only ExplicitMsgException carries a code; other throwables give null.
 */
fun Throwable.throwableToErrorCode(): ErrorCode2? {
    return if (this is ExplicitMsgException) {
        ErrorCode2.values().find { it.code == this.code } ?: ErrorCode2.UNKNOWN
    } else {
        null
    }
}
