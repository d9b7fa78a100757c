/*
 * Holds a role-play task for an episode: plain and proto entry URLs, star scores, an open time and
 * a status. The raw status stays private and is read only as a Status value.
 */
package com.bramenia.tutor.model.common.episode

import com.vallenix.tutor.common.model.BaseData

/**
 * 角色模型
 */
class RolePlay(val episodeId: Int,
               val entryUrl: String?,
               val protoEntryUrl: String?,
               private val status: String?,
               val starCount: Double,
               val fullStarCount: Double,
               val openTimeMillis: Long) : BaseData() {


    fun getStatus(): Status = Status.fromStatus(status)

    enum class Status(private val status: String) {
        /**
         * 未初始化、未知
         */
        UNKNOWN(""),
        /**
         * 未完成
         */
        NOT_FINISHED("not_finished"),
        /**
         * 已完成
         */
        FINISHED("finished");

        fun getStatus3(): String {
            return status
        }

        companion object {
            /**
             * @param status [getStatus3] | null
             */
            fun fromStatus(status: String?): Status {
                for (s in values()) {
                    if (s.getStatus3() == status) {
                        return s
                    }
                }
                return UNKNOWN
            }
        }
    }
}
