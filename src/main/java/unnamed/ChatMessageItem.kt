/*
 * Base for messages the user sent: the role is always USER, createdId serves as both item and
 * request id, and such messages always count as part of the current chat process. Expansion state
 * and the retry and expand callbacks come in through the constructor.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.ChatRole
import kotlin.Unit

abstract class ChatMessageItem(
    open val createdId: String,
    open val isSendFailed: Boolean = false,
    open val isIllegal: Boolean = false,
    open val onRetryClick: (ChatMessageItem) -> Unit,
    open val isExpanded: Boolean = false,
    open val onExpandClick: (CheckableItem) -> Unit = NoOpExpandClickHandler,
    override var referItem: ReferItem? = null
) : ChatItem() {

    override fun getIsExpanded(): Boolean {
        return isExpanded
    }

    override val role: ChatRole
        get() = ChatRole.USER

    override val itemId: String
        get() = createdId

    override val requestId: String
        get() = createdId

    override fun invokeOnExpandClick() {
        onExpandClick(this)
    }

    override fun isInCurrentChatProcess(): Boolean {
        return true // 用户发的消息都认为是在当前流程内的
    }

    /**
     * Default expand handler that ignores clicks.
     */
    private object NoOpExpandClickHandler : (CheckableItem) -> Unit {

        override fun invoke(p1: CheckableItem) {
            // no op
        }
    }
}
