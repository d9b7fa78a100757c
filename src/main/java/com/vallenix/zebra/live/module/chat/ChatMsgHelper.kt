/*
 * Chat message helper that supplies a fallback display name for users who have none.
 */
package com.vallenix.zebra.live.module.chat

import com.vallenix.engine.common.util.StringUtils

open class ChatMsgHelper {

    /**
     * With source retention, the annotation is dropped at compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class ChatMsgNotifyType

    /**
     * 解析用户昵称
     */
    fun resolveDisplayName(name: String, userId: Int): String {
        // An empty name becomes 学生 followed by the user id, e.g. "" with id 42 gives 学生42; any
        // other name is returned unchanged.
        if (StringUtils.isEmpty(name)) {
            return "学生$userId"
        }
        return name
    }

    companion object
}
