/*
 * Adapts a Sentence into a ChatItem. The id, request id, role and serial number are read from
 * originSentence on every access. Expansion, send-failure and current-chat state come from
 * constructor values, and expand clicks pass the item itself to onExpandClick.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.ChatRole
import kotlin.Unit

abstract class ChatItemBase(
    open val originSentence: Sentence, // 原始 sentence 信息
    open val isSendFailed: Boolean = false, // 提问消息是否发送失败
    open var onRetryClick: (ChatItemBase) -> Unit,
    open val isExpanded: Boolean = false, // 是否是展开状态
    open val onExpandClick: (CheckableItem) -> Unit = DefaultExpandListener,
    override var referItem: ReferItem? = null,
    open var inCurrentChatProcess: Boolean = false, // 是否是当前 chat 过程中的消息
    open var hideSerialNumber: Boolean = false, // 不显示序号
) : ChatItem() {

    fun flowChatStatus() = originSentence.flowChatStatus

    override fun getIsExpanded(): Boolean = isExpanded

    override val itemId: String
        get() = originSentence.serialNumber.toString()
    override val requestId: String
        get() = originSentence.requestId
    override val role: ChatRole
        get() = originSentence.role
    /**
     * When hiding is set this yields null instead of the sentence's number, while itemId still
     * uses the real serial number.
     */
    override val serialNumber: Int?
        get() = if (hideSerialNumber) {
            null
        } else {
            originSentence.serialNumber
        }

    override fun isInCurrentChatProcess(): Boolean = inCurrentChatProcess

    override fun invokeOnExpandClick() {
        onExpandClick.invoke(this)
    }

    /**
     * 是否完整的显示在屏幕中
     */
    abstract val isCompletelyDisplayed: Boolean

    /**
     * Mutates this item in place and returns it, so the call can be chained.
     */
    fun markInCurrentChatProcess(): ChatItemBase {
        inCurrentChatProcess = true
        return this
    }

}
