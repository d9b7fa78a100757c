package unnamed

import kotlin.Unit

/**
 * Forwards each sentence element click straight to the view model's onSentenceClick.
 */
class TextClickReference(val receiver: CompositionChatViewModel) : (SentenceElement) -> Unit {
    override fun invoke(p1: SentenceElement) {
        receiver.onSentenceClick(p1)
    }
}
