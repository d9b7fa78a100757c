package com.vallenix.tutor.enterroomkeypath

import java.io.Serializable

data class RoomKey(
    val userType: Int, // 用户类型
    val signature: String,
    // The user the key was issued to: the room's user id of the signed-in account.
    val userId: Int = 0
): Serializable {

    // 返回第一个不合法字段的名称，全部合法时返回空字符串
    fun validate(): String {
        // Only signature is checked; userType accepts any value, including zero or negative.
        if (signature.isNullOrEmpty()) return "signature"
        return ""
    }

}
