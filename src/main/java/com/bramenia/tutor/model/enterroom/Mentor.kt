/*
 * Holds a mentor's nickname, avatar id and type, each possibly null.
 */
package com.bramenia.tutor.model.enterroom

data class Mentor(
        val nickname:String?,
        val teacherAvatarId:String?,
        val mentorType:String?
)
