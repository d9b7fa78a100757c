/*
 * Represents a chat entry showing an AI-made image, whose URL defaults to the content of the
 * sentence's last element, or an empty string when that is null; an empty element list makes
 * last() throw. Copy methods return new items with changed failure, illegal or expanded flags.
 */
package unnamed

import kotlin.Unit

data class AIImageChatItem(
    override val originSentence: Sentence,
    override val isSendFailed: Boolean = false,
    val isIllegal: Boolean = false,
    override var onRetryClick: (ChatItemBase) -> Unit,
    override val isExpanded: Boolean = false,
    override val onExpandClick: (CheckableItem) -> Unit = NoOpExpandListener,
    val onImageReady: () -> Unit,
    val imageUrl:String = originSentence.elements.last().content ?: ""
) : ChatItemBase(originSentence, isSendFailed, onRetryClick, isExpanded, onExpandClick) {
    override val isCompletelyDisplayed: Boolean
        get() = true

    object NoOpExpandListener : (CheckableItem) -> Unit {

        override fun invoke(it: CheckableItem) = Unit
    }

    override fun copyFailed(): AIImageChatItem {
        return copy(isSendFailed = true)
    }

    override fun copyNotFailed(): ChatItem {
        return copy(isSendFailed = false, isIllegal = false)
    }

    override fun copyExpanded(): AIImageChatItem {
        return copy(isExpanded = true)
    }

    override fun copyIllegal(): ChatItem {
        // Illegal and failed are exclusive here: marking an item illegal clears its failure flag.
        return copy(isSendFailed = false, isIllegal = true)
    }
}
