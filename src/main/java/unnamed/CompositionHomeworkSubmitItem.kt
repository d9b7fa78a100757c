/*
 * Chat list item that offers the composition homework submit action and passes button events to
 * onButtonClick. Its base gets no-op callbacks, and its failed, expanded and illegal copies leave
 * it unchanged.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.UnitComposition
import kotlin.Unit

data class CompositionHomeworkSubmitItem(
    val homeworkId: String,
    val hasMaterial: Boolean,
    val submittable: Boolean,
    val isFragmentComposition: Boolean,
    override val originSentence: Sentence,
    val unitComposition: UnitComposition?,
    val onButtonClick: ((CompositionChatViewModel.CompositionEvent) -> Unit),
) : ChatItemBase(originSentence, false, IgnoreItemCallback, false, IgnoreBaseCallback) {
    /**
     * No-op callbacks passed to ChatItemBase, so events that the base routes through them do
     * nothing here.
     */
    object IgnoreItemCallback : (ChatItemBase) -> Unit {
        override fun invoke(p1: ChatItemBase) {}
    }

    object IgnoreBaseCallback : (CheckableItem) -> Unit {
        override fun invoke(p1: CheckableItem) {}
    }
    /**
     * Fixed id shared by every instance, whatever its homeworkId.
     */
    override val itemId: String get() = "CompositionHomeworkSubmitItem"

    override val isCompletelyDisplayed: Boolean
        get() = true

    /**
     * Returns a new item with submission closed and the sentence's submitted count raised; this
     * instance is not changed.
     */
    fun copySubmitted(): CompositionHomeworkSubmitItem {
        return copy(
            submittable = false,
            originSentence = originSentence.copyWithIncreasedSubmittedCount()
        )
    }

    override fun copyFailed(): ChatItem {
        return this
    }

    override fun copyNotFailed(): ChatItem {
        return this
    }

    override fun copyExpanded(): ChatItem {
        return this
    }

    override fun copyIllegal(): ChatItem {
        return this
    }
}
