/*
 * Wraps a RoomKey and validates it, prefixing the key's failing field, e.g. "roomkey.signature"
 * for an empty signature.
 */
package com.vallenix.tutor.enterroomkeypath

import java.io.Serializable

data class StudentEnterRoomUserKeypath(
    val roomkey: RoomKey
) : Serializable {

    // 返回第一个不合法字段的名称，全部合法时返回空字符串
    fun validate(): String {
        if (roomkey == null) return "roomkey"
        val errMsg = roomkey.validate()
        if (errMsg.isNotEmpty()) return "roomkey.$errMsg"

        return ""
    }

}
