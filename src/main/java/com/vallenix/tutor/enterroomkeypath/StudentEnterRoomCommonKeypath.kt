/*
 * Carries the shared data for a student entering a room and checks it; validate() stops at the
 * first failing check, so only one bad field is ever reported.
 */
package com.vallenix.tutor.enterroomkeypath

import java.io.Serializable

data class StudentEnterRoomCommonKeypath(
    val episodeId: Int, // 正课id
    val status: Int,
    val startTime: Long,
    val endTime: Long,
    val openMsBeforeStart: Long,
    val liveCategory: Int, // 直播类型
    val title: String,
    val teamId: Int,
    val teacherId: Int
) : Serializable {

    // 返回第一个不合法字段的名称，全部合法时返回空字符串
    fun validate(): String {
        if (episodeId <= 0) return "episodeId"
        if (startTime <= 0) return "startTime"
        if (endTime <= 0) return "endTime"
        if (openMsBeforeStart < 0) return "openMsBeforeStart"
        if (title.isNullOrEmpty()) return "title"
        // Zero is accepted for teamId, unlike teacherId and episodeId; status and liveCategory are
        // never checked.
        if (teamId < 0) return "teamId"
        if (teacherId <= 0) return "teacherId"

        return ""
    }

}
