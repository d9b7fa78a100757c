/*
 * Each constant carries a fixed string form, such as BASELINE_EXAM mapping to "baselineExam".
 */
package com.bramenia.android.oss.data

enum class SourceType(val value: String) {
    EPISODE("episode"), //课程题目答案
    JAM("jam"),         //语音appreview
    BASELINE_EXAM("baselineExam"), //摸底考
    STAGE_REVIEW("stageReview"),  //清单回顾
    ASSESSMENT("assessment"),
}
