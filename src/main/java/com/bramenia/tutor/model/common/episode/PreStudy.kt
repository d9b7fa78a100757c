/*
 * Describes a student's pre-study task: its status, plus a plain and a proto entry link for both
 * the exercise and its report. The two link getters use the proto link when it has text and fall
 * back to the plain link otherwise. isError counts only the error and not-yet-opened states as
 * failures.
 */
package com.bramenia.tutor.model.common.episode

import com.vallenix.tutor.common.model.BaseData

/**
 * 预习模型
 */
open class PreStudy(private val status: String?,
                    private val reportEntry: String?,
                    private val reportProtoEntry: String?,
                    private val exerciseEntry: String?,
                    private val exerciseProtoEntry: String?) : BaseData() {

    /**
     * For example, a null proto link with a plain link set returns the plain link. A non-empty
     * proto link wins even when the plain link is also set.
     */
    fun getExerciseEntryUri(): String? {
        return if (exerciseProtoEntry.isNullOrEmpty()) exerciseEntry else exerciseProtoEntry
    }

    fun getReportEntryUri(): String? {
        return if (reportProtoEntry.isNullOrEmpty()) reportEntry else reportProtoEntry
    }

    fun getStatus(): Status {
        return Status.fromStatus(status)
    }

    /**
     * EXPIRED and the other states return false here, so callers treat an overdue task as a normal
     * state.
     */
    fun isError(): Boolean {
        return getStatus() == Status.ERROR || getStatus() == Status.NOT_OPEN
    }


    enum class Status(private val statusName: String, private val desc: String) {
        UNKNOWN("", ""),
        /**
         * The codes here are camelCase, such as notFinished and notOpened, unlike the snake_case
         * codes in the other episode status enums.
         */
        NOT_FINISHED("notFinished", "待完成"),
        FINISHED("finished", "待批改"),
        GRADED("graded", "已完成"),
        EXPIRED("expired", "逾期未完成"),
        NOT_OPEN("notOpened", "尚未开放"),
        ERROR("error", "预习异常，未布置内容");

        fun getStatusName(): String {
            return statusName
        }

        companion object {
            /**
             * Ignores case, so "Finished" maps to FINISHED. Null or any code that matches no
             * constant gives UNKNOWN.
             */
            fun fromStatus(status: String?): Status {
                for (s in values()) {
                    if (s.getStatusName().equals(status, true)) {
                        return s
                    }
                }
                return UNKNOWN
            }
        }
    }

}
