/*
 * Holds one AI text reply in a chat list and chooses how much of it to show. displayLength marks
 * the visible prefix of content, and displayState picks styled, ellipsized or full text. The copy
 * helpers return changed copies for the failed, retried, expanded or illegal states.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import kotlin.Unit

data class AITextChatItem(
    val content: CharSequence,
    val displayLength: Int,
    val displayState: AnimationState,
    override val originSentence: Sentence,
    override val isSendFailed: Boolean = false,
    val isIllegal: Boolean = false,
    override var onRetryClick: (ChatItemBase) -> Unit,
    override val isExpanded: Boolean = false,
    override val onExpandClick: (CheckableItem) -> Unit = {},
    val onAudioClick: (String) -> Unit = {},
    val isAudioPlaying: Boolean = false,
    override var referItem: ReferItem? = null,
    override var hideSerialNumber: Boolean = false,
    val showAudio: Boolean = false
) : ChatItemBase(
    originSentence = originSentence,
    isSendFailed = isSendFailed,
    onRetryClick = onRetryClick,
    isExpanded = isExpanded,
    onExpandClick = onExpandClick,
    referItem = referItem,
    hideSerialNumber = hideSerialNumber
) {
    // displayLength must be within 0..content.length or subSequence throws; for example, "Hello"
    // with 2 gives "He".
    val displayedContent: CharSequence
        get() = content.subSequence(0, displayLength)

    override val isCompletelyDisplayed: Boolean
        get() = displayLength == content.length

    // When the state is DONE, the whole content is returned whatever displayLength is; INTERRUPTED
    // appends "..." to the visible prefix.
    fun getDisplayContentByState(context: Context): CharSequence = when (displayState) {
        AnimationState.ANIMATING -> SpannableUtils.applyStyle(displayedContent, context)
        AnimationState.INTERRUPTED -> SpannableStringBuilder(displayedContent).append("...")
        AnimationState.DONE -> content
    }

    // Clearing a failure also clears isIllegal, while copyFailed leaves isIllegal as it was.
    override fun copyNotFailed(): ChatItem = copy(isSendFailed = false, isIllegal = false)
    override fun copyFailed(): AITextChatItem = copy(isSendFailed = true)
    override fun copyExpanded(): AITextChatItem = copy(isExpanded = true)
    override fun copyIllegal(): ChatItem = copy(isSendFailed = false, isIllegal = true)
}
