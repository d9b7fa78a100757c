/*
 * Identifies a teacher by id, with optional nickname and avatar.
 */
package com.bramenia.tutor.model.enterroom

data class Teacher(
        val id:Int,
        val nickname:String?,
        val avatar:String?
)
