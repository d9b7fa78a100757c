/*
 * Sealed base for chat entries: identity, role and serial number, plus copy methods that return a
 * failed, not-failed, expanded or illegal variant.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.ChatRole

sealed class ChatItem : CheckableItem(), ItemIdHolder {
    abstract override val itemId: String
    abstract val requestId: String?
    abstract fun getIsExpanded(): Boolean

    abstract val role: ChatRole
    /**
     * True only for ChatRole.USER; every other role counts as non-user.
     */
    val isUser: Boolean
        get() = role == ChatRole.USER

    /**
     * 序列号
     */
    abstract val serialNumber: Int?

    abstract fun isInCurrentChatProcess(): Boolean

    abstract fun invokeOnExpandClick()
    abstract fun copyFailed(): ChatItem
    abstract fun copyNotFailed(): ChatItem
    abstract fun copyExpanded(): ChatItem
    abstract fun copyIllegal(): ChatItem

    /**
     * Null by default; insertReferItems puts a non-null value directly after this item.
     */
    open var referItem: ReferItem? = null
}
