/*
 * Maps a mode string to one of two constants, ignoring case, with DEFAULT as the fallback.
 */
package com.bramenia.tutor.model.common.lesson

/**
 * 课程模式。
 * @param value 字面值
 */
enum class LessonMode(val value: String) {
    DEFAULT("default"), TEAM("team");

    companion object {
        fun fromValue(value: String?): LessonMode {
            // 未匹配时返回 DEFAULT
            values().forEach {
                // A null value never matches, so null input also yields DEFAULT.
                if (it.value.equals(value, ignoreCase = true)) {
                    return it
                }
            }
            return DEFAULT
        }
    }
}
