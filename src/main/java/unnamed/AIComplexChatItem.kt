/*
 * Immutable rich-text chat item that keeps the full content alongside the part actually shown,
 * plus callbacks for retry, expand, buttons, images and audio. Every state change returns a new
 * item through copy instead of mutating this one.
 */
package unnamed

import kotlin.Unit

/**
 * 富文本聊天信息
 */
data class AIComplexChatItem(
        /**
         * 原始的富文本
         */
        val content: List<Sentence.Content>,
        /**
         * 实际显示的富文本，会存在与 content 不一致的情况
         */
        val displayContent: List<Sentence.Content>,
        override val originSentence: Sentence,
        override val isSendFailed: Boolean = false,
        val isIllegal: Boolean = false,// 是否审核没有通过
        override var onRetryClick: (item: ChatItemBase) -> Unit,
        override val isExpanded: Boolean = false,
        override val onExpandClick: (data: CheckableItem) -> Unit = NoOpExpandClick,
        val onButtonClick: (id: String, action: EssayActionType) -> Unit,
        val onImageReady: () -> Unit,
        val onAudioClick: (audioUrl: String) -> Unit = NoOpStringClick,
        val isAudioPlaying: Boolean = false,
        val payload: ContentChangeType? = null,
        val showAudio: Boolean = false,
) : ChatItemBase(
        originSentence = originSentence,
        isSendFailed = false,
        onRetryClick = onRetryClick,
        isExpanded = isExpanded,
        onExpandClick = onExpandClick
) {
    override fun copyFailed(): AIComplexChatItem = copy(isSendFailed = true)

    /**
     * Clears both the failed and the illegal flag, so an item earlier marked illegal goes back to
     * a normal state.
     */
    override fun copyNotFailed(): ChatItem = copy(isSendFailed = false, isIllegal = false)

    // 如果 content 和 displayContent 一致，代表完全展示
    override val isCompletelyDisplayed: Boolean
        get() = displayContent == content
    override fun copyExpanded(): AIComplexChatItem = copy(isExpanded = true)
    /**
     * Marking an item illegal also resets the failed flag, so this copy never has both flags set.
     */
    override fun copyIllegal(): ChatItem = copy(isSendFailed = false, isIllegal = true)

    /**
     * Shared no-op default for onAudioClick, so items without audio need no handler.
     */
    object NoOpStringClick : (String) -> Unit {
        override fun invoke(p1: String) {
            // ignore
        }
    }

    /**
     * Shared no-op default for onExpandClick.
     */
    object NoOpExpandClick : (CheckableItem) -> Unit {
        override fun invoke(p1: CheckableItem) {
            // ignore
        }
    }
}
