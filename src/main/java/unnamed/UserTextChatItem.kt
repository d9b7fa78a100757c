/*
 * Holds a user's text message in chat as an immutable data class whose state changes are made by
 * copies: copyFailed marks a send failure, copyIllegal marks illegal content and clears failure,
 * copyNotFailed clears both, and copyExpanded sets the expanded flag.
 */
package unnamed

import kotlin.Unit

/**
 * 状态变化时，需要更新以下方法：copyNotFailed() / copyFailed() / copyIllegal()
 */
data class UserTextChatItem(
    val content: CharSequence,
    override val createdId: String = IdGenerator.generateId(),
    override val isSendFailed: Boolean = false,
    override val isIllegal: Boolean = false,
    override val onRetryClick: (ChatMessageItem) -> Unit,
    override val isExpanded: Boolean = false,
    override val onExpandClick: (CheckableItem) -> Unit = {},
    override var referItem: ReferItem? = null,
) : ChatMessageItem(
    createdId,
    isSendFailed,
    isIllegal,
    onRetryClick,
    isExpanded,
    onExpandClick,
    referItem
) {

    // Always null for user text messages, which carry no serial number.
    override val serialNumber: Int?
        get() = null

    override fun copyExpanded(): UserTextChatItem {
        return this.copy(isExpanded = true)
    }

    override fun copyFailed(): UserTextChatItem {
        return this.copy(isSendFailed = true)
    }

    override fun copyIllegal(): UserTextChatItem {
        return this.copy(isSendFailed = false, isIllegal = true)
    }

    override fun copyNotFailed(): ChatItem {
        return this.copy(isSendFailed = false, isIllegal = false)
    }

}
