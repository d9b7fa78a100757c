/*
 * Holds a snapshot of a lecturer's member counts. create builds it from LecturerMemberData, and
 * toString serializes it to JSON.
 */
package com.vallenix.zebra.live.module.lecturer.member

import unnamed.BaseData2
import unnamed.JsonUtils
import unnamed.LecturerMemberData

data class MemberStatistics(val teacherId: Int,
                            val roomId: Int,
                            val onlineUserCnt: Long,
                            val offlineUserCnt: Long,
                            val offlineUserIds: List<Long>,
                            val cameraUserCnt: Int,
                            val noCameraUserCnt: Int,
                            val noCameraUserIds: List<Long>): BaseData2() {

    /**
     * Returns an empty string when JsonUtils returns null.
     */
    override fun toString(): String {
        return JsonUtils.toJson(this, MemberStatistics::class.java) ?: ""
    }

    companion object {

        /**
         * The online and offline counts come from totalCnt, while the camera figures are counted
         * over the online list only. So cameraUserCnt plus noCameraUserCnt equals that list's
         * size, which need not match onlineUserCnt. For example, three online list entries with
         * cameraOnline true, false, false give cameraUserCnt 1, noCameraUserCnt 2 and two ids in
         * noCameraUserIds.
         */
        fun create(
            data: LecturerMemberData,
            teacherId: Int,
            roomId: Int
        ): MemberStatistics {
            return MemberStatistics(
                teacherId = teacherId,
                roomId = roomId,
                onlineUserCnt = data.onlineMembers.totalCnt,
                offlineUserCnt = data.offlineMembers.totalCnt,
                offlineUserIds = data.offlineMembers.list.map { it.userId },
                cameraUserCnt = data.onlineMembers.list.count { it.cameraOnline },
                noCameraUserCnt = data.onlineMembers.list.count { !it.cameraOnline },
                noCameraUserIds = data.onlineMembers.list.filter { !it.cameraOnline }.map { it.userId }
            )
        }
    }
}
