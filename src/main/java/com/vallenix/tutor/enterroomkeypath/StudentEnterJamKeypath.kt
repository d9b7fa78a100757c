/*
 * Carries the data for a student entering a jam and checks it: validate() returns the name of the
 * first invalid field in declaration order, or an empty string when all pass.
 */
package com.vallenix.tutor.enterroomkeypath

import java.io.Serializable

data class StudentEnterJamKeypath(
    val jamId: Int,
    val status: Int,
    val startTime: Long,
    val endTime: Long,
    val openMsBeforeStart: Long,
    val jamDetailProtoEntry: String,
    val title: String
): Serializable {

    // 返回第一个不合法字段的名称，全部合法时返回空字符串
    fun validate(): String {
        if (jamId <= 0) return "jamId"
        if (startTime <= 0) return "startTime"
        if (endTime <= 0) return "endTime"
        // Zero passes here, whereas the id and both times must be positive.
        if (openMsBeforeStart < 0) return "openMsBeforeStart"
        if (jamDetailProtoEntry.isNullOrEmpty()) return "jamDetailProtoEntry"
        if (title.isNullOrEmpty()) return "title"

        return ""
    }

}
