/*
 * Gathers what entering one lesson episode needs: common and per-user keypath data, open time,
 * lesson id, teacher, team, recorded-live settings and room-close delay.
 */
package com.bramenia.tutor.model.enterroom

import com.vallenix.tutor.enterroomkeypath.StudentEnterRoomCommonKeypath
import com.vallenix.tutor.enterroomkeypath.StudentEnterRoomUserKeypath
import com.bramenia.tutor.model.common.lesson.Team

/**
 * The keypath objects, times and lesson id are required; category, teacher, team and
 * recordLiveInfo may be null.
 */
data class KeypathEpisode(
        val commonKeypath: StudentEnterRoomCommonKeypath,
        val userKeypath: StudentEnterRoomUserKeypath,
        val category:String?,
        val openTime: Long,
        val lessonId:Int,
        val teacher:Teacher?,
        val team:Team?,
        val recordLiveInfo:RecordLiveInfo?,
        val roomCloseMsAfterEndBelling:Long
)
