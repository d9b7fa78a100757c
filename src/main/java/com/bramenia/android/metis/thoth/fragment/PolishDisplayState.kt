/*
 * Maps the backend PolishStatus onto the two essay problems the screen displays, with UNKNOWN as
 * the fallback. It can also map back to the status code.
 */
package com.bramenia.android.metis.thoth.fragment

import unnamed.PolishStatus

enum class PolishDisplayState {
    // default
    UNKNOWN,

    // 离题
    OFF_TOPIC,

    // 不完整文章
    IN_COMPLETE,

    ;

    companion object {

        /**
         * Null and every status other than the two listed fall to UNKNOWN.
         */
        fun fromPolishStatus(polishStatus: PolishStatus?): PolishDisplayState {
            return when (polishStatus) {
                PolishStatus.OFF_TOPIC -> OFF_TOPIC
                PolishStatus.READEFORMED_ARTICLEDY -> IN_COMPLETE
                else -> UNKNOWN
            }
        }

    }

    /**
     * UNKNOWN gives -1. For example, `fromPolishStatus(PolishStatus.OFF_TOPIC).code()` returns
     * `PolishStatus.OFF_TOPIC.code`.
     */
    fun code(): Int =
            when (this) {
                OFF_TOPIC -> PolishStatus.OFF_TOPIC.code
                IN_COMPLETE -> PolishStatus.READEFORMED_ARTICLEDY.code
                else -> -1
            }
}
