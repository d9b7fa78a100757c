/*
 * Holds one student's animation practice result for an episode: star scores, an open time and a
 * status. The raw status string stays private and is exposed only as a Status value.
 */
package com.bramenia.tutor.model.common.episode

import com.vallenix.tutor.common.model.BaseData

/**
 * 动画练习模型
 */
class AnimationPractice(val episodeId: Int,
                        val studentId: Int,
                        private val status: String?,
                        val starCount: Double,
                        val fullStarCount: Double,
                        val openTimeMillis: Long) : BaseData() {

    fun getStatus(): Status = Status.fromStatus(status)

    /**
     * Each constant pairs the code sent for the status with a display label. FINISHED shows that
     * the report is still being generated, while GRADED shows the practice as completed.
     */
    enum class Status(private val status: String, private val desc: String) {
        /**
         * 未初始化、未知
         */
        UNKNOWN("", ""),
        /**
         * 未完成
         */
        NOT_FINISHED("not_finished", "待完成"),
        /**
         * 已完成
         */
        FINISHED("finished", "报告生成中"),
        /**
         * 已批改
         */
        GRADED("graded", "已完成");

        fun getStatus2(): String {
            return status
        }

        companion object {
            /**
             * Checks the constants in order with an exact, case-sensitive match, so "finished"
             * gives FINISHED but "Finished" gives UNKNOWN, and null also gives UNKNOWN.
             */
            fun fromStatus(status: String?): Status {
                for (s in values()) {
                    if (s.getStatus2() == status) {
                        return s
                    }
                }
                return UNKNOWN
            }
        }
    }

}
